/*
 * Gson fills one answer of the job list: the jobs of the page, plus the job types and work weeks
 * that the filter screens offer. Each list starts empty, so a missing key gives an empty list
 * rather than null. Job is a ViewModel drawn with item_job_listing, and it travels whole in
 * intents to the detail and edit screens. Jobtype_ and Workweek_ carry only an id and a title,
 * which the pick screens show and match by.
 */
package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dk.jalnelia.R;
import dk.jalnelia.ui.pagination.ViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the job list, with the job types and work weeks that the filters offer.
 */
public class JobListingData implements Serializable {

    @SerializedName("jobs")
    @Expose
    private List<Job> jobs = new ArrayList<>();
    @SerializedName("jobtypes")
    @Expose
    private List<Jobtype_> jobtypes = new ArrayList<>();
    @SerializedName("workweeks")
    @Expose
    private List<Workweek_> workweeks = new ArrayList<>();

    public List<Job> getJobs() {
        return jobs;
    }

    public List<Jobtype_> getJobtypes() {
        return jobtypes;
    }

    public List<Workweek_> getWorkweeks() {
        return workweeks;
    }

    /**
     * Serializable because JobDetailActivity and EditJobActivity receive it whole from an intent
     * extra.
     */
    public static class Job implements Serializable, ViewModel {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("startdate")
        @Expose
        private String startdate;
        @SerializedName("enddate")
        @Expose
        private String enddate;
        /**
         * The JSON key team_leader is mapped onto teamLeader.
         */
        @SerializedName("team_leader")
        @Expose
        private String teamLeader;
        @SerializedName("jobtype")
        @Expose
        private String jobtype;
        /**
         * Read from the key "jobweeks", not "workweeks", and it starts empty like the outer lists.
         */
        @SerializedName("jobweeks")
        @Expose
        private List<String> jobweeks = new ArrayList<>();
        /**
         * Hours, status and demands stay as strings, unparsed.
         */
        @SerializedName("hours")
        @Expose
        private String hours;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("demands")
        @Expose
        private String demands;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getTeamLeader() {
            return teamLeader;
        }

        public String getJobtype() {
            return jobtype;
        }

        public List<String> getJobweeks() {
            return jobweeks;
        }

        public String getHours() {
            return hours;
        }

        public String getStatus() {
            return status;
        }

        public String getDemands() {
            return demands;
        }

        /**
         * Jobs rows use this layout, and shifts rows use their own.
         */
        @Override
        public int layoutId() {
            return R.layout.item_job_listing;
        }
    }

    /**
     * The pick screens match choices only by getId() through a set of strings. Two entries with
     * the same id therefore check and uncheck together, and both come back in the result.
     */
    public static class Jobtype_ implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("title")
        @Expose
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /** A work week: chosen like a job type, by id and title. */
    public static class Workweek_ extends Jobtype_ {
    }
}
