package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the user's teams, with the user's role in it ("2" is a team leader).
 */
public class UserTeam implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("team")
    @Expose
    private String team;
    @SerializedName("role")
    @Expose
    private String role;

    public String getId() {
        return id;
    }

    public String getTeam() {
        return team;
    }

    public String getRole() {
        return role;
    }
}
