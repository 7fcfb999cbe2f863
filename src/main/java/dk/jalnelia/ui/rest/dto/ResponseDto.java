package dk.jalnelia.ui.rest.dto;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The API's envelope: a code (200 on success), a message and the body that RestParser hands on.
 */
public class ResponseDto {

    @SerializedName("code")
    private int responseCode;

    @SerializedName("message")
    private String responseMessage;

    @SerializedName("body")
    private JsonElement responseBody;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public JsonElement getResponseBody() {
        return responseBody;
    }
}
