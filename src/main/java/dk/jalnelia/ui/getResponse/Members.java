/*
 * Gson fills a team member from JSON with name, email, mobile and member_number, all strings, the
 * last mapped onto memberNumber. Serializable lets a member go into an intent or bundle.
 */
package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A member of the team, with the member number that their shifts are asked by.
 */
public class Members implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("member_number")
    @Expose
    private String memberNumber;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMemberNumber() {
        return memberNumber;
    }
}
