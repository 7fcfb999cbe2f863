/*
 * Carries a user's profile together with the job type and work week options and the user's
 * selections, as Gson reads them from one JSON object.
 */
package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable; writing it out also needs ProfileData and the nested JobListingData types to be
 * serializable.
 */
public class User_Data implements Serializable {

    @SerializedName("user_data")
    @Expose
    private ProfileData user_data;

    /**
     * Same key and element type as InterestedModel.jobtypes, but the declared type here is List,
     * so callers cannot count on ArrayList methods.
     */
    @SerializedName("jobtypes")
    @Expose
    private List<JobListingData.Jobtype_> jobtypes;

    @SerializedName("workweeks")
    @Expose
    private List<JobListingData.Workweek_> workweeks;


    /**
     * Plain strings, not linked to the option objects, so marking options as chosen means matching
     * them in the calling code; null when the key is absent.
     */
    @SerializedName("selected_jobtypes")
    @Expose
    private List<String> selected_jobtypes;

    @SerializedName("selected_workweeks")
    @Expose
    private List<String> selected_workweeks;

    public ProfileData getUser_data() {
        return user_data;
    }

    public void setUser_data(ProfileData user_data) {
        this.user_data = user_data;
    }

    public List<String> getSelected_jobtypes() {
        return selected_jobtypes;
    }

    public void setSelected_jobtypes(List<String> selected_jobtypes) {
        this.selected_jobtypes = selected_jobtypes;
    }

    public List<String> getSelected_workweeks() {
        return selected_workweeks;
    }

    public void setSelected_workweeks(List<String> selected_workweeks) {
        this.selected_workweeks = selected_workweeks;
    }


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
}
