/*
 * Turns Retrofit responses into ResponseHandler or ResponseHandler2 results, and builds multipart
 * form bodies from plain objects. Each getRequestToServer* method checks connectivity and enqueues
 * its Call. When a reply arrives, it passes the callback a handler filled by the matching
 * handle*Response method. It passes an ERROR_INTERNET handler when offline and a bare handler on
 * transport failure. Every handle* method checks in the same order: a null response, then an HTTP
 * failure or empty body, then a server status code other than 200, then success. On success the
 * payload is re-serialized to a JSON string with the shared Gson. The multipart path goes from
 * object to field map through FieldMapHelper, then adds one form part per entry.
 */
package dk.jalnelia.ui.rest.dto;

import android.content.Context;

import com.google.gson.Gson;

import dk.jalnelia.R;
import dk.jalnelia.ui.ApplicationInit;
import dk.jalnelia.ui.rest.FieldMapHelper;
import dk.jalnelia.ui.rest.responsemodel.ResponseHandler;
import dk.jalnelia.ui.rest.responsemodel.ResponseHandler2;
import dk.jalnelia.ui.rest.responsemodel.onServerResponseCallBack;
import dk.jalnelia.ui.rest.responsemodel.onServerResponseCallBack2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shiva.joshi.common.logger.AppLogger;
import shiva.joshi.common.receivers.ConnectivityReceiver;

/**
 * All members are static and keep no per-request state, so every caller shares only the Gson,
 * Context and message fields set when the class loads.
 */
public class RestParser {
    private static final String TAG = RestParser.class.getName();
    /**
     * These three fields are read once when the class is loaded, so ApplicationInit's instance and
     * its Gson and Context must be ready before any member of RestParser is first touched.
     */
    private static Gson mGson = ApplicationInit.getMyApplicationInstance().getGsonBuilder();
    private static Context mContext = ApplicationInit.getMyApplicationInstance().getContext();

    /**
     * Resolved once at class load, so the offline message keeps the text chosen for the
     * configuration in effect at that moment, even if the language changes later.
     */
    private static final String ERROR_INTERNET = ApplicationInit.getMyApplicationInstance().getContext().getString(R.string.error_internet_connection);


    /**
     * The message for an HTTP error or an empty body: the text of the error body, or the
     * invalid-response text for a success without a body, which has no error body.
     */
    private static String errorMessage(Response<?> response) throws IOException {
        // errorBody().string() reads the body stream, which can be consumed only once per
        // response. An IOException from that read propagates to the caller's catch, and its text
        // becomes the handler's message instead.
        return response.isSuccessful() ? mContext.getString(R.string.error_invalid_response) : response.errorBody().string();
    }

    /**
     * Never throws. Every failure, including an IOException from reading the error body, is caught
     * and turned into a handler whose message is the exception text and whose executed flag was
     * never set true here. Example: HTTP 200 with responseCode 200, message "Saved" and
     * responseBody {"id":5} gives executed true, message "Saved" and value "{\"id\":5}". The same
     * body with responseCode 403 gives only the server's responseMessage as the message.
     */
    static ResponseHandler handleResponse(Response<ResponseDto> response) {
        ResponseHandler mResponseHandler = new ResponseHandler();
        try {
            // A null response is reported with the invalid-response text rather than a
            // NullPointerException message.
            if (response == null) {
                throw new RuntimeException(mContext.getString(R.string.error_invalid_response));
            }
            if (!response.isSuccessful() || response.body() == null) {
                //HTTP error or empty body
                throw new RuntimeException(errorMessage(response));
            }

            ResponseDto responseBodyDto = response.body();
            // The HTTP status and the server's own responseCode are separate, so a reply can be
            // HTTP 200 and still fail here. If responseMessage is null, the handler's message
            // becomes null too, because the exception carries no text.
            if (responseBodyDto.getResponseCode() != 200) {
                //Error message sent from server
                throw new RuntimeException(responseBodyDto.getResponseMessage());
            }
            //Case when success is true
            mResponseHandler.setExecuted(true);
            // The message is set only after the code check, so on any error the message comes from
            // the exception alone.
            mResponseHandler.setMessage(responseBodyDto.getResponseMessage());

            // The payload goes back as a JSON string, not an object, so callers parse it into
            // their own type.
            if (responseBodyDto.getResponseBody() != null) {
                //Success with message and response key
                mResponseHandler.setValue(mGson.toJson(responseBodyDto.getResponseBody()));
            } else {
                //If success contains no value
                mResponseHandler.setValue(null);
            }
        } catch (Exception e) {
            // Any exception thrown above ends here, so the caller gets a handler back in every
            // case.
            mResponseHandler.setMessage(e.getMessage());
        }
        return mResponseHandler;
    }

