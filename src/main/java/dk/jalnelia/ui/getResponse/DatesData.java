package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A date of the calendar that has shifts, with how many.
 */
public class DatesData implements Serializable {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("count")
    @Expose
    private int count;

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }
}
