/*
 * Declares the app's server calls for login, profiles, teams, jobs, events, applicants and
 * volunteers. Every method returns void, so its outcome reaches the caller only through the
 * callback argument. The first seven calls and the member, applicant and eligibility calls report
 * through a ResponseHandler; the rest use a ResponseHandler2, which also carries a status code.
 * Many calls take their request fields as a String-to-Object map marked with Retrofit's @FieldMap,
 * while others take typed arguments. The callback is usually the first argument but comes last in
 * the member, applicant and eligibility calls.
 */
package dk.jalnelia.ui.services;

import android.net.Uri;

import dk.jalnelia.ui.rest.dto.SearchApplicantDto;
import dk.jalnelia.ui.rest.responsemodel.ResponseCallBackHandler;
import dk.jalnelia.ui.rest.responsemodel.ResponseCallBackHandler2;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;

public interface JobListingServices {


    /**
     * The compiler checks neither the keys nor the value types in the map, so the field names must
     * match what the server expects.
     */
    void login(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void forgotPassword(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void getInterest(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void getProfile(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void updateProfile(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void deleteProfile(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void viewProfile(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    /**
     * Uses ResponseCallBackHandler2, so the caller also gets a status code, and passing a
     * ResponseCallBackHandler does not compile.
     */
    void actionWaitingListApi(ResponseCallBackHandler2 onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void changeTeam(ResponseCallBackHandler2 onServerResponseCallBack, @FieldMap Map<String, Object> map);

    /**
     * jobTypes and jobWeeks are arrays, so several values can be passed per filter.
     */
    void jobListing(ResponseCallBackHandler2 onServerResponseCallBack, int page, String[] jobTypes, String[] jobWeeks, @FieldMap Map<String, Object> map);

    /**
     * Takes both an image File and a Uri.
     */
    void applyJob(ResponseCallBackHandler2 onServerResponse, String name, String email, String phoneNumber,
                  String message, String jobId, File image, Uri uri);

    void locationListing(ResponseCallBackHandler2 onServerResponse, String userId, String teamId);

    void myTeamList(ResponseCallBackHandler2 onServerResponse, String userId);

    /**
     * The callback comes last here, unlike in the calls above, and receives a plain
     * ResponseHandler without a status code.
     */
    void viewMembers(String userId, String teamId, ResponseCallBackHandler onServerResponseCallBack);

    /**
     * locations is a StringBuilder of comma-separated ids, not a list as the job weeks of createJob.
     */
    void calenderDataList(ResponseCallBackHandler2 onServerResponse, String userId, String teamId, StringBuilder locations);

    /**
     * Same arguments as myEventListing plus a date String, whose format the signature leaves open.
     */
    void eventListing(ResponseCallBackHandler2 onServerResponse, String userId, String teamId, String date, StringBuilder locations);

    void myEventListing(ResponseCallBackHandler2 onServerResponse, String userId, String teamId, StringBuilder locations);

    /**
     * Joining an event is sent as a field map, while the event listings take typed arguments.
     */
    void joinEventApi(ResponseCallBackHandler2 onServerResponseCallBack, @FieldMap Map<String, Object> map);

    /**
     * Most parameters are Strings, so swapped arguments such as startDate and endDate still
     * compile. Keep the order exact.
     */
    void createJob(ResponseCallBackHandler2 onServerResponse, ArrayList<String> jobWeeks, String title,
                   String status, String jobType, String hours,
                   String description, String startDate, String endDate,
                   String teamLeader, String organisationId, String teamName,
                   String demands, String teamId, File image);

    /**
     * Same parameters as createJob, with jobId inserted before teamId.
     */
    void editJob(ResponseCallBackHandler2 onServerResponse, ArrayList<String> jobWeeks, String title,
                 String status, String jobType, String hours,
                 String description, String startDate, String endDate,
                 String teamLeader, String organisationId, String teamName,
                 String demands, String jobId, String teamId, File image);

    /**
     * Takes a member number rather than a user id, plus a locations builder like the event
     * listings.
     */
    void viewMembersEvents(String memberNumber, String teamId, StringBuilder locations, ResponseCallBackHandler onServerResponseCallBack);

    void viewApplicants(String teamLeaderId, String jobId, ResponseCallBackHandler onServerResponseCallBack);

    void volunteersListing(ResponseCallBackHandler2 onServerResponse, String eventId, String userId, String teamId);

    /**
     * Mirrors joinEventApi, taking a field map and a ResponseHandler2 callback.
     */
    void leaveEventApi(ResponseCallBackHandler2 onServerResponseCallBack, @FieldMap Map<String, Object> params);

    /**
     * Deleting a job takes a field map, unlike createJob and editJob, which take every field as a
     * separate argument.
     */
    void deleteJob(ResponseCallBackHandler2 onServerResponseCallBack, @FieldMap Map<String, Object> params);

    /**
     * The search criteria come bundled in a SearchApplicantDto instead of a map or separate
     * arguments.
     */
    void searchApplicants(SearchApplicantDto search, ResponseCallBackHandler onServerResponseCallBack);

    /**
     * Takes a list of ids, so several applicants go in one call together with the team leader id.
     */
    void deleteApplicants(ArrayList<String> ids, String teamLeaderId, ResponseCallBackHandler onServerResponseCallBack);

    /**
     * Callers must use the capitalised name, which differs from the other methods.
     */
    void UserEligibility(String userId, String teamId, ResponseCallBackHandler onServerResponseCallBack);


}
