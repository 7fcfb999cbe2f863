/*
 * Declares the server endpoints as a Retrofit service. Each method returns a Call that sends the
 * request when executed or enqueued and converts the reply into the named DTO type. Paths are
 * relative, so they resolve against BASE_URL, which must end in a slash for that to work.
 * Form-encoded POSTs take a field map, such as one built by FieldMapHelper. Multipart methods take
 * each text value as a RequestBody and the upload as a ready-made MultipartBody.Part.
 */
package dk.jalnelia.ui.rest;

import dk.jalnelia.ui.rest.dto.ResponseDto;
import dk.jalnelia.ui.rest.dto.ResponseDtoData;
import dk.jalnelia.ui.rest.dto.ViewApplicantsListDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiClientInterface {

    String BASE_URL = "https://www.app.example/";

    @GET("applicants/search_applicants")
    Call<ViewApplicantsListDto> searchApplicants(@QueryMap HashMap<String, Object> requestList);

    @POST("admin/Api/V1/jobs/getjobs")
    @FormUrlEncoded
    Call<ResponseDtoData> getJobs(@Field("page") int id, @Field("jobtype[]") String[] jobType, @Field("jobweeks[]") String[] jobWeeks, @FieldMap Map<String, Object> value);

    @POST("Api/applyforjob")
    @FormUrlEncoded
    Call<ResponseDto> applyJobs(@FieldMap Map<String, Object> value);

    @GET("admin/Api/V1/users/member_event")
    Call<ViewApplicantsListDto.MemberEvents> getMemberEvents(@Query("member_number") String member_number,@Query("team_id")  String team_id,@Query("locations")  StringBuilder locations);

    @FormUrlEncoded
    @POST("users/forgot_password")
    Call<ViewApplicantsListDto> forgotPass(@FieldMap Map<String, Object> value);

    @GET("admin/Api/V1/events/get_team_event_by_day")
    Call<ResponseDtoData> getEvents(@Query("user_id") String user_id,@Query("team_id")  String team_id,@Query("date")  String date, @Query("locations")  StringBuilder locations);

    @Multipart
    @POST("admin/Api/V1/jobs/edit_job")
    Call<ResponseDtoData> editJobs(@Part("title") RequestBody title,
                                   @Part("status") RequestBody status,
                                   @Part("jobtype") RequestBody jobtype,
                                   @Part("hours") RequestBody hours,
                                   @Part("description") RequestBody description,
                                   @Part("startdate") RequestBody startdate,
                                   @Part("enddate") RequestBody enddate,
                                   @Part("team_leader") RequestBody team_leader,
                                   @Part("organisation_id") RequestBody organisation_id,
                                   @Part("team_name") RequestBody team_name,
                                   @Part("demands") RequestBody demands,
                                   @Part("job_id") RequestBody job_id,
                                   @Part("team_id") RequestBody team_id,
                                   @PartMap Map<String, RequestBody> value,
                                   @Part MultipartBody.Part file);


    @Multipart
    @POST("admin/Api/V1/jobs/add_job")
    Call<ResponseDtoData> addJobs(@Part("title") RequestBody title,
                                  @Part("status") RequestBody status,
                                  @Part("jobtype") RequestBody jobtype,
                                  @Part("hours") RequestBody hours,
                                  @Part("description") RequestBody description,
                                  @Part("startdate") RequestBody startdate,
                                  @Part("enddate") RequestBody enddate,
                                  @Part("team_leader") RequestBody team_leader,
                                  @Part("organisation_id") RequestBody organisation_id,
                                  @Part("team_name") RequestBody team_name,
                                  @Part("demands") RequestBody demands,
                                  @Part("team_id") RequestBody team_id,
                                  @PartMap Map<String, RequestBody> value,
                                  @Part MultipartBody.Part file);


    @GET("admin/Api/V1/jobs/{teamlead}/{jobId}")
    Call<ViewApplicantsListDto> viewApplicants(@Path("teamlead") String teamlead, @Path("jobId") String jobId);

    @GET("admin/Api/V1/events/my_events")
    Call<ResponseDtoData> getMyEvents(@Query("user_id") String user_id,@Query("team_id")  String team_id, @Query("locations")  StringBuilder locations);

    @Multipart
    @POST("admin/Api/V1/jobs/applyforjob")
    Call<ResponseDtoData> applyJobWithImage(@Part MultipartBody.Part file,
                                            @Part("name") RequestBody name,
                                            @Part("email") RequestBody email,
                                            @Part("phonenumber") RequestBody phonenumber,
                                            @Part("message") RequestBody message,
                                            @Part("job_id") RequestBody job_id );

    @GET("admin/Api/V1/users/team_members")
    Call<ViewApplicantsListDto.Member> viewMembers(@Query("user_id") String user_id,@Query("team_id")  String team_id);

    /**
     * The Crew endpoints reply with ResponseDto, while the admin/Api/V1 endpoints mostly reply
     * with ResponseDtoData or a ViewApplicantsListDto type.
     */
    @FormUrlEncoded
    @POST("Crew/Login")
    Call<ResponseDto> login(@FieldMap Map<String, Object> value);

    @POST("Crew/viewProfile")
    @FormUrlEncoded
    Call<ResponseDto> viewProfile(@FieldMap Map<String, Object> value);

    @POST("Crew/api_get_profile_and_interest")
    @FormUrlEncoded
    Call<ResponseDto> getProfile(@FieldMap Map<String, Object> value);

    @POST("Crew/update_profile_and_interest")
    @FormUrlEncoded
    Call<ResponseDto> updateProfile(@FieldMap Map<String, Object> value);

    @POST("Crew/interest_listing_api")
    @FormUrlEncoded
    Call<ResponseDto> getInterest(@FieldMap Map<String, Object> value);

    // Team
    @GET("admin/Api/V1/teams/my_teams")
    Call<ResponseDtoData> getUserTeam(@Query("user_id") String user_id);

    /**
     * Takes the same user, team and locations parameters as getMyEvents.
     */
    @GET("admin/Api/V1/events/get_calendar_event_count")
    Call<ResponseDtoData> getCalendarEventCount(@Query("user_id") String user_id,@Query("team_id")  String team_id, @Query("locations")  StringBuilder locations);

    @GET("admin/Api/V1/teams/team_eligibility")
    Call<ViewApplicantsListDto.Eligibility> getUserEligibility(@Query("user_id") String user_id, @Query("team_id") String team_id);

    @POST("admin/Api/V1/teams/change_team")
    @FormUrlEncoded
    Call<ResponseDtoData> setChangeTeam(@FieldMap Map<String, Object> value);

    @POST("Crew/delete_user")
    @FormUrlEncoded
    Call<ResponseDto> deleteProfile(@FieldMap Map<String, Object> value);

    @FormUrlEncoded
    @POST("admin/Api/V1/jobs/delete_job")
    Call<ResponseDtoData> deleteJob(@FieldMap Map<String, Object> value);

    @FormUrlEncoded
    @POST("admin/Api/V1/jobs/delete_applicants/")
    Call<ViewApplicantsListDto.DeleteApplicants> deleteApplicants(@Field("ids[]") ArrayList<String> ids, @Field("tl_id") String tl_id);

    /**
     * The join, leave and waiting-list event actions all post a form field map and receive
     * ResponseDtoData.
     */
    @POST("admin/Api/V1/events/join_event")
    @FormUrlEncoded
    Call<ResponseDtoData> joinEvent(@FieldMap Map<String, Object> value);

    @POST("admin/Api/V1/events/leave_event")
    @FormUrlEncoded
    Call<ResponseDtoData> leaveEvent(@FieldMap Map<String, Object> value);

    @POST("admin/Api/V1/events/event_waitinglist_action")
    @FormUrlEncoded
    Call<ResponseDtoData> waitingListEvent(@FieldMap Map<String, Object> value);

    @GET("admin/Api/V1/events/get_event_volunteers")
    Call<ResponseDtoData> getVolunteers(@Query("event_id") String event_id, @Query("user_id") String user_id,@Query("team_id")  String team_id);

    @GET("admin/Api/V1/events/team_locations")
    Call<ResponseDtoData> getLocationEvents(@Query("user_id") String user_id,@Query("team_id")  String team_id);

}
