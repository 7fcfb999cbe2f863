/*
 * Shows the events of one volunteer, whose id comes from the "evId" intent extra, in a
 * pull-to-refresh list that can be filtered by locations picked in LocationTypeActivity. onCreate
 * binds the views, creates the services and the list, loads the events and fetches the location
 * choices. A tap on an item either opens the calendar insert screen or starts a confirmed leave
 * request. That request can go on to a second, forced leave when the server answers 420 with
 * "high_level". The first load, a refresh, the picker result and each successful leave all share
 * mCurrentPage, selectedLocations and joinedLocations, and every successful load replaces the
 * contents of mEventData.
 */
package dk.jalnelia.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.home.adapters.VolunteersEventListingAdapter;
import dk.jalnelia.ui.pagination.GenericAdapter;
import dk.jalnelia.ui.services.JobListingServices;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.sessions.UserSession;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shiva.joshi.common.helpers.ChangeActivityHelper;
import shiva.joshi.common.logger.AppLogger;

public class VolunteersEventsActivity extends AppCompatActivity {

    private static final String TAG = "VolunteersEventsActivity";
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Rows shown by the list. It is handed to the adapter at setup, and every successful load
     * clears and refills it in place.
     */
    ArrayList<EventData> mEventData = new ArrayList<>();
    VolunteersEventListingAdapter mVolunteersEventListingAdapter;
    @BindView(R.id.txtJobType)
    TextView mTxtJobType;
    @BindView(R.id.id_common_recycler_view_myevent)
    SwipeMenuRecyclerView mIdCommonRecyclerView;
    @BindView(R.id.txtNoJobsAvailable)
    TextView mTxtNoJobsAvailable;

    /**
     * current page number
     */
    private int mCurrentPage = 1;
    private ToolbarLayout mToolbarLayout;
    AppDialogs appDialogs;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;

    @BindView(R.id.layLoadingJob)
    RelativeLayout layLoadingJob;
    /**
     * Comma-joined ids of the chosen locations. It is null at start and after a tap on the loading
     * area, and it holds an empty builder after the picker returns no selection.
     */
    StringBuilder joinedLocations;

    boolean isMineJobs;

    UserSession mUserSession;
    JobListingServices mJobListingServices;
    CustomProgressBar mCustomProgressBar;

