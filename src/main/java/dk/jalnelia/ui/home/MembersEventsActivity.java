/*
 * Shows the events of one volunteer, taken from the "evId" extra, for the session's team, with an
 * optional filter by location. onCreate binds views, builds services and dialogs, starts the first
 * event load, prepares the list and fetches the selectable locations. Tapping the location row
 * opens LocationTypeActivity with the known and selected locations; its result rebuilds the filter
 * as a comma-joined id string, clears the list and reloads. The adapter and both loads share
 * mEventData, so every reload must clear it before the results are appended. A "You are not
 * authorised." reply from either service offers a dialog that leads back to HomeActivity.
 */
package dk.jalnelia.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.getResponse.MemberEventsData;
import dk.jalnelia.ui.home.adapters.MembersEventListingAdapter;
import dk.jalnelia.ui.services.JobListingServices;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.sessions.UserSession;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shiva.joshi.common.helpers.ChangeActivityHelper;
import shiva.joshi.common.logger.AppLogger;

public class MembersEventsActivity extends AppCompatActivity {

    private static final String TAG = "MembersEventsActivity";
    /**
     * Same list instance is handed to the adapter, so changes here show up once
     * notifyDataSetChanged runs; it is cleared and refilled but never reassigned.
     */
    ArrayList<MemberEventsData> mEventData =new ArrayList<>();
    MembersEventListingAdapter mMembersEventListingAdapter;

    @BindView(R.id.id_common_recycler_view_myevent)
    SwipeMenuRecyclerView mIdCommonRecyclerView;
    CustomProgressBar mCustomProgressBar;

    @BindView(R.id.layLoadingJob)
    RelativeLayout layLoadingJob;
    private int mCurrentPage = 1;
    UserSession mUserSession;

    @BindView(R.id.txtJobType)
    TextView mTxtJobType;
    @BindView(R.id.txtNoJobsAvailable)
    TextView mTxtNoJobsAvailable;

