/*
 * Carries the options and choices for a user's interests as Gson reads them: all job types and
 * work weeks, the selected ones as strings, and the user's saved interest entries.
 */
package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterestedModel implements Serializable {
    /**
     * Any list here stays null, not empty, when its key is missing or null in the JSON.
     */
    @SerializedName("jobtypes")
    @Expose
    private List<JobListingData.Jobtype_> jobtypes;

    @SerializedName("workweeks")
    @Expose
    private List<JobListingData.Workweek_> workweeks;


    /**
     * Package-private, unlike the lists above, so code in this package can reach it without the
     * getter. The strings are not linked to the Jobtype_ objects, so matching them is up to the
     * caller.
     */
    @SerializedName("selected_jobtypes")
    @Expose
    ArrayList<String> selected_jobtypes;

    @SerializedName("selected_workweeks")
    @Expose
    ArrayList<String> selected_workweeks;

    @SerializedName("user_interest_array")
    @Expose
    ArrayList<InterestListData> user_interest_array;

    public List<JobListingData.Jobtype_> getJobtypes() {
        return jobtypes;
    }

    public void setJobtypes(List<JobListingData.Jobtype_> jobtypes) {
        this.jobtypes = jobtypes;
    }

    public List<JobListingData.Workweek_> getWorkweeks() {
        return workweeks;
    }

    public void setWorkweeks(List<JobListingData.Workweek_> workweeks) {
        this.workweeks = workweeks;
    }

    public ArrayList<String> getSelected_jobtypes() {
        return selected_jobtypes;
    }

    public void setSelected_jobtypes(ArrayList<String> selected_jobtypes) {
        this.selected_jobtypes = selected_jobtypes;
    }

    public ArrayList<String> getSelected_workweeks() {
        return selected_workweeks;
    }

    public void setSelected_workweeks(ArrayList<String> selected_workweeks) {
        this.selected_workweeks = selected_workweeks;
    }

    public ArrayList<InterestListData> getUser_interest_array() {
        return user_interest_array;
    }

    public void setUser_interest_array(ArrayList<InterestListData> user_interest_array) {
        this.user_interest_array = user_interest_array;
    }
}
