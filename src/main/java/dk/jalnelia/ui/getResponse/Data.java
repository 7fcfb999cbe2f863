/*
 * Gson fills it from a JSON object whose "applicants" array holds one object per applicant, each
 * with id, name, email, phonenumber and message as strings. Being Serializable lets it travel in
 * intents and bundles.
 */
package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The applicants of a job, as viewApplicants and searchApplicants answer them.
 */
public class Data implements Serializable {

    /**
     * Starts empty, so getApplicants returns an empty list rather than null when the JSON has no
     * "applicants" key.
     */
    @SerializedName("applicants")
    @Expose
    private List<Applicant> applicants = new ArrayList<>();

    public List<Applicant> getApplicants() {
        return applicants;
    }

    public static class Applicant implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("phonenumber")
        @Expose
        private String phonenumber;
        @SerializedName("message")
        @Expose
        private String message;

        /**
         * ViewApplicantsActivity's check list keys its checked set by this id.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getMessage() {
            return message;
        }
    }
}
