/*
 * Gson fills a shift from a JSON object with id, title, description, location, date, from_time and
 * end_time, all kept as strings with no parsing. As a ViewModel it names the row layout a paged
 * list draws it with. JobDetailActivity reads it back from an intent extra, which is why it is
 * Serializable.
 */
package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dk.jalnelia.R;
import dk.jalnelia.ui.pagination.ViewModel;

import java.io.Serializable;

/**
 * A shift: its title, description, place, date and times.
 */
public class EventData implements Serializable, ViewModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The JSON key names are kept as they are in both the field and getter names.
     */
    @SerializedName("from_time")
    @Expose
    private String from_time;
    @SerializedName("end_time")
    @Expose
    private String end_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public String getDate() {
        return date;
    }

    public String getFrom_time() {
        return from_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Each shift uses this row layout, and so does MemberEventsData, which inherits it.
     */
    @Override
    public int layoutId() {
        return R.layout.item_vacant_guards_listing;
    }
}
