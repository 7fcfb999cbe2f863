/*
 * Holds one user's profile as Gson reads it from a JSON object: identity and contact fields, team
 * and organisation ids, account status values, points and hours, the memba_ fields, feature
 * switches, role ids and the user's teams. Most fields are Strings, even those holding numbers or
 * yes and no values, so callers parse or compare them as text. Besides the constructor, which
 * builds a user from a numeric id alone, every method is a getter or setter that stores or returns
 * the value as given, lists included, without copying.
 */
package dk.jalnelia.ui.getResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so a user can be put into an Intent or Bundle. That succeeds only if every object
 * reachable from it, such as each UserTeam and the directoryName value, is serializable too.
 */
public class UserDetails implements Serializable {
    /**
     * A String although the constructor takes an Integer; Gson reads a JSON number 42 here as "42"
     * and 42.0 as "42.0".
     */
    @SerializedName("id")
    @Expose
    private String userId;
    /**
     * Each String field accepts a JSON string, number or boolean as text, so true becomes "true".
     * A JSON object or array in its place makes Gson fail with JsonSyntaxException.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("team_number")
    @Expose
    private String teamNumber;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("phonenumber")
    @Expose
    private String phonenumber;
    @SerializedName("organisation_id")
    @Expose
    private String orgId;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("reset_token")
    @Expose
    private String resetToken;
    /**
     * Status values here and in status, isDeleted and the event status fields are text, so compare
     * them with equals, not ==.
     */
    @SerializedName("is_user_verified")
    @Expose
    private String isUserVerified;
    @SerializedName("verification_token")
    @Expose
    private String verificationToken;
    /**
     * Points and hours come as text. Integer.parseInt("12") gives 12, but "2.5" or an empty string
     * throws NumberFormatException.
     */
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("hours")
    @Expose
    private String hours;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("event_join_status")
    @Expose
    private String eventJoinStatus;
    @SerializedName("event_level_status")
    @Expose
    private String eventLevelStatus;
    @SerializedName("stable_event_level_status")
    @Expose
    private String stableEventLevelStatus;
    @SerializedName("is_deleted")
    @Expose
    private String isDeleted;
    @SerializedName("memba_MemberId")
    @Expose
    private String membaMemberId;
    @SerializedName("memba_team_id")
    @Expose
    private String membaTeamId;
    @SerializedName("MemberNumber")
    @Expose
    private String memberNumber;
    @SerializedName("memba_MemberPrimaryTitleId")
    @Expose
    private String membaMemberPrimaryTitleId;

    @SerializedName("memba_TitleName")
    @Expose
    private String membaTitleName;

    @SerializedName("memba_MemberPrimaryRoleId")
    @Expose
    private String membaMemberPrimaryRoleId;
    @SerializedName("memba_RoleSerial")
    @Expose
    private String membaRoleSerial;
    @SerializedName("memba_response")
    @Expose
    private String membaResponse;
    @SerializedName("register_with")
    @Expose
    private String registerWith;
    /**
     * Dates stay the raw text from the JSON; nothing in this class parses them.
     */
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("date_updated")
    @Expose
    private String dateUpdated;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string stays a String, the
     * number 7 becomes the Double 7.0, an object becomes a LinkedTreeMap and an array an
     * ArrayList.
     */
    @SerializedName("directory_name")
    @Expose
    private Object directoryName;
    @SerializedName("ResponseAdditionalRedirection")
    @Expose
    private String responseAdditionalRedirection;
    @SerializedName("redirection")
    @Expose
    private String redirection;
    @SerializedName("eligibility_key")
    @Expose
    private String eligibilityKey;
    /**
     * Null, not empty, when the key is absent; the same holds for userTeams.
     */
    @SerializedName("tl_role_ids")
    @Expose
    private ArrayList<Integer> tlRoleIds = null;
    /**
     * Gson fills a Boolean from true or false, or from a string through Boolean.parseBoolean, so
     * "true" gives true and "1" gives false. A bare number such as 1 makes the whole parse fail
     * with JsonSyntaxException.
     */
    @SerializedName("is_using_memba")
    @Expose
    private Boolean isUsingMemba;
    @SerializedName("is_using_thumb")
    @Expose
    private Boolean isUsingThumb;
    @SerializedName("thumb_rule_type")
    @Expose
    private String thumbRuleType;
    @SerializedName("point_feature")
    @Expose
    private Boolean pointFeature;
    @SerializedName("hour_feature")
    @Expose
    private Boolean hourFeature;
    /**
     * An Integer, so 2 reads fine, but a JSON 2.5 makes Gson fail the whole parse with
     * JsonSyntaxException.
     */
    @SerializedName("thumb_visible_on")
    @Expose
    private Integer thumbVisibleOn;
    @SerializedName("event_level_feature")
    @Expose
    private Boolean eventLevelFeature;

    @SerializedName("user_teams")
    @Expose
    private ArrayList<UserTeam> userTeams = null;

