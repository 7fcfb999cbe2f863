/*
 * Holds the status block for one event as Gson reads it from JSON: leave, waiting list and full
 * flags, a status title and nested join details, each matched to its key by @SerializedName.
 */
package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so it can travel in a Bundle along with EventResponse; writing it out also needs
 * EventJoin to be serializable.
 */
public class EventLevelTypes implements Serializable {

    /**
     * Boxed Booleans stay null when a key is absent, so an if on a getter's result throws
     * NullPointerException; Boolean.TRUE.equals avoids that.
     */
    @SerializedName("leave_event")
    @Expose
    private Boolean leaveEvent;
    @SerializedName("show_waitinglist")
    @Expose
    private Boolean showWaitinglist;
    @SerializedName("event_full")
    @Expose
    private Boolean event_full;
    @SerializedName("event_level_status_title")
    @Expose
    private String eventLevelStatusTitle;
    @SerializedName("join")
    @Expose
    private EventJoin join;
    @SerializedName("in_waitinglist")
    @Expose
    private Boolean inWaitinglist;

    public Boolean getLeaveEvent() {
        return leaveEvent;
    }

    public void setLeaveEvent(Boolean leaveEvent) {
        this.leaveEvent = leaveEvent;
    }

    public Boolean getShowWaitinglist() {
        return showWaitinglist;
    }

    public void setShowWaitinglist(Boolean showWaitinglist) {
        this.showWaitinglist = showWaitinglist;
    }

    public Boolean getEvent_full() {
        return event_full;
    }

    public void setEvent_full(Boolean event_full) {
        this.event_full = event_full;
    }

    public String getEventLevelStatusTitle() {
        return eventLevelStatusTitle;
    }

    public void setEventLevelStatusTitle(String eventLevelStatusTitle) {
        this.eventLevelStatusTitle = eventLevelStatusTitle;
    }

    public EventJoin getJoin() {
        return join;
    }

    public void setJoin(EventJoin join) {
        this.join = join;
    }

    public Boolean getInWaitinglist() {
        return inWaitinglist;
    }

    public void setInWaitinglist(Boolean inWaitinglist) {
        this.inWaitinglist = inWaitinglist;
    }
}