    Unbinder unbinder;
    /**
     * Request code that ties the picker launch in onViewClicked to its result in onActivityResult.
     */
    private int LOCATION_TYPE = 111;
    /**
     * Every location the picker offers. It stays the empty starting list until getLocationList
     * succeeds and replaces it.
     */
    ArrayList<JobListingData.Jobtype_> locTypeList = new ArrayList<>();
    /**
     * Locations currently chosen. The picker's result replaces this list, and a tap on the loading
     * area clears it.
     */
    ArrayList<JobListingData.Jobtype_> selectedLocations = new ArrayList<>();
    String[] locationIds = new String[0];
    /**
     * Id of the volunteer whose events are listed. It is sent as user_id with both the listing
     * request and the leave requests.
     */
    String volunteerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteers_events);
        // Binding must come before init, which already uses toolbar and layLoadingJob.
        ButterKnife.bind(this);
        // The launching intent must carry an extras bundle holding "evId".
        volunteerId = getIntent().getExtras().getString("evId");
        init();
        setToolbar();
        setUpRecycleView();

        // Runs after init, so the progress bar, dialogs and services already exist. It needs a
        // logged-in user, because it reads getLoggedUserData().getUserId() directly.
        getLocationList();
    }

    /**
     * Creates the session, services, progress bar and dialogs before any request is made. It then
     * loads the first page while joinedLocations is still null, so no location filter is applied.
     */
    private void init() {
        mUserSession = new UserSessionImpl();
        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(this);
        appDialogs = new AppDialogs(this);
        toolbar.setBackground(getResources().getDrawable(R.drawable.header_gd));
        myEventListingData(mCurrentPage, joinedLocations);
        // Tapping the loading area clears the location filter, joinedLocations and its label. It then reloads
        // page 1 with no filter string.
        layLoadingJob.setOnClickListener(v -> {
            mCurrentPage = 1;
            selectedLocations.clear();
            joinedLocations = null;
            mTxtJobType.setText(getResources().getString(R.string.location));
            myEventListingData(mCurrentPage, joinedLocations);

        });

    }

    /**
     * Configures the shared toolbar: the back button is shown, settings and the toggle are off,
     * and the title comes from R.string.detail.
     */
    public void setToolbar() {
        mToolbarLayout = new ToolbarLayout(this);
        mToolbarLayout.setBackVisible(true);
        mToolbarLayout.setText(getResources().getString(R.string.detail));
        mToolbarLayout.setSettingsEnabled(false);
        mToolbarLayout.setToggleVisible(false);
    }

    /**
     * sets up the event list, its item click handling and pull to refresh
     */
    private void setUpRecycleView() {
        // canScrollVertically returns true in every state, so vertical scrolling is never blocked
        // by the layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mIdCommonRecyclerView.setLayoutManager(linearLayoutManager);
        mIdCommonRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mIdCommonRecyclerView.setHasFixedSize(true);
        /**
         * recyclerview adapter for paginated list
         */
        mVolunteersEventListingAdapter = new VolunteersEventListingAdapter(this, mEventData);
        mIdCommonRecyclerView.setAdapter(mVolunteersEventListingAdapter);
        // Dispatches on the id of the tapped child view, with data being that row's EventData.
        mVolunteersEventListingAdapter.setOnItemClickListener(new GenericAdapter.OnItemClickListener<EventData>() {
            @Override
            public void onItemClick(View view, int position, EventData data) {

                switch (view.getId()) {
                    case R.id.lay_click:
                        Bundle bundle = new Bundle();
                        bundle.putString("evId", data.getId());
                        break;

                    case R.id.btnAddToCal:
                        // The date is split on "-" into year, month and day, and from_time on ":"
                        // into hour and minute. A part that is not a number makes parseInt throw
                        // NumberFormatException.
                        String[] date = data.getDate().split("-");
                        String[] from_time = data.getFrom_time().split(":");
                        Calendar startTime = Calendar.getInstance();
                        // Calendar months count from 0, so a month part of 5 is stored as 4. set()
                        // leaves seconds and milliseconds at their values from getInstance(),
                        // which is the moment of the tap.
                        startTime.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(from_time[0]), Integer.parseInt(from_time[1]));
                        String[] end_time = data.getEnd_time().split(":");
                        Calendar endTime = Calendar.getInstance();
                        // The end time reuses the event's single date, and moves to the next day
                        // when it falls before the begin: from_time "22:00" and end_time "01:00"
                        // end 3 hours after the begin.
                        endTime.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(end_time[0]), Integer.parseInt(end_time[1]));
                        if (endTime.before(startTime)) {
                            endTime.add(Calendar.DATE, 1);
                        }
                        // Opens the calendar insert screen, pre-filled with begin, end, title,
                        // description and location, and marked as busy.
                        Intent intent = new Intent(Intent.ACTION_INSERT)
                                .setData(CalendarContract.Events.CONTENT_URI)
                                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.getTimeInMillis())
                                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                                .putExtra(CalendarContract.Events.TITLE, data.getTitle())
                                .putExtra(CalendarContract.Events.DESCRIPTION, data.getDescription())
                                .putExtra(CalendarContract.Events.EVENT_LOCATION, data.getLocation())
                                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles this insert intent.
                        startActivity(intent);
                        break;

                    case R.id.btnJoinEvent:
                        // The spinner shows at once and is hidden again as soon as the parameters
                        // are built, before the confirmation dialog appears.
                        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
                        if (mUserSession.getLoggedUserData() != null) {
                            Map<String, Object> mEventParameters = new HashMap<>();
                            if (mUserSession.getLoggedUserData() != null) {
                                // user_id is the listed volunteer's id, not the logged-in user's
                                // id. The same map is reused, unchanged, if the forced leave
                                // follows.
                                mEventParameters.put("user_id", volunteerId);
                                mEventParameters.put("event_id", data.getId());
                                mCustomProgressBar.showHideProgressBar(false, null);

                                // Nothing is sent until the user confirms. The negative button
                                // does nothing.
                                new AppDialogs(VolunteersEventsActivity.this).showInfoDialogBothButtons(VolunteersEventsActivity.this.getString(R.string.yes),
                                        getResources().getString(R.string.leave_confirmation),
                                        new AppDialogs.DialogInfo() {
                                            @Override
                                            public void onPositiveButton(DialogInterface dialog, int which) {
                                                // On success the server message is shown and page 1
                                                // reloads with the current joinedLocations filter.
                                                mJobListingServices.leaveEventApi(handler -> {
                                                    mCustomProgressBar.showHideProgressBar(false, null);
                                                    mSwiperefresh.setRefreshing(false);
                                                    if (handler.isExecuted()) {
                                                        appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                                        mCurrentPage = 1;
                                                        myEventListingData(mCurrentPage, joinedLocations);
                                                    } else {
                                                        // status 420 with "high_level" asks for confirmation to leave anyway
                                                        if (mUserSession.getLoggedUserData().getEventLevelFeature() && handler.getCodeStatus() == 420) {
                                                            mCustomProgressBar.showHideProgressBar(false, null);
                                                            JSONArray mAdditionalKey = null;
                                                            String ResponseAdditionalKey = "";
                                                            try {
                                                                // The value must be a JSON array, and only the first
                                                                // element's "ResponseAdditionalKey" is read. An
                                                                // empty array or a JSONException leaves the key
                                                                // empty, so no second dialog appears and only the
                                                                // message is shown.
                                                                mAdditionalKey = new JSONArray(handler.getValue().toString());
                                                                if (mAdditionalKey.length() > 0) {
                                                                    JSONObject mObject = new JSONObject(mAdditionalKey.get(0).toString());
                                                                    ResponseAdditionalKey = mObject.getString("ResponseAdditionalKey");
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Only "high_level" leads to the forced leave. Any
                                                            // other key shows the message and ends the flow.
                                                            if (ResponseAdditionalKey.equals("high_level")) {
                                                                // Second confirmation, showing the server's message.
                                                                // Choosing yes resends the leave with the forced
                                                                // flag through callLeaveAPI_HighLevel.
                                                                new AppDialogs(VolunteersEventsActivity.this).showInfoDialogBothButtons(VolunteersEventsActivity.this.getString(R.string.yes),
                                                                        handler.getMessage(),
                                                                        new AppDialogs.DialogInfo() {
                                                                            @Override
                                                                            public void onPositiveButton(DialogInterface dialog, int which) {
                                                                                callLeaveAPI_HighLevel(mEventParameters);
                                                                            }

                                                                            @Override
                                                                            public void onNegativeButton(DialogInterface dialog, int which) {
                                                                            }
                                                                        }, getResources().getString(R.string.no));
                                                            } else {
                                                                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                                            }
                                                        } else {
                                                            // Failures outside the 420 case stop further paging.
                                                            // The exact text "You are not authorised." gets a
                                                            // dialog whose OK opens HomeActivity, and any other
                                                            // message gets a plain dialog.
                                                            mVolunteersEventListingAdapter.setMoreDataAvailable(false);
                                                            if (handler.getMessage().equals("You are not authorised.")) {
                                                                appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                                                                    @Override
                                                                    public void onPositiveButton(DialogInterface dialog, int which) {
                                                                        ChangeActivityHelper.changeActivity(VolunteersEventsActivity.this, HomeActivity.class, Boolean.valueOf(true));

                                                                    }

                                                                    @Override
                                                                    public void onNegativeButton(DialogInterface dialog, int which) {

                                                                    }
                                                                });
                                                            } else {
                                                                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                                            }
                                                        }

                                                    }
                                                }, mEventParameters);
                                            }

                                            @Override
                                            public void onNegativeButton(DialogInterface dialog, int which) {

                                            }
                                        }, VolunteersEventsActivity.this.getResources().getString(R.string.no));
                            }
                        }
                        break;

                    default:
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("jobParticular", mEventData.get(position));
                        break;
                }
            }
        });
        /**
         * swipe to refresh list manually
         */
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1.
                mCurrentPage = 1;
                // Reapplies the current location filter, with ids joined by commas: ids 4 and 7
                // give "4,7". With no filter selected, the joinedLocations field is passed instead.
                if (selectedLocations.size() != 0) {
                    StringBuilder sbJobID = new StringBuilder();
                    ArrayList<String> arrayJobType = new ArrayList<String>();
                    for (int i = 0; i < selectedLocations.size(); i++) {
                        arrayJobType.add(selectedLocations.get(i).getId());
                        if (sbJobID.length() > 0) {
                            sbJobID.append(',');
                        }
                        sbJobID.append(selectedLocations.get(i).getId());
                    }
                    // Builds a new builder on each refresh. joinedLocations itself is not changed
                    // here.
                    myEventListingData(mCurrentPage, sbJobID);
                } else {
                    myEventListingData(mCurrentPage, joinedLocations);
                }

            }
        });

    }

    /**
     * Resends the leave with "leave_high_level" set to "yes", added to the map that already holds
     * user_id and event_id. Success shows the message and reloads page 1 with joinedLocations.
     * Failure stops paging and shows the message, with no special handling for 420 or for the
     * unauthorised text.
     */
    private void callLeaveAPI_HighLevel(Map<String, Object> mParameters) {
        mParameters.put("leave_high_level", "yes");
        mJobListingServices.leaveEventApi(handler -> {
            mCustomProgressBar.showHideProgressBar(false, null);
            mSwiperefresh.setRefreshing(false);
            if (handler.isExecuted()) {
                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                mCurrentPage = 1;
                myEventListingData(1, joinedLocations);
            } else {
                mVolunteersEventListingAdapter.setMoreDataAvailable(false);
                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
            }
        }, mParameters);


    }


    /**
     * API for getting the volunteer's events list
     *
     * @param mCurrentPage
     */
    private void myEventListingData(int mCurrentPage, StringBuilder joinedLocations) {
        Map<String, Object> mParameters = new HashMap<>();
        // Without a logged-in user nothing is requested, and neither the spinner nor the list
        // changes.
        if (mUserSession.getLoggedUserData() != null) {
            mParameters.put("user_id", volunteerId);
            mParameters.put("team_id", mUserSession.getTeamId());
            if (joinedLocations != null) {
                mParameters.put("locations", joinedLocations);
            }
            // Checks the field, not the parameter of the same name. Every reload path sets the
            // field to 1 before calling, so the spinner shows on each of them.
            if (this.mCurrentPage == 1) {
                mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
            }
            // The listing request takes volunteerId, the team id and the filter. The callback
            // first hides the spinner and the refresh indicator, whatever the outcome.
            mJobListingServices.myEventListing(handler -> {
                mCustomProgressBar.showHideProgressBar(false, null);
                mSwiperefresh.setRefreshing(false);
                if (handler.isExecuted()) {
                    // The whole list is replaced, not appended to, so a repeated load shows only
                    // the newest response.
                    mEventData.clear();
                    // Counts successful loads. After the first load it is 2, so a later call that
                    // does not reset it to 1 shows no spinner.
                    this.mCurrentPage++;
                    List<EventData> mList = (List<EventData>) handler.getValue();
                    // The adapter is told more data exists only when this response had items: 3
                    // items give true, 0 give false.
                    mVolunteersEventListingAdapter.setMoreDataAvailable(mList.size() > 0);
                    mEventData.addAll(mList);
                    // An empty result shows the fixed empty-list text in mTxtNoJobsAvailable. Any
                    // non-empty result hides it.
                    if (mEventData.size() == 0) {
                        mTxtNoJobsAvailable.setVisibility(View.VISIBLE);
                        mTxtNoJobsAvailable.setText("Listen er tom!");
                    } else {
                        mTxtNoJobsAvailable.setVisibility(View.GONE);
                    }
                    mVolunteersEventListingAdapter.notifyRefreshDataChanged();
                } else {

                    // On failure paging stops and mEventData keeps its previous rows.
                    mVolunteersEventListingAdapter.setMoreDataAvailable(false);
                    // The message is compared as exact text, so any other wording gets the plain
                    // dialog.
                    if (handler.getMessage().equals("You are not authorised.")) {
                        appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                            @Override
                            public void onPositiveButton(DialogInterface dialog, int which) {
                                ChangeActivityHelper.changeActivity(VolunteersEventsActivity.this, HomeActivity.class, Boolean.valueOf(true));

                            }

                            @Override
                            public void onNegativeButton(DialogInterface dialog, int which) {

                            }
                        });
                    } else {
                        appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                    }

                }
            }, volunteerId, mUserSession.getTeamId(), joinedLocations);
        }
    }

    /**
     * Reached by clicks on layJobType through the view binding.
     */
    @OnClick(R.id.layJobType)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layJobType:
                Bundle bundle = new Bundle();
                // Passes every location, the current selection and "job_list" as classType. The
                // picker's choice comes back under "jobType" and is read in onActivityResult.
                bundle.putSerializable("jobListingData", locTypeList);
                bundle.putSerializable("jobType", selectedLocations);
                bundle.putSerializable("classType", "job_list");
                ChangeActivityHelper.changeActivityForResult(this, LocationTypeActivity.class, LOCATION_TYPE, bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the filter and the list unchanged.
        if (resultCode == RESULT_OK) {
            // data must not be null whenever resultCode is RESULT_OK, because its extras are read
            // without a check.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (requestCode == LOCATION_TYPE) {
                    AppLogger.Logger.error(TAG, "//" + bundle.getSerializable("jobType").toString());
                    // The returned list replaces the selection; it is not merged with the old one.
                    selectedLocations = ((ArrayList<JobListingData.Jobtype_>) bundle.getSerializable("jobType"));
                    AppLogger.Logger.error(TAG, "////" + selectedLocations.toString());
                    // The label shows the count before the selected text: 2 locations give "2-"
                    // followed by R.string.selected.
                    if (selectedLocations.size() >= 1) {
                        mTxtJobType.setText(selectedLocations.size() + "-" + getResources().getString(R.string.selected));
                    } else if (selectedLocations.size() == 0) {
                        mTxtJobType.setText(getResources().getString(R.string.location));
                    }
                    // Ids are joined with commas: ids 4 and 7 give "4,7". An empty selection gives
                    // an empty builder, not null, so it is still passed on as the filter.
                    StringBuilder sbJobID = new StringBuilder();
                    ArrayList<String> arrayJobType = new ArrayList<String>();
                    for (int i = 0; i < selectedLocations.size(); i++) {
                        arrayJobType.add(selectedLocations.get(i).getId());
                        if (sbJobID.length() > 0) {
                            sbJobID.append(',');
                        }
                        sbJobID.append(selectedLocations.get(i).getId());
                    }
                    locationIds = new String[arrayJobType.size()];
                    locationIds = arrayJobType.toArray(locationIds);
                    // Kept in joinedLocations, so the reloads after a leave keep the filter.
                    joinedLocations = sbJobID;
                    mCurrentPage = 1;
                    AppLogger.Logger.error(TAG, "arrayJObs>" + Arrays.toString(locationIds));
                    myEventListingData(1, sbJobID);
                }
            }

        }
        // Forwarded to the superclass whatever the result code or request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getLocationList() {
        // This spinner can overlap the first event load, and the first callback to finish hides it
        // for both.
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        // Sends the logged-in user's own id, not volunteerId, together with the team id.
        mJobListingServices.locationListing(handler -> {
            mCustomProgressBar.showHideProgressBar(false, null);
            if (handler.isExecuted()) {
                // On success the whole list is replaced. The cast expects the service to return an
                // ArrayList of Jobtype_.
                locTypeList = (ArrayList<JobListingData.Jobtype_>) handler.getValue();
            } else {
                // Same handling as the event load: the exact unauthorised text offers a way to
                // HomeActivity, and any other message gets a plain dialog.
                if (handler.getMessage().equals("You are not authorised.")) {
                    appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                        @Override
                        public void onPositiveButton(DialogInterface dialog, int which) {
                            ChangeActivityHelper.changeActivity(VolunteersEventsActivity.this, HomeActivity.class, Boolean.valueOf(true));

                        }

                        @Override
                        public void onNegativeButton(DialogInterface dialog, int which) {

                        }
                    });
                } else {
                    appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                }
            }
        }, mUserSession.getLoggedUserData().getUserId(), mUserSession.getTeamId());
    }

}
