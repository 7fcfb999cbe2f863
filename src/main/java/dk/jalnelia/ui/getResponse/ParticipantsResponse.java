/*
 * Wraps the "participants" JSON array so that Gson yields one list of UserDetails.
 */
package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParticipantsResponse implements Serializable {
    @SerializedName("participants")
    @Expose
    private List<UserDetails> mUserDetailsParticipants = null;

    /**
     * Returns the stored list itself, or null when the key was missing, so check before iterating.
     */
    public List<UserDetails> getUserDetailsParticipants() {
        return mUserDetailsParticipants;
    }

    public void setUserDetailsParticipants(List<UserDetails> mUserDetailsParticipants) {
        this.mUserDetailsParticipants = mUserDetailsParticipants;
    }
}