    /**
     * Offline detection happens before the call is sent. When ConnectivityReceiver reports no
     * connection, the callback runs at once on the calling thread with ERROR_INTERNET, and the
     * call is never enqueued. Otherwise the callback runs later from Retrofit's callback executor.
     */
    public static void getRequestToServer(Call<ResponseDto> call, final onServerResponseCallBack onServerResponseCallBack) {
        // The try covers only the synchronous part: the check, enqueue and the offline callback. A
        // Call that was already executed makes enqueue throw IllegalStateException, which is
        // printed here, and the callback is then never invoked. Exceptions thrown later inside
        // onResponse or onFailure are not caught by this try.
        try {
            if (ConnectivityReceiver.isConnected(mContext)) {

                call.enqueue(new Callback<ResponseDto>() {
                    @Override
                    public void onResponse(Call<ResponseDto> call, Response<ResponseDto> response) {
                        // Every server reply, success or error, is mapped by handleResponse, so
                        // the callback sees one handler type for both.
                        ResponseHandler responseHandler = handleResponse(response);
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }

                    @Override
                    public void onFailure(Call<ResponseDto> call, Throwable t) {
                        //Errors are due to bad network quality, failed to make connection with server, no response received etc
                        AppLogger.Logger.error(TAG, t.getMessage(), t);
                        // Transport failures reach the callback as a handler with no message set.
                        // The throwable is only logged, not passed on.
                        ResponseHandler responseHandler = new ResponseHandler();
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }
                });
            } else {
                ResponseHandler responseHandler = new ResponseHandler(ERROR_INTERNET);
                onServerResponseCallBack.onServerResponse(responseHandler);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same checks in the same order as handleResponse, for ResponseDtoData bodies, and
     * produces a ResponseHandler2. A non-200 responseCode discards the body and sets no status
     * code.
     */
    static ResponseHandler2 handleResponse2(Response<ResponseDtoData> response) {
        ResponseHandler2 mResponseHandler2 = new ResponseHandler2();
        try {
            if (response == null) {
                throw new RuntimeException(mContext.getString(R.string.error_invalid_response));
            }
            if (!response.isSuccessful() || response.body() == null) {
                //HTTP error or empty body
                throw new RuntimeException(errorMessage(response));
            }

            ResponseDtoData responseBodyDto = response.body();
            if (responseBodyDto.getResponseCode() != 200) {
                //Error message sent from server
                throw new RuntimeException(responseBodyDto.getResponseMessage());
            }
            //Case when success is true
            mResponseHandler2.setExecuted(true);
            mResponseHandler2.setMessage(responseBodyDto.getResponseMessage());

            if (responseBodyDto.getResponseBody() != null) {
                //Success with message and response key
                mResponseHandler2.setValue(mGson.toJson(responseBodyDto.getResponseBody()));
            } else {
                //If success contains no value
                mResponseHandler2.setValue(null);
            }
        } catch (Exception e) {
            mResponseHandler2.setMessage(e.getMessage());
        }
        return mResponseHandler2;
    }

    /**
     * Differs from handleResponse2 only when responseCode is not 200. It first stores that code
     * and the body as JSON, then throws, so the message becomes responseMessage. Example:
     * responseCode 409 with responseBody {"field":"email"} gives codeStatus 409, value
     * "{\"field\":\"email\"}", the server's message, and executed never set true. HTTP errors and
     * empty bodies still leave codeStatus unset.
     */
    static ResponseHandler2 handleResponse2Code(Response<ResponseDtoData> response) {
        ResponseHandler2 mResponseHandler2 = new ResponseHandler2();
        try {
            if (response == null) {
                throw new RuntimeException(mContext.getString(R.string.error_invalid_response));
            }
            if (!response.isSuccessful() || response.body() == null) {
                //HTTP error or empty body
                throw new RuntimeException(errorMessage(response));
            }

            ResponseDtoData responseBodyDto = response.body();
            if (responseBodyDto.getResponseCode() != 200) {


                //Keep the server's status code and body for the caller
                mResponseHandler2.setCodeStatus(responseBodyDto.getResponseCode());
                if (responseBodyDto.getResponseBody() != null) {
                    mResponseHandler2.setValue(mGson.toJson(responseBodyDto.getResponseBody()));
                } else {
                    mResponseHandler2.setValue(null);
                }
                //Error message sent from server
                throw new RuntimeException(responseBodyDto.getResponseMessage());
            }
            //Case when success is true
            mResponseHandler2.setExecuted(true);
            mResponseHandler2.setMessage(responseBodyDto.getResponseMessage());

            if (responseBodyDto.getResponseBody() != null) {
                //Success with message and response key
                mResponseHandler2.setValue(mGson.toJson(responseBodyDto.getResponseBody()));
            } else {
                //If success contains no value
                mResponseHandler2.setValue(null);
            }
        } catch (Exception e) {
            mResponseHandler2.setMessage(e.getMessage());
        }
        return mResponseHandler2;
    }

    /**
     * Follows the same flow as getRequestToServer, but for ResponseDtoData calls mapped by
     * handleResponse2, so server error codes and error bodies are not kept.
     */
    public static void getRequestToServer2(Call<ResponseDtoData> call, final onServerResponseCallBack2 onServerResponseCallBack2) {
        try {
            if (ConnectivityReceiver.isConnected(mContext)) {

                call.enqueue(new Callback<ResponseDtoData>() {
                    @Override
                    public void onResponse(Call<ResponseDtoData> call, Response<ResponseDtoData> response) {
                        ResponseHandler2 responseHandler = handleResponse2(response);
                        onServerResponseCallBack2.onServerResponse(responseHandler);
                    }

                    @Override
                    public void onFailure(Call<ResponseDtoData> call, Throwable t) {
                        //Errors are due to bad network quality, failed to make connection with server, no response received etc
                        AppLogger.Logger.error(TAG, t.getMessage(), t);
                        ResponseHandler2 responseHandler2 = new ResponseHandler2();
                        onServerResponseCallBack2.onServerResponse(responseHandler2);
                    }
                });
            } else {
                ResponseHandler2 responseHandler2 = new ResponseHandler2(ERROR_INTERNET);
                onServerResponseCallBack2.onServerResponse(responseHandler2);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Use this variant when the caller needs the server's responseCode and body on error, because
     * replies go through handleResponse2Code. Offline and failure handling match
     * getRequestToServer2.
     */
    public static void getRequestToServer2Code(Call<ResponseDtoData> call, final onServerResponseCallBack2 onServerResponseCallBack2) {
        try {
            if (ConnectivityReceiver.isConnected(mContext)) {

                call.enqueue(new Callback<ResponseDtoData>() {
                    @Override
                    public void onResponse(Call<ResponseDtoData> call, Response<ResponseDtoData> response) {
                        ResponseHandler2 responseHandler = handleResponse2Code(response);
                        onServerResponseCallBack2.onServerResponse(responseHandler);
                    }

                    @Override
                    public void onFailure(Call<ResponseDtoData> call, Throwable t) {
                        //Errors are due to bad network quality, failed to make connection with server, no response received etc
                        AppLogger.Logger.error(TAG, t.getMessage(), t);
                        ResponseHandler2 responseHandler2 = new ResponseHandler2();
                        onServerResponseCallBack2.onServerResponse(responseHandler2);
                    }
                });
            } else {
                ResponseHandler2 responseHandler2 = new ResponseHandler2(ERROR_INTERNET);
                onServerResponseCallBack2.onServerResponse(responseHandler2);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**********MULTI*************/
    public static MultipartBody.Builder getMultiPartRequestBody(Object object) {
        // Returns the Builder rather than a built body, so callers may add more parts before
        // calling build(). The type is already set to FORM.
        return createMultiPartForm(createFieldsMap(object));
    }

    public static HashMap<String, Object> createFieldsMap(Object object) {
        // The map's keys and values come entirely from FieldMapHelper; this method only wraps it
        // so DTOs can reach it statically.
        FieldMapHelper helper = new FieldMapHelper(object);
        return helper.getFieldMap();
    }

    /**
     * Entries are added in HashMap iteration order, so part order does not follow field
     * declaration order.
     */
    private static MultipartBody.Builder createMultiPartForm(HashMap<String, Object> map) {
        MultipartBody.Builder multiPartForm = new MultipartBody.Builder();
        multiPartForm.setType(MultipartBody.FORM);

        for (Map.Entry<String, Object> mapEntrySet : map.entrySet()) {
            // A null value still produces a part with empty text, so its key is always sent.
            if (mapEntrySet.getValue() == null) {
                multiPartForm.addFormDataPart(mapEntrySet.getKey(), "");
                continue;
            }

            // Only ArrayList values are expanded, into one part per element under the same key.
            // For example, "ids" holding [4, 7] sends two parts named ids, with "4" and "7". Any
            // other collection type goes to addParameterToBuilder whole and is sent as its
            // String.valueOf text. A null element inside a list becomes the text "null".
            if (mapEntrySet.getValue() instanceof ArrayList) {
                for (Object object : (ArrayList) mapEntrySet.getValue()) {
                    addParameterToBuilder(multiPartForm, mapEntrySet.getKey(), object);
                }
            } else {
                addParameterToBuilder(multiPartForm, mapEntrySet.getKey(), mapEntrySet.getValue());
            }
        }

        return multiPartForm;
    }


    private static void addParameterToBuilder(MultipartBody.Builder multiPartForm, String key, Object value) {
        // A File becomes a file part carrying the file's name. Every other value is sent as its
        // String.valueOf text, so an Integer 3 is sent as "3".
        if (value instanceof File) {
            File file = (File) value;
            multiPartForm.addFormDataPart(key, file.getName(), getRequestBody(file));

        } else {
            multiPartForm.addFormDataPart(key, String.valueOf(value));
        }
    }

    private static RequestBody getRequestBody(File file) {
        // Each file part is labeled multipart/form-data rather than a type guessed from the file.
        // OkHttp reads the file when the body is written, not here, so the file must still exist
        // when the request is actually sent.
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }


    /**
     * Uses the same check order as handleResponse, but ViewApplicantsListDto carries its status in
     * httpCode and message, and its payload in data.
     */
    static ResponseHandler handleApplicantsResponse(Response<ViewApplicantsListDto> response) {
        ResponseHandler mResponseHandler = new ResponseHandler();
        try {
            if (response == null) {
                throw new RuntimeException(mContext.getString(R.string.error_invalid_response));
            }
            if (!response.isSuccessful() || response.body() == null) {
                //HTTP error or empty body
                throw new RuntimeException(errorMessage(response));
            }

            ViewApplicantsListDto responseBodyDto = response.body();
            if (responseBodyDto.getHttpCode() != 200) {
                //Error message sent from server
                throw new RuntimeException(responseBodyDto.getMessage());
            }
            //Case when success is true
            mResponseHandler.setExecuted(true);
            mResponseHandler.setMessage(responseBodyDto.getMessage());

            if (responseBodyDto.getData() != null) {
                //Success with message and response key
                mResponseHandler.setValue(mGson.toJson(responseBodyDto.getData()));
            } else {
                //If success contains no value
                mResponseHandler.setValue(null);
            }
        } catch (Exception e) {
            mResponseHandler.setMessage(e.getMessage());
        }
        return mResponseHandler;
    }

    /**
     * Follows the same flow as getRequestToServer for ViewApplicantsListDto calls, with replies
     * mapped by handleApplicantsResponse.
     */
    public static void getRequestToServerViewApplicants(Call<ViewApplicantsListDto> call, final onServerResponseCallBack onServerResponseCallBack) {
        try {
            if (ConnectivityReceiver.isConnected(mContext)) {

                call.enqueue(new Callback<ViewApplicantsListDto>() {
                    @Override
                    public void onResponse(Call<ViewApplicantsListDto> call, Response<ViewApplicantsListDto> response) {
                        ResponseHandler responseHandler = handleApplicantsResponse(response);
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }

                    @Override
                    public void onFailure(Call<ViewApplicantsListDto> call, Throwable t) {
                        //Errors are due to bad network quality, failed to make connection with server, no response received etc
                        AppLogger.Logger.error(TAG, t.getMessage(), t);
                        ResponseHandler responseHandler = new ResponseHandler();
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }
                });
            } else {
                ResponseHandler responseHandler = new ResponseHandler(ERROR_INTERNET);
                onServerResponseCallBack.onServerResponse(responseHandler);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes an Eligibility call. Responses go through handleEligibilityResponse, with
     * the usual offline and failure handling.
     */
    public static void getRequestToServerViewEligibility(Call<ViewApplicantsListDto.Eligibility> call, final onServerResponseCallBack onServerResponseCallBack) {
        try {
            if (ConnectivityReceiver.isConnected(mContext)) {

                call.enqueue(new Callback<ViewApplicantsListDto.Eligibility>() {
                    @Override
                    public void onResponse(Call<ViewApplicantsListDto.Eligibility> call, Response<ViewApplicantsListDto.Eligibility> response) {
                        // The Eligibility body's own httpCode and message are checked by
                        // handleEligibilityResponse, not those of the outer list DTO.
                        ResponseHandler responseHandler = handleEligibilityResponse(response);
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }

                    @Override
                    public void onFailure(Call<ViewApplicantsListDto.Eligibility> call, Throwable t) {
                        //Errors are due to bad network quality, failed to make connection with server, no response received etc
                        AppLogger.Logger.error(TAG, t.getMessage(), t);
                        ResponseHandler responseHandler = new ResponseHandler();
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }
                });
            } else {
                ResponseHandler responseHandler = new ResponseHandler(ERROR_INTERNET);
                onServerResponseCallBack.onServerResponse(responseHandler);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same order as handleApplicantsResponse, applied to the nested Eligibility body; its
     * data is returned as a JSON string.
     */
    static ResponseHandler handleEligibilityResponse(Response<ViewApplicantsListDto.Eligibility> response) {
        ResponseHandler mResponseHandler = new ResponseHandler();
        try {
            if (response == null) {
                throw new RuntimeException(mContext.getString(R.string.error_invalid_response));
            }
            if (!response.isSuccessful() || response.body() == null) {
                //HTTP error or empty body
                throw new RuntimeException(errorMessage(response));
            }

            ViewApplicantsListDto.Eligibility responseBodyDto = response.body();
            if (responseBodyDto.getHttpCode() != 200) {
                //Error message sent from server
                throw new RuntimeException(responseBodyDto.getMessage());
            }
            //Case when success is true
            mResponseHandler.setExecuted(true);
            mResponseHandler.setMessage(responseBodyDto.getMessage());

            if (responseBodyDto.getData() != null) {
                //Success with message and response key
                mResponseHandler.setValue(mGson.toJson(responseBodyDto.getData()));
            } else {
                //If success contains no value
                mResponseHandler.setValue(null);
            }
        } catch (Exception e) {
            mResponseHandler.setMessage(e.getMessage());
        }
        return mResponseHandler;
    }

    /**
     * Like handleApplicantsResponse, but the payload is the members field rather than data. A 200
     * reply with no members gives executed true and a null value.
     */
    static ResponseHandler handleMembersResponse(Response<ViewApplicantsListDto.Member> response) {
        ResponseHandler mResponseHandler = new ResponseHandler();
        try {
            if (response == null) {
                throw new RuntimeException(mContext.getString(R.string.error_invalid_response));
            }
            if (!response.isSuccessful() || response.body() == null) {
                //HTTP error or empty body
                throw new RuntimeException(errorMessage(response));
            }

            ViewApplicantsListDto.Member responseBodyDto = response.body();
            if (responseBodyDto.getHttpCode() != 200) {
                //Error message sent from server
                throw new RuntimeException(responseBodyDto.getMessage());
            }
            //Case when success is true
            mResponseHandler.setExecuted(true);
            mResponseHandler.setMessage(responseBodyDto.getMessage());

            if (responseBodyDto.getMembers() != null) {
                //Success with message and response key
                mResponseHandler.setValue(mGson.toJson(responseBodyDto.getMembers()));
            } else {
                //If success contains no value
                mResponseHandler.setValue(null);
            }
        } catch (Exception e) {
            mResponseHandler.setMessage(e.getMessage());
        }
        return mResponseHandler;
    }

    /**
     * Applies the same steps to MemberEvents bodies, whose payload also comes from getMembers.
     */
    static ResponseHandler handleMemberEventsResponse(Response<ViewApplicantsListDto.MemberEvents> response) {
        ResponseHandler mResponseHandler = new ResponseHandler();
        try {
            if (response == null) {
                throw new RuntimeException(mContext.getString(R.string.error_invalid_response));
            }
            if (!response.isSuccessful() || response.body() == null) {
                //HTTP error or empty body
                throw new RuntimeException(errorMessage(response));
            }

            ViewApplicantsListDto.MemberEvents responseBodyDto = response.body();
            if (responseBodyDto.getHttpCode() != 200) {
                //Error message sent from server
                throw new RuntimeException(responseBodyDto.getMessage());
            }
            //Case when success is true
            mResponseHandler.setExecuted(true);
            mResponseHandler.setMessage(responseBodyDto.getMessage());

            if (responseBodyDto.getMembers() != null) {
                //Success with message and response key
                mResponseHandler.setValue(mGson.toJson(responseBodyDto.getMembers()));
            } else {
                //If success contains no value
                mResponseHandler.setValue(null);
            }
        } catch (Exception e) {
            mResponseHandler.setMessage(e.getMessage());
        }
        return mResponseHandler;
    }


    /**
     * Takes a Member call. Responses go through handleMembersResponse.
     */
    public static void getRequestToServerMembers(Call<ViewApplicantsListDto.Member> call, final onServerResponseCallBack onServerResponseCallBack) {
        try {
            if (ConnectivityReceiver.isConnected(mContext)) {

                call.enqueue(new Callback<ViewApplicantsListDto.Member>() {
                    @Override
                    public void onResponse(Call<ViewApplicantsListDto.Member> call, Response<ViewApplicantsListDto.Member> response) {
                        // handleMembersResponse fills the handler, so executed is true only for an
                        // HTTP success with httpCode 200.
                        ResponseHandler responseHandler = handleMembersResponse(response);
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }

                    @Override
                    public void onFailure(Call<ViewApplicantsListDto.Member> call, Throwable t) {
                        //Errors are due to bad network quality, failed to make connection with server, no response received etc
                        AppLogger.Logger.error(TAG, t.getMessage(), t);
                        ResponseHandler responseHandler = new ResponseHandler();
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }
                });
            } else {
                ResponseHandler responseHandler = new ResponseHandler(ERROR_INTERNET);
                onServerResponseCallBack.onServerResponse(responseHandler);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes a MemberEvents call. Responses go through handleMemberEventsResponse.
     */
    public static void getRequestToServerMemberEvents(Call<ViewApplicantsListDto.MemberEvents> call, final onServerResponseCallBack onServerResponseCallBack) {
        try {
            if (ConnectivityReceiver.isConnected(mContext)) {

                call.enqueue(new Callback<ViewApplicantsListDto.MemberEvents>() {
                    @Override
                    public void onResponse(Call<ViewApplicantsListDto.MemberEvents> call, Response<ViewApplicantsListDto.MemberEvents> response) {
                        // Mapped by handleMemberEventsResponse, so the callback receives the
                        // events payload as JSON text in value.
                        ResponseHandler responseHandler = handleMemberEventsResponse(response);
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }

                    @Override
                    public void onFailure(Call<ViewApplicantsListDto.MemberEvents> call, Throwable t) {
                        //Errors are due to bad network quality, failed to make connection with server, no response received etc
                        AppLogger.Logger.error(TAG, t.getMessage(), t);
                        ResponseHandler responseHandler = new ResponseHandler();
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }
                });
            } else {
                ResponseHandler responseHandler = new ResponseHandler(ERROR_INTERNET);
                onServerResponseCallBack.onServerResponse(responseHandler);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For DeleteApplicants. The payload comes from getData.
     */
    static ResponseHandler handleDeleteApplicantsResponse(Response<ViewApplicantsListDto.DeleteApplicants> response) {
        ResponseHandler mResponseHandler = new ResponseHandler();
        try {
            if (response == null) {
                throw new RuntimeException(mContext.getString(R.string.error_invalid_response));
            }
            if (!response.isSuccessful() || response.body() == null) {
                //HTTP error or empty body
                throw new RuntimeException(errorMessage(response));
            }

            ViewApplicantsListDto.DeleteApplicants responseBodyDto = response.body();
            // A DeleteApplicants reply with HTTP 200 but an httpCode of, say, 404 fails here with
            // the server's message and no value.
            if (responseBodyDto.getHttpCode() != 200) {
                //Error message sent from server
                throw new RuntimeException(responseBodyDto.getMessage());
            }
            //Case when success is true
            mResponseHandler.setExecuted(true);
            mResponseHandler.setMessage(responseBodyDto.getMessage());

            if (responseBodyDto.getData() != null) {
                //Success with message and response key
                mResponseHandler.setValue(mGson.toJson(responseBodyDto.getData()));
            } else {
                //If success contains no value
                mResponseHandler.setValue(null);
            }
        } catch (Exception e) {
            mResponseHandler.setMessage(e.getMessage());
        }
        return mResponseHandler;
    }

    /**
     * Takes a DeleteApplicants call. Responses go through handleDeleteApplicantsResponse.
     */
    public static void getRequestToServerDeleteApplicants(Call<ViewApplicantsListDto.DeleteApplicants> call, final onServerResponseCallBack onServerResponseCallBack) {
        try {
            if (ConnectivityReceiver.isConnected(mContext)) {

                call.enqueue(new Callback<ViewApplicantsListDto.DeleteApplicants>() {
                    @Override
                    public void onResponse(Call<ViewApplicantsListDto.DeleteApplicants> call, Response<ViewApplicantsListDto.DeleteApplicants> response) {
                        // A successful delete still passes data through Gson, so callers get JSON
                        // text, or null when data is absent.
                        ResponseHandler responseHandler = handleDeleteApplicantsResponse(response);
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }

                    @Override
                    public void onFailure(Call<ViewApplicantsListDto.DeleteApplicants> call, Throwable t) {
                        //Errors are due to bad network quality, failed to make connection with server, no response received etc
                        AppLogger.Logger.error(TAG, t.getMessage(), t);
                        ResponseHandler responseHandler = new ResponseHandler();
                        onServerResponseCallBack.onServerResponse(responseHandler);
                    }
                });
            } else {
                ResponseHandler responseHandler = new ResponseHandler(ERROR_INTERNET);
                onServerResponseCallBack.onServerResponse(responseHandler);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