    /**
     * String.valueOf turns 42 into "42", and a null Integer into the four-letter text "null"
     * rather than a null field. Unless an InstanceCreator is registered, Gson does not use this
     * constructor when reading JSON; with no no-argument constructor, it creates the object
     * without running any constructor or field initializer.
     */
    public UserDetails(Integer id) {
        this.userId = String.valueOf(id);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Takes the id as text directly, unlike the constructor's Integer.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamNumber() {
        return teamNumber;
    }

    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }

    public String getMembaTeamId() {
        return membaTeamId;
    }

    public void setMembaTeamId(String membaTeamId) {
        this.membaTeamId = membaTeamId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns Object though the field is a String, so callers need a cast or toString to use it as
     * text; getMembaMemberId and getMembaTitleName do the same.
     */
    public Object getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getResetToken() {
        return resetToken;
    }

    public void setResetToken(String resetToken) {
        this.resetToken = resetToken;
    }

    public String getIsUserVerified() {
        return isUserVerified;
    }

    public void setIsUserVerified(String isUserVerified) {
        this.isUserVerified = isUserVerified;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEventJoinStatus() {
        return eventJoinStatus;
    }

    public void setEventJoinStatus(String eventJoinStatus) {
        this.eventJoinStatus = eventJoinStatus;
    }

    public String getEventLevelStatus() {
        return eventLevelStatus;
    }

    public void setEventLevelStatus(String eventLevelStatus) {
        this.eventLevelStatus = eventLevelStatus;
    }

    public String getStableEventLevelStatus() {
        return stableEventLevelStatus;
    }

    public void setStableEventLevelStatus(String stableEventLevelStatus) {
        this.stableEventLevelStatus = stableEventLevelStatus;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Object getMembaMemberId() {
        return membaMemberId;
    }

    public void setMembaMemberId(String membaMemberId) {
        this.membaMemberId = membaMemberId;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String getMembaMemberPrimaryTitleId() {
        return membaMemberPrimaryTitleId;
    }

    public void setMembaMemberPrimaryTitleId(String membaMemberPrimaryTitleId) {
        this.membaMemberPrimaryTitleId = membaMemberPrimaryTitleId;
    }

    public Object getMembaTitleName() {
        return membaTitleName;
    }

    public void setMembaTitleName(String membaTitleName) {
        this.membaTitleName = membaTitleName;
    }

    public String getMembaMemberPrimaryRoleId() {
        return membaMemberPrimaryRoleId;
    }

    public void setMembaMemberPrimaryRoleId(String membaMemberPrimaryRoleId) {
        this.membaMemberPrimaryRoleId = membaMemberPrimaryRoleId;
    }

    public String getMembaRoleSerial() {
        return membaRoleSerial;
    }

    public void setMembaRoleSerial(String membaRoleSerial) {
        this.membaRoleSerial = membaRoleSerial;
    }

    public String getMembaResponse() {
        return membaResponse;
    }

    public void setMembaResponse(String membaResponse) {
        this.membaResponse = membaResponse;
    }

    public String getRegisterWith() {
        return registerWith;
    }

    public void setRegisterWith(String registerWith) {
        this.registerWith = registerWith;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public Object getDirectoryName() {
        return directoryName;
    }

    /**
     * Accepts any Object; a value that is not serializable makes writing this user out throw
     * NotSerializableException.
     */
    public void setDirectoryName(Object directoryName) {
        this.directoryName = directoryName;
    }

    public String getResponseAdditionalRedirection() {
        return responseAdditionalRedirection;
    }

    public void setResponseAdditionalRedirection(String responseAdditionalRedirection) {
        this.responseAdditionalRedirection = responseAdditionalRedirection;
    }

    public String getRedirection() {
        return redirection;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public String getEligibilityKey() {
        return eligibilityKey;
    }

    public void setEligibilityKey(String eligibilityKey) {
        this.eligibilityKey = eligibilityKey;
    }



    /**
     * Returns the stored list itself, so adding to it changes this user.
     */
    public ArrayList<Integer> getTlRoleIds() {
        return tlRoleIds;
    }

    public void setTlRoleIds(ArrayList<Integer> tlRoleIds) {
        this.tlRoleIds = tlRoleIds;
    }

    /**
     * Returns the boxed value, null if the key was missing, so Boolean.TRUE.equals(...) is the
     * null-proof test.
     */
    public Boolean getUsingMemba() {
        return isUsingMemba;
    }

    /**
     * The parameter name differs from the field, so the plain assignment reaches the field without
     * this.
     */
    public void setUsingMemba(Boolean usingMemba) {
        isUsingMemba = usingMemba;
    }

    public Boolean getUsingThumb() {
        return isUsingThumb;
    }

    public void setUsingThumb(Boolean usingThumb) {
        isUsingThumb = usingThumb;
    }

    public String getThumbRuleType() {
        return thumbRuleType;
    }

    public void setThumbRuleType(String thumbRuleType) {
        this.thumbRuleType = thumbRuleType;
    }

    public Boolean getPointFeature() {
        return pointFeature;
    }

    public void setPointFeature(Boolean pointFeature) {
        this.pointFeature = pointFeature;
    }

    public Boolean getHourFeature() {
        return hourFeature;
    }

    public void setHourFeature(Boolean hourFeature) {
        this.hourFeature = hourFeature;
    }

    /**
     * Boxed like the field, so unboxing into an int throws NullPointerException when the key was
     * missing.
     */
    public Integer getThumbVisibleOn() {
        return thumbVisibleOn;
    }

    public void setThumbVisibleOn(Integer thumbVisibleOn) {
        this.thumbVisibleOn = thumbVisibleOn;
    }

    public Boolean getEventLevelFeature() {
        return eventLevelFeature;
    }

    public void setEventLevelFeature(Boolean eventLevelFeature) {
        this.eventLevelFeature = eventLevelFeature;
    }

    /**
     * Returns the stored list itself, or null when the key was absent.
     */
    public ArrayList<UserTeam> getUserTeams() {
        return userTeams;
    }

    public void setUserTeams(ArrayList<UserTeam> userTeams) {
        this.userTeams = userTeams;
    }

}
