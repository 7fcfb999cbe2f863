/*
 * Issues the app's remote calls for jobs, events, teams, profiles and applicants. Each method
 * builds a Retrofit Call from the ApiClientInterface proxy made in the constructor and hands it to
 * one of the RestParser helpers. In the helper's callback, the method turns the returned value
 * into a typed model or plain text and then passes it to the caller's handler. Calls typed with
 * ResponseDtoData report through ResponseCallBackHandler2; those typed with ResponseDto or a
 * ViewApplicantsListDto type report through ResponseCallBackHandler. All methods share two Gson
 * instances, and which one parses depends on the method. If building or starting a call throws, a
 * non-null handler gets an empty handler object and the error is logged.
 */
package dk.jalnelia.ui.services.impl;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dk.jalnelia.ui.ApplicationInit;
import dk.jalnelia.ui.getResponse.Data;
import dk.jalnelia.ui.getResponse.DatesData;
import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.getResponse.EventResponse;
import dk.jalnelia.ui.getResponse.InterestListData;
import dk.jalnelia.ui.getResponse.InterestedModel;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.getResponse.ParticipantsResponse;
import dk.jalnelia.ui.getResponse.UserDetails;
import dk.jalnelia.ui.getResponse.UserTeam;
import dk.jalnelia.ui.getResponse.User_Data;
import dk.jalnelia.ui.rest.ApiClientInterface;
import dk.jalnelia.ui.rest.dto.ResponseDto;
import dk.jalnelia.ui.rest.dto.ResponseDtoData;
import dk.jalnelia.ui.rest.dto.RestParser;
import dk.jalnelia.ui.rest.dto.SearchApplicantDto;
import dk.jalnelia.ui.rest.dto.ViewApplicantsListDto;
import dk.jalnelia.ui.rest.responsemodel.ResponseCallBackHandler;
import dk.jalnelia.ui.rest.responsemodel.ResponseCallBackHandler2;
import dk.jalnelia.ui.rest.responsemodel.ResponseHandler;
import dk.jalnelia.ui.rest.responsemodel.ResponseHandler2;
import dk.jalnelia.ui.services.JobListingServices;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

import shiva.joshi.common.logger.AppLogger;

/**
 * Instances keep no per-request state: the only fields are the two Gson objects, the API proxy and
 * the log tag, all set up when the instance is created.
 */
public class JobListingServicesImpl implements JobListingServices {

    /**
     * Default Gson with no custom settings. myTeamList, eventListing, calenderDataList,
     * locationListing, myEventListing and volunteersListing parse with this one, so any settings
     * carried by the application's Gson do not apply to their results.
     */
    final GsonBuilder gsonBuilder = new GsonBuilder();
    final Gson gson = gsonBuilder.create();

    /**
     * Gson supplied by the application. Field initializers run before the constructor body, so the
     * null check there already sees this value. jobListing, login, getInterest, getProfile,
     * updateProfile, viewProfile, viewApplicants and searchApplicants parse with it, and the
     * Retrofit client is requested with it.
     */
    private Gson mGson = ApplicationInit.getMyApplicationInstance().getGsonBuilder();

    /**
     * Set once in the constructor; every method creates its Call from this proxy.
     */
    private ApiClientInterface mApiClientInterface;

    /**
     * Simple class name, passed to AppLogger with each caught exception.
     */
    private final static String TAG = JobListingServicesImpl.class.getSimpleName();

    /**
     * Fails fast by throwing RuntimeException when the application gives no Gson or no Retrofit
     * client, so any instance that finishes construction has its proxy set.
     */
    public JobListingServicesImpl() {
        if (mGson == null) {
            throw new RuntimeException("Gson object can not be empty");
        }
        Retrofit mRetrofit = ApplicationInit.getMyApplicationInstance()
                .getRetrofitClient(mGson);
        if (mRetrofit == null) {
            throw new RuntimeException("Retrofit object can not created");
        }
        // The proxy is created once here and reused by every request method below, so per-call
        // cost is only building the Call.
        this.mApiClientInterface = mRetrofit.create(ApiClientInterface.class);
    }


