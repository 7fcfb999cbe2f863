package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's interests: the titles of the job types and work weeks that the user chose.
 */
public class InterestListData implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("jobtypes")
    @Expose
    private ArrayList<String> jobtypes;
    @SerializedName("workweeks")
    @Expose
    private ArrayList<String> workweeks;

    public String getName() {
        return name;
    }

    public ArrayList<String> getJobtypes() {
        return jobtypes;
    }

    public ArrayList<String> getWorkweeks() {
        return workweeks;
    }
}
