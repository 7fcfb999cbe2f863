/*
 * Pairs one event with its status block, read by Gson from the "event" and "level" keys, and
 * supplies a layout id through the ViewModel interface.
 */
package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dk.jalnelia.R;
import dk.jalnelia.ui.pagination.ViewModel;

import java.io.Serializable;

public class EventResponse implements Serializable, ViewModel {

    @SerializedName("event")
    @Expose
    private EventData event;
    @SerializedName("level")
    @Expose
    private EventLevelTypes levelEvent;

    public EventData getEvent() {
        return event;
    }

    public void setEvent(EventData event) {
        this.event = event;
    }

    public EventLevelTypes getLevelEvent() {
        return levelEvent;
    }

    public void setLevelEvent(EventLevelTypes levelEvent) {
        this.levelEvent = levelEvent;
    }

    /**
     * Returns the same layout for every instance, whatever the event's fields hold.
     */
    @Override
    public int layoutId() {
        return R.layout.item_vacant_guards_listing;
    }
}