    StringBuilder joinedLocations;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    private ToolbarLayout mToolbarLayout;
    boolean isMineJobs;
    /**
     * Request code matched in onActivityResult to recognise the picker's answer.
     */
    private int LOCATION_TYPE =111;
    /**
     * Filled with the selected ids in onActivityResult and then only logged.
     */
    String[] locationIds =new String[] {};
    JobListingServices mJobListingServices;
    AppDialogs appDialogs;
    /**
     * Stays empty until getLocationList's response arrives, so the picker opened earlier gets an
     * empty list.
     */
    ArrayList<JobListingData.Jobtype_> locTypeList =new ArrayList<>();
    /**
     * Replaced by the list the picker returns, and sent back to it as the current selection next
     * time.
     */
    ArrayList<JobListingData.Jobtype_> selectedLocations =new ArrayList<>();
    Unbinder unbinder;
    String volunteerId ="";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_events);
        ButterKnife.bind(this);

        // getExtras() must be non-null here; the activity expects its starter to put the volunteer
        // id under "evId".
        volunteerId =getIntent().getExtras().getString("evId");
        init();
        setToolbar();
        setUpRecycleView();
        // Runs after init, so the location request and the first event request are both in flight
        // at once, each toggling the same progress bar.
        getLocationList();
    }





    private void init(){
        mUserSession =new UserSessionImpl();
        mJobListingServices =new JobListingServicesImpl();
        mCustomProgressBar =new CustomProgressBar(this);
        appDialogs =new AppDialogs(this);

        toolbar.setBackground(getResources().
                getDrawable(R.drawable.header_gd));

        // The field joinedLocations is never assigned in this class, so this load and the reload below pass
        // null where onActivityResult passes the comma-joined location ids.
        myEventListingData(mCurrentPage,joinedLocations);


        // Reload with the location filter reset; the list is cleared so the results replace it
        layLoadingJob.setOnClickListener(v -> {
            mCurrentPage =1;
            selectedLocations.clear();
            mEventData.clear();
            mTxtJobType.setText(getResources().getString(R.string.location));
            myEventListingData(mCurrentPage,joinedLocations);
        });

    }


    public void setToolbar(){

        mToolbarLayout=new ToolbarLayout(this);
        mToolbarLayout.setBackVisible(true);
        mToolbarLayout.setText(getResources().getString(R.string.detail));
        mToolbarLayout.setSettingsEnabled(false);
        mToolbarLayout.setToggleVisible(false);
    }

    private void setUpRecycleView(){

        // Overriding canScrollVertically to true keeps vertical scrolling enabled regardless of
        // the default check.
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mIdCommonRecyclerView.setLayoutManager(linearLayoutManager);
        mIdCommonRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that item changes do not alter its own size, skipping
        // relayout of the list itself.
        mIdCommonRecyclerView.setHasFixedSize(true);
        // The adapter is created here, and the load callbacks call notifyDataSetChanged on it, so
        // the list must be set up before a response is handled.
        mMembersEventListingAdapter =new MembersEventListingAdapter(this,mEventData);
        mIdCommonRecyclerView.setAdapter(mMembersEventListingAdapter);
    }

    /**
     * Fetches the volunteer's events for the current team, filtered by joinedLocations, appends them to
     * mEventData and refreshes the list; on failure it shows a dialog instead.
     */
    private void myEventListingData(int currentPage, StringBuilder joinedLocations) {

        mCustomProgressBar.showHideProgressBar(true,  getString(R.string.loading_));
        // The callback's handler reports success through isExecuted(); on success its value is the
        // raw response turned to a string.
        mJobListingServices.viewMembersEvents(volunteerId,mUserSession.getTeamId(),joinedLocations, handler -> {
            if (handler.isExecuted()){
                mCustomProgressBar.showHideProgressBar(false, null);
                String newResponse = handler.getValue().toString() ;

                Gson gsonBuilder = new Gson();
                Type listType = new TypeToken<List<MemberEventsData>>() {}.getType();
                // Gson parses the string as a JSON array of MemberEventsData using the TypeToken,
                // since a generic List type cannot be given as a plain class.
                List<MemberEventsData> memberEvents = gsonBuilder.fromJson(newResponse, listType);

                // Results are appended, so a caller that wants a fresh list clears mEventData
                // first, as onActivityResult and the reload row do.
                mEventData.addAll(memberEvents);




                // Emptiness is checked on the whole accumulated list, not just this response, so
                // the message shows only when nothing is listed at all.
                if (mEventData.size()==0){
                    mTxtNoJobsAvailable.setVisibility(View.VISIBLE);
                    mTxtNoJobsAvailable.setText("Listen er tom!");
                }else {
                    mTxtNoJobsAvailable.setVisibility(View.GONE);
                }

                mMembersEventListingAdapter.notifyDataSetChanged();
            }else {
                // Matching is on the exact server message text; any other failure text falls
                // through to a plain info dialog.
                if (handler.getMessage().equals("You are not authorised.")){
                    appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                        @Override
                        public void onPositiveButton(DialogInterface dialog, int which) {
                            // The third argument true is passed to the helper along with
                            // HomeActivity as the destination.
                            ChangeActivityHelper.changeActivity(MembersEventsActivity.this, HomeActivity.class,true); }
                        @Override
                        public void onNegativeButton(DialogInterface dialog, int which) {
                        }
                    });
                }else {
                    appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok),handler.getMessage());

                }
                // Hidden in the failure branch too, so the progress bar does not stay up after an
                // error.
                mCustomProgressBar.showHideProgressBar(false, null);
            }

        });
    }


    /**
     * Opens the picker with the known locations and the current selection; the answer comes back
     * in onActivityResult under LOCATION_TYPE.
     */
    @OnClick({R.id.layJobType})
    public void onViewClicked(View view){
        switch (view.getId()){

            case R.id.layJobType:
                // The picker reads these three keys; "classType" set to "job_list" is passed
                // through as a plain string.
                Bundle bundle = new Bundle();
                bundle.putSerializable("jobListingData", locTypeList);
                bundle.putSerializable("jobType", selectedLocations);
                bundle.putSerializable("classType", "job_list");
                ChangeActivityHelper.changeActivityForResult(MembersEventsActivity.this, LocationTypeActivity.class, LOCATION_TYPE, bundle);
                break;
        }
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving the current filter and list as they
        // were.
        if(resultCode==RESULT_OK){
            Bundle extras = data.getExtras();
            if(extras != null) {

                if(requestCode==LOCATION_TYPE) {


                    AppLogger.Logger.error(TAG,"//"+extras.getSerializable("jobType").toString());
                    // The returned selection replaces the field, so it is what the next picker
                    // launch receives.
                    selectedLocations = (ArrayList<JobListingData.Jobtype_>) extras.getSerializable("jobType");
                    AppLogger.Logger.error(TAG,"////"+selectedLocations.toString());

                    // For example, three chosen locations set the label to "3-" followed by the
                    // selected string; none restores the location label.
                    if (selectedLocations.size()>=1){
                        mTxtJobType.setText(selectedLocations.size() + "-" +getResources().getString(R.string.selected));
                    }else if (selectedLocations.size()==0){

                        mTxtJobType.setText(getResources().getString(R.string.location));

                    }

                    // This local shadows the field of the same name, so only this reload carries
                    // the filter.
                    StringBuilder joinedLocations= new StringBuilder();
                    List<String> arrayJobs = new ArrayList<String>();
                    for (int i=0; i<selectedLocations.size();i++){
                        arrayJobs.add(selectedLocations.get(i).getId());
                        // A comma goes before every id after the first, so ids "4" and "9" give
                        // "4,9" and a single id gives no comma.
                        if(joinedLocations.length() > 0)
                            joinedLocations.append(',');
                        joinedLocations.append(selectedLocations.get(i).getId());
                    }

                    locationIds = arrayJobs.toArray(new String[arrayJobs.size()]);

                    // Page is reset to 1 and the list cleared so the filtered results replace the
                    // old ones rather than append to them.
                    mCurrentPage =1;
                    AppLogger.Logger.error(TAG,"arrayJObs>"+ Arrays.toString(locationIds));
                    mEventData.clear();
                    myEventListingData(1,joinedLocations);
                }

            }
        }
        // Called for every result, including ones this activity does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }




    private void getLocationList() {

        Map<String,String > mStringMap =new HashMap<>();
        mStringMap.put("user_id",mUserSession.getUserID());
        mCustomProgressBar.showHideProgressBar(true,getString(R.string.loading_));
        mJobListingServices.locationListing(handler -> {
            // The progress bar is hidden before branching, so it clears on both success and
            // failure.
            mCustomProgressBar.showHideProgressBar(false, null);
            if (handler.isExecuted()) {


                // The service's value is cast straight to a list of Jobtype_ entries for the
                // picker.
                locTypeList = (ArrayList<JobListingData.Jobtype_>) handler.getValue();


            } else {
                if (handler.getMessage().equals("You are not authorised.")){
                    appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                        @Override
                        public void onPositiveButton(DialogInterface dialog, int which) {
                            ChangeActivityHelper.changeActivity(MembersEventsActivity.this, HomeActivity.class,true); }
                        @Override
                        public void onNegativeButton(DialogInterface dialog, int which) {
                        }
                    });
                }else {
                    appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                }
            }
        },mUserSession.getLoggedUserData().getUserId(),mUserSession.getTeamId());


    }
}
