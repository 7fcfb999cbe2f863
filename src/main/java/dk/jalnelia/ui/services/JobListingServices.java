package dk.jalnelia.ui.services;

import android.net.Uri;

import dk.jalnelia.ui.rest.dto.SearchApplicantDto;
import dk.jalnelia.ui.rest.responsemodel.ResponseCallBackHandler;
import dk.jalnelia.ui.rest.responsemodel.ResponseCallBackHandler2;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;

/**
 * Results come back through the callback argument rather than a return value, and the callback's
 * position varies by method.
 */
public interface JobListingServices {


    void login(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void forgotPassword(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void getInterest(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void getProfile(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void updateProfile(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void deleteProfile(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void viewProfile(ResponseCallBackHandler onServerResponseCallBack, @FieldMap Map<String, Object> map);

    /**
     * Methods taking ResponseCallBackHandler2 receive a ResponseHandler2, which also carries a
     * status code.
     */
    void actionWaitingListApi(ResponseCallBackHandler2 onServerResponseCallBack, @FieldMap Map<String, Object> map);

    void changeTeam(ResponseCallBackHandler2 onServerResponseCallBack, @FieldMap Map<String, Object> map);

    /**
     * category and location are arrays, so several values can be passed per filter.
     */
    void jobListing(ResponseCallBackHandler2 onServerResponseCallBack, int id, String[] category, String[] location, @FieldMap Map<String, Object> map);

    /**
     * Takes both a resume File and a Uri.
     */
    void applyJob(ResponseCallBackHandler2 onServerResponse, String actionID, String name, String email,
                  String phoneNumber, String experience, File resume, Uri uri);

    void locationListing(ResponseCallBackHandler2 onServerResponse, String name, String parent);

    void myTeamList(ResponseCallBackHandler2 onServerResponse, String page);

    /**
     * Here the callback comes last, unlike the methods above.
     */
    void viewMembers(String page, String team_id, ResponseCallBackHandler onServerResponseCallBack);

    /**
     * teams is a StringBuilder here, not a list as in createJob.
     */
    void calenderDataList(ResponseCallBackHandler2 onServerResponse, String month, String year, StringBuilder teams);

    void eventListing(ResponseCallBackHandler2 onServerResponse, String selectedDate, String team, String page, StringBuilder teams);

    void myEventListing(ResponseCallBackHandler2 onServerResponse, String selectedDate, String page, StringBuilder teams);

    void joinEventApi(ResponseCallBackHandler2 onServerResponseCallBack, @FieldMap Map<String, Object> map);

    /**
     * Most parameters are Strings, so swapped arguments such as sDate and eDate still compile.
     * Keep the order exact.
     */
    void createJob(ResponseCallBackHandler2 onServerResponse, ArrayList<String> teams, String title,
                   String description, String location, String sDate,
                   String eDate, String sTime, String eTime,
                   String stipend, String contact, String cat,
                   String tags, String status, File image);

    /**
     * Same parameters as createJob, with id inserted after teams.
     */
    void editJob(ResponseCallBackHandler2 onServerResponse, ArrayList<String> teams, String id,
                 String title, String description, String location,
                 String sDate, String eDate, String sTime,
                 String eTime, String stipend, String contact,
                 String cat, String tags, String status, File image);

    void viewMembersEvents(String fromPage, String page, StringBuilder teams, ResponseCallBackHandler onServerResponseCallBack);

    void viewApplicants(String flag, String page, ResponseCallBackHandler onServerResponseCallBack);

    void volunteersListing(ResponseCallBackHandler2 onServerResponse, String eventId, String page, String type);

    void leaveEventApi(ResponseCallBackHandler2 onServerResponseCallBack, @FieldMap Map<String, Object> params);

    void deleteJob(ResponseCallBackHandler2 onServerResponseCallBack, @FieldMap Map<String, Object> params);

    void searchApplicants(SearchApplicantDto search, ResponseCallBackHandler onServerResponseCallBack);

    void deleteApplicants(ArrayList<String> ids, String type, ResponseCallBackHandler onServerResponseCallBack);

    void UserEligibility(String type, String location, ResponseCallBackHandler onServerResponseCallBack);


}
