package dk.jalnelia.ui.rest.dto;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of the applicant, member and team calls: an http code (200 on success), a message
 * and the data (or, for the member calls, the members) that RestParser hands on.
 */
public class ViewApplicantsListDto {

    @SerializedName("http_code")
    private int httpCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private JsonElement data;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }

    public static class Eligibility extends ViewApplicantsListDto {
    }

    public static class DeleteApplicants extends ViewApplicantsListDto {
    }

    public static class Member extends ViewApplicantsListDto {

        @SerializedName("members")
        private JsonElement members;

        public JsonElement getMembers() {
            return members;
        }
    }

    public static class MemberEvents extends Member {
    }
}