    /**
     * Requests one page of jobs filtered by job type ids, job week ids and the extra values in
     * param. An executed response has its value parsed with mGson into one JobListingData;
     * otherwise the response passes through as RestParser left it. The handler is called in both
     * cases without a null check, so it must be non-null on this path.
     */
    @Override
    public void jobListing(ResponseCallBackHandler2 responseCallBackHandler, int page, String[] jobtypeid,String[] jobweekid,Map<String,Object>param) {

        try {
            Call<ResponseDtoData> call = mApiClientInterface
                    .getJobs(page,jobtypeid,jobweekid,param);
            RestParser.getRequestToServer2(call, response -> {
                // isExecuted gates the parse. A response that was not executed keeps its original
                // value, so the handler must check isExecuted before casting getValue to
                // JobListingData.
                if (response.isExecuted()) {
                    // The value is turned back into text and read again by Gson, so its toString
                    // must yield JSON for the target type; if it does not, fromJson throws inside
                    // this callback.
                    String res = response.getValue().toString();
                    JobListingData dataResponse = mGson.fromJson(res, new TypeToken<JobListingData>() {
                    }.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Fetches eligibility for a user and team through the Eligibility-specific parser. No model is
     * parsed: an executed value is replaced by its own string form, so the handler receives text.
     */
    @Override
    public void UserEligibility(String userId,String teamId, ResponseCallBackHandler responseCallBackHandler) {

        try {
            Call<ViewApplicantsListDto.Eligibility> call = mApiClientInterface
                    .getUserEligibility(userId,teamId);
            RestParser.getRequestToServerViewEligibility(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();


                    response.setValue(res);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Loads the teams of one user with the default gson. The handler may cast getValue to
     * ArrayList of UserTeam only when isExecuted is true.
     */
    @Override
    public void myTeamList(ResponseCallBackHandler2 responseCallBackHandler, String userId) {

        try {
            Call<ResponseDtoData> call = mApiClientInterface
                    .getUserTeam(userId);
            RestParser.getRequestToServer2(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();
                    // The anonymous TypeToken subclass keeps the element type UserTeam, which
                    // ArrayList.class alone would lose; with a raw list, Gson would build generic
                    // map objects instead of UserTeam elements.
                    ArrayList<UserTeam> dataResponse = gson.fromJson(res, new TypeToken<ArrayList<UserTeam>>() {
                    }.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Sends param to setChangeTeam and forwards the response untouched, so the value is whatever
     * getRequestToServer2 set.
     */
    @Override
    public void changeTeam(ResponseCallBackHandler2 responseCallBackHandler, Map<String,Object> param) {

        try {
            Call<ResponseDtoData> call = mApiClientInterface
                    .setChangeTeam(param);
            RestParser.getRequestToServer2(call, response -> {
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }


    /**
     * Fetches events for a user, team and date, narrowed by the locations text; the StringBuilder
     * is handed to getEvents as it is. Executed responses become an ArrayList of EventResponse
     * parsed with the default gson.
     */
    @Override
    public void eventListing(ResponseCallBackHandler2 responseCallBackHandler, String userId, String teamId, String date,
                             StringBuilder locations) {

        try {
            Call<ResponseDtoData> call = mApiClientInterface
                    .getEvents(userId, teamId, date, locations);
            RestParser.getRequestToServer2(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();



                    ArrayList<EventResponse> dataResponse = gson.fromJson(res, new TypeToken<ArrayList<EventResponse>>() {}.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }


    /**
     * Calls getCalendarEventCount with the same user, team and locations inputs as eventListing
     * but without a date. Executed responses are parsed into an ArrayList of DatesData.
     */
    @Override
    public void calenderDataList(ResponseCallBackHandler2 responseCallBackHandler, String userId, String teamId, StringBuilder locations) {

        try {
            Call<ResponseDtoData> call = mApiClientInterface
                    .getCalendarEventCount(userId, teamId, locations);
            RestParser.getRequestToServer2(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();
                    ArrayList<DatesData> dataResponse = gson.fromJson(res, new TypeToken<ArrayList<DatesData>>() {
                    }.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Calls getLocationEvents for a user and team and parses each entry into the nested
     * JobListingData.Jobtype_ type, so the entries carry only that type's fields.
     */
    @Override
    public void locationListing(ResponseCallBackHandler2 responseCallBackHandler, String userId, String teamId) {

        try {
            Call<ResponseDtoData> call = mApiClientInterface
                    .getLocationEvents(userId, teamId);
            RestParser.getRequestToServer2(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();
                    ArrayList<JobListingData.Jobtype_> dataResponse = gson.fromJson(res, new TypeToken<ArrayList<JobListingData.Jobtype_>>() {
                    }.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Follows the same flow as eventListing without a date, calling getMyEvents. The declared
     * target is List of EventData, which Gson fills with an ArrayList.
     */
    @Override
    public void myEventListing(ResponseCallBackHandler2 responseCallBackHandler, String userId, String teamId, StringBuilder locations) {

        try {
            Call<ResponseDtoData> call = mApiClientInterface
                    .getMyEvents(userId, teamId, locations);
            RestParser.getRequestToServer2(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();
                    List<EventData> dataResponse = gson.fromJson(res, new TypeToken<List<EventData>>() {
                    }.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Fetches the participants of one event for a user and team. Unlike the list calls above, the
     * result is a single ParticipantsResponse object rather than a list.
     */
    @Override
    public void volunteersListing(ResponseCallBackHandler2 responseCallBackHandler, String eventId, String userId, String teamId) {

        try {
            Call<ResponseDtoData> call = mApiClientInterface
                    .getVolunteers(eventId, userId, teamId);
            RestParser.getRequestToServer2(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();

                    ParticipantsResponse dataResponse = gson.fromJson(res, new TypeToken<ParticipantsResponse>() {
                    }.getType());
                    response.setValue(dataResponse);
                }

                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Sends param to joinEvent and forwards the response unchanged; the handler interprets the
     * value itself.
     */
    @Override
    public void joinEventApi(ResponseCallBackHandler2 responseCallBackHandler, Map<String,Object> param) {

        try {

            Call<ResponseDtoData> call = mApiClientInterface
                    .joinEvent(param);
            RestParser.getRequestToServer2(call, response -> {
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Leaving an event is the only call here that goes through getRequestToServer2Code. An
     * executed value is replaced by its string form before the handler runs.
     */
    @Override
    public void leaveEventApi(ResponseCallBackHandler2 responseCallBackHandler, Map<String,Object> param) {

        try {

            Call<ResponseDtoData> call = mApiClientInterface
                    .leaveEvent(param);
            RestParser.getRequestToServer2Code(call, response -> {
                if (response.isExecuted()) {
                          String res = response.getValue().toString();


                    response.setValue(res);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Sends param to waitingListEvent and forwards the response unchanged.
     */
    @Override
    public void actionWaitingListApi(ResponseCallBackHandler2 responseCallBackHandler, Map<String,Object> param) {

        try {

            Call<ResponseDtoData> call = mApiClientInterface
                    .waitingListEvent(param);
            RestParser.getRequestToServer2(call, response -> {
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Sends a job application as a multipart request with one optional image part and five
     * text/plain parts. The text parts are built before the try, so anything they throw reaches
     * the caller instead of the handler.
     */
    @Override
    public void applyJob(ResponseCallBackHandler2 responseCallBackHandler,String name,String email,String phoneNumber, String message, String jobId, File image,Uri uri) {
        // Stays null when the image part cannot be built, and is passed as null to
        // applyJobWithImage.
        MultipartBody.Part imageBody = null;
        // Only IllegalArgumentException is caught here, in which case the application continues
        // without an image. Any other exception from building the part is not caught here and
        // reaches the caller.
        try {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"),image);
            // The form field is named image and reuses the file's own name; for example, photo.jpg
            // is sent with filename photo.jpg and type image/jpg whatever its real format.
            imageBody = MultipartBody.Part.createFormData("image", image.getName(), requestFile);
        }catch (IllegalArgumentException e){
            // no image is sent
        }

        // Each field becomes its own text/plain body. They are passed positionally to
        // applyJobWithImage, so the argument order below must match that method's parameter list.
        RequestBody name_ = RequestBody.create(MediaType.parse("text/plain"),  name);
        RequestBody email_ = RequestBody.create(MediaType.parse("text/plain"),  email);
        RequestBody phoneNumber_ = RequestBody.create(MediaType.parse("text/plain"),  phoneNumber);
        RequestBody message_ = RequestBody.create(MediaType.parse("text/plain"),  message);
        RequestBody jobId_ = RequestBody.create(MediaType.parse("text/plain"),  jobId);


        try {

            Call<ResponseDtoData> call = mApiClientInterface
                    .applyJobWithImage(imageBody,name_,email_,phoneNumber_,message_,jobId_);
            RestParser.getRequestToServer2(call, response -> {
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Sends the login values. An executed value is parsed with mGson into UserDetails; the handler
     * type is ResponseCallBackHandler because the call is typed with ResponseDto.
     */
    @Override
    public void login(ResponseCallBackHandler responseCallBackHandler, Map<String, Object> param) {
        try {
            Call<ResponseDto> call = mApiClientInterface.login(param);

            RestParser.getRequestToServer(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();

                    UserDetails dataResponse = mGson.fromJson(res, new TypeToken<UserDetails>() {
                    }.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }


    /**
     * Same flow as login, with the executed value parsed into InterestedModel.
     */
    @Override
    public void getInterest(ResponseCallBackHandler responseCallBackHandler,Map<String,Object> param) {
        try {

            Call<ResponseDto> call = mApiClientInterface.getInterest(param);
            RestParser.getRequestToServer(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();

                    InterestedModel dataResponse = mGson.fromJson(res, new TypeToken<InterestedModel>() {
                    }.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Same flow as login, with the executed value parsed into User_Data.
     */
    @Override
    public void getProfile(ResponseCallBackHandler responseCallBackHandler,Map<String,Object> param) {
        try {

            Call<ResponseDto> call = mApiClientInterface.getProfile(param);
            RestParser.getRequestToServer(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();

                    User_Data dataResponse = mGson.fromJson(res, new TypeToken<User_Data>() {
                    }.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Sends the changed profile values and parses the reply into UserDetails, the same model login
     * yields, so the handler can treat both results alike.
     */
    @Override
    public void updateProfile(ResponseCallBackHandler responseCallBackHandler,Map<String,Object> param) {
        try {

            Call<ResponseDto> call = mApiClientInterface.updateProfile(param);
            RestParser.getRequestToServer(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();

                    UserDetails dataResponse = mGson.fromJson(res, new TypeToken<UserDetails>() {
                    }.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * No model is parsed: an executed value is replaced by its string form, and a non-executed
     * response passes through as is.
     */
    @Override
    public void deleteProfile(ResponseCallBackHandler responseCallBackHandler,Map<String,Object> param) {
        try {

            Call<ResponseDto> call = mApiClientInterface.deleteProfile(param);
            RestParser.getRequestToServer(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();

                    response.setValue(res);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Parses an executed value with mGson into InterestListData.
     */
    @Override
    public void viewProfile(ResponseCallBackHandler responseCallBackHandler,Map<String,Object> param) {
        try {

            Call<ResponseDto> call = mApiClientInterface.viewProfile(param);
            RestParser.getRequestToServer(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();

                    InterestListData dataResponse = mGson.fromJson(res, new TypeToken<InterestListData>() {
                    }.getType());
                    response.setValue(dataResponse);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Creates a job as a multipart request with one text/plain part per field, one per job week,
     * and an optional image. Everything before the try, including the jobWeeks loop, runs
     * unguarded: a null jobWeeks throws at size() and reaches the caller, and the handler is not
     * called.
     */
    @Override
    public void createJob(ResponseCallBackHandler2 responseCallBackHandler,ArrayList<String> jobWeeks,String title,String status, String jobType, String hours, String description,
                          String startDate, String endDate, String teamLeader, String organisationId, String teamName,
                          String demands, String teamId,File image) {

        // A LinkedHashMap keeps the parts in insertion order. Each jobWeeks entry becomes a
        // text/plain part under its own jobweeks[i] key, so none replaces another.
        Map<String, RequestBody> params = new LinkedHashMap<>();
        RequestBody val_Body;
        // For jobWeeks ["1", "3"], the map holds jobweeks[0] = "1" and jobweeks[1] = "3". An empty
        // list adds no entries, so no jobweeks parts are sent.
        for (int i = 0; i <jobWeeks.size() ; i++) {
            val_Body = RequestBody.create(MediaType.parse("text/plain"),  jobWeeks.get(i));
            params.put("jobweeks[" + i + "]", val_Body);
        }
        // imageBody starts as null. Without a file (null) or when building the image part fails,
        // the job is still sent, with null in the image slot.
        MultipartBody.Part imageBody = null;
        // Unlike applyJob, NullPointerException is caught as well, so a null image simply leaves
        // imageBody null.
        try {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"),image);
            imageBody = MultipartBody.Part.createFormData("image", image.getName(), requestFile);
         }catch (IllegalArgumentException | NullPointerException e){
            // no image is sent
        }


        // These text parts are built before the try, so an exception from any of them reaches the
        // caller rather than the handler.
        RequestBody title_ = RequestBody.create(MediaType.parse("text/plain"),  title);
        RequestBody status_ = RequestBody.create(MediaType.parse("text/plain"),  status);
        RequestBody jobType_ = RequestBody.create(MediaType.parse("text/plain"),  jobType);
        RequestBody hours_ = RequestBody.create(MediaType.parse("text/plain"),  hours);
        RequestBody description_ = RequestBody.create(MediaType.parse("text/plain"),  description);
        RequestBody startDate_ = RequestBody.create(MediaType.parse("text/plain"),  startDate);
        RequestBody endDate_ = RequestBody.create(MediaType.parse("text/plain"),  endDate);
        RequestBody teamLeader_ = RequestBody.create(MediaType.parse("text/plain"),  teamLeader);
        // organisationId_ is filled from a fixed value, not from the organisationId parameter.
        RequestBody organisationId_=null;
        try {
             organisationId_ = RequestBody.create(MediaType.parse("text/plain"), "fre");
        }catch (NullPointerException e){

        }
        RequestBody teamName_ = RequestBody.create(MediaType.parse("text/plain"),  teamName);
        RequestBody demands_ = RequestBody.create(MediaType.parse("text/plain"),  demands);
        RequestBody teamId_ = RequestBody.create(MediaType.parse("text/plain"),  teamId);


        try {

            // Arguments are positional: twelve text parts from title to teamId, then the jobweeks
            // map, then the image part. Reordering any of them changes which server field gets
            // which value.
            Call<ResponseDtoData> call = mApiClientInterface
                    .addJobs(title_,status_,
                            jobType_,
                            hours_,
                            description_,
                            startDate_,
                            endDate_,
                            teamLeader_,
                            organisationId_,
                            teamName_,
                            demands_,
                            teamId_,
                            params,
                            imageBody
                    );
            // The response is forwarded unchanged; the handler reads whatever getRequestToServer2
            // stored as the value.
            RestParser.getRequestToServer2(call, response -> {
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Uses the same multipart assembly as createJob with an extra jobId part, so editJobs takes
     * thirteen text parts before the jobweeks map and the image. A null jobWeeks throws to the
     * caller here too.
     */
    @Override
    public void editJob(ResponseCallBackHandler2 responseCallBackHandler, ArrayList<String>jobWeeks,String title, String status, String jobType, String hours, String description, String startDate, String endDate, String teamLeader, String organisationId,String teamName, String demands,String jobId, String teamId, File image) {
        // Entries of jobWeeks are the ones sent under the jobweeks[i] keys.
        Map<String, RequestBody> params = new LinkedHashMap<>();
        RequestBody val_Body;
        for (int i = 0; i <jobWeeks.size() ; i++) {
            val_Body = RequestBody.create(MediaType.parse("text/plain"), jobWeeks.get(i));
            params.put("jobweeks[" + i + "]", val_Body);

        }
        // imageBody starts as null. Without a file (null) or when building the image part from
        // image fails, the edit is still sent, with null in the image slot.
        MultipartBody.Part imageBody = null;
        try {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"),image);
            imageBody = MultipartBody.Part.createFormData("image", image.getName(), requestFile);
        }catch (IllegalArgumentException | NullPointerException e){
            // no image is sent
        }


        // Built before the try like in createJob, so a throw from these reaches the caller instead
        // of the handler.
        RequestBody title_ = RequestBody.create(MediaType.parse("text/plain"),  title);
        RequestBody status_ = RequestBody.create(MediaType.parse("text/plain"),  status);
        RequestBody jobType_ = RequestBody.create(MediaType.parse("text/plain"),  jobType);
        RequestBody hours_ = RequestBody.create(MediaType.parse("text/plain"),  hours);
        RequestBody description_ = RequestBody.create(MediaType.parse("text/plain"),  description);
        RequestBody startDate_ = RequestBody.create(MediaType.parse("text/plain"),  startDate);
        RequestBody endDate_ = RequestBody.create(MediaType.parse("text/plain"),  endDate);
        RequestBody teamLeader_ = RequestBody.create(MediaType.parse("text/plain"),  teamLeader);
        RequestBody jobId_ = RequestBody.create(MediaType.parse("text/plain"),  jobId);
        RequestBody teamId_ = RequestBody.create(MediaType.parse("text/plain"),  teamId);
        // organisationId_ is filled from the same fixed value as in createJob, not from a parameter.
        RequestBody organisationId_=null;
        try {
             organisationId_ = RequestBody.create(MediaType.parse("text/plain"), "fre");
        }catch (NullPointerException e){

        }
        RequestBody teamName_ = RequestBody.create(MediaType.parse("text/plain"),  teamName);
        RequestBody demands_ = RequestBody.create(MediaType.parse("text/plain"),  demands);

        try {

            // jobId_ comes right before teamId_ here, after demands_, which is the only place the
            // argument order differs from addJobs.
            Call<ResponseDtoData> call = mApiClientInterface
                    .editJobs(title_,
                            status_,
                            jobType_,
                            hours_,
                            description_,
                            startDate_,
                            endDate_,
                            teamLeader_,
                            organisationId_,
                            teamName_,
                            demands_,
                            jobId_,
                            teamId_,
                            params,
                            imageBody
                    );
            RestParser.getRequestToServer2(call, response -> {
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Sends param to deleteJob and replaces an executed value with its string form before calling
     * the handler.
     */
    @Override
    public void deleteJob(ResponseCallBackHandler2 responseCallBackHandler, Map<String, Object> param) {
        try {

            Call<ResponseDtoData> call = mApiClientInterface.deleteJob(param);
            RestParser.getRequestToServer2(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();

                    response.setValue(res);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler2());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Lists applicants of a job for a team leader. The value is parsed with mGson into Data only
     * when the response is executed and carries a value; otherwise it reaches the handler
     * unchanged, so a null value stays null.
     */
    @Override
    public void viewApplicants(String teamLeaderId, String jobId,ResponseCallBackHandler responseCallBackHandler) {

        try {
            Call<ViewApplicantsListDto> call = mApiClientInterface
                    .viewApplicants(teamLeaderId,jobId);
            RestParser.getRequestToServerViewApplicants(call, response -> {
                if (response.isExecuted() && response.getValue() != null) {
                    String res = response.getValue().toString();
                    Data dataResponse = mGson.fromJson(res, new TypeToken<Data>() {
                    }.getType());
                    response.setValue(dataResponse);
                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Sends the map from getFieldsMap and parses the reply into Data, like viewApplicants. Only
     * isExecuted is checked here, so an executed response must carry a non-null value before
     * toString is called.
     */
    @Override
    public void searchApplicants(SearchApplicantDto searchApplicantDto, ResponseCallBackHandler responseCallBackHandler) {

        try {
            Call<ViewApplicantsListDto> call = mApiClientInterface
                    .searchApplicants(searchApplicantDto.getFieldsMap());
            RestParser.getRequestToServerViewApplicants(call, response -> {
                if (response.isExecuted() ) {
                    String res = response.getValue().toString();
                    Data dataResponse = mGson.fromJson(res, new TypeToken<Data>() {
                    }.getType());
                    response.setValue(dataResponse);
                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }


    /**
     * Sends the applicant ids together with the team leader id through the delete-applicants
     * parser; an executed value becomes its string form.
     */
    @Override
    public void deleteApplicants(ArrayList<String> ids,String teamLeaderId, ResponseCallBackHandler responseCallBackHandler) {

        try {
            Call<ViewApplicantsListDto.DeleteApplicants> call = mApiClientInterface
                    .deleteApplicants(ids,teamLeaderId);
            RestParser.getRequestToServerDeleteApplicants(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();


                    response.setValue(res);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Reuses the ViewApplicantsListDto call type and its parser. No model is parsed; an executed
     * value becomes text.
     */
    @Override
    public void forgotPassword(ResponseCallBackHandler responseCallBackHandler,Map<String, Object> param) {

        try {
            Call<ViewApplicantsListDto> call = mApiClientInterface
                    .forgotPass(param);
            RestParser.getRequestToServerViewApplicants(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();


                      response.setValue(res);

                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Lists members for a user and team. Like viewApplicants, it converts only when the response
     * is executed and has a non-null value, but to text rather than a model.
     */
    @Override
    public void viewMembers(String userId, String teamId, ResponseCallBackHandler responseCallBackHandler) {

        try {
            Call<ViewApplicantsListDto.Member> call = mApiClientInterface
                    .viewMembers(userId,teamId);
            RestParser.getRequestToServerMembers(call, response -> {
                if (response.isExecuted() && response.getValue() != null) {
                    String res = response.getValue().toString();

                    response.setValue(res);
                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Takes inputs like myEventListing but keyed by memberNumber instead of a user id, and reports
     * through ResponseCallBackHandler rather than the ResponseCallBackHandler2 type.
     */
    @Override
    public void viewMembersEvents(String memberNumber, String teamId,StringBuilder locations, ResponseCallBackHandler responseCallBackHandler) {

        try {

            Call<ViewApplicantsListDto.MemberEvents> call = mApiClientInterface
                    .getMemberEvents(memberNumber,teamId,locations);
            // This call goes through getRequestToServerMemberEvents. On success the value becomes the
            // body text.
            RestParser.getRequestToServerMemberEvents(call, response -> {
                if (response.isExecuted()) {
                    String res = response.getValue().toString();

                    response.setValue(res);
                }
                responseCallBackHandler.returnResponse(response);

            });

        } catch (Exception e) {
            if (responseCallBackHandler != null)
                responseCallBackHandler.returnResponse(new ResponseHandler());
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }
}
