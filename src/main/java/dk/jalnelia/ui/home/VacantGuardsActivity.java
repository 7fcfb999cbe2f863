/*
 * Shows the events for the date passed in the starting intent, optionally filtered by locations
 * the user picks, and lets the user add an event to the device calendar, open its participants,
 * join or leave it, or enter or quit its waiting list. onCreate binds the views, builds the
 * services and dialogs, sets up the list and starts the first load, then fetches the locations
 * that feed the picker. Every load goes through getEventListingData, which clears mEventResponses,
 * refills it from the response and tells the adapter. Join, leave, waiting-list changes,
 * pull-to-refresh and the picker result each set mCurrentPage back to 1 and reload. The filter
 * state lives in selectedLocations, locationIds and joinedLocations, which the picker result keeps
 * in step, and all requests share one progress bar.
 */
package dk.jalnelia.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import dk.jalnelia.ui.getResponse.EventResponse;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.home.adapters.VacantGuardsListingAdapter;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shiva.joshi.common.helpers.ChangeActivityHelper;
import shiva.joshi.common.logger.AppLogger;

public class VacantGuardsActivity extends AppCompatActivity {
    private static final String TAG = "VacantGuardsActivity";
    @BindView(R.id.id_common_recycler_view_event)
    SwipeMenuRecyclerView mIdCommonRecyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.layLoadingJob)
    RelativeLayout layLoadingJob;
    /**
     * Comma-joined ids of the last confirmed location selection, or null when no location is
     * chosen. The reloads after join, leave and waiting-list actions send this value.
     */
    StringBuilder joinedLocations;
    boolean isMineJobs;
    ArrayList<String> mStrings = new ArrayList<>();
    /**
     * The one list the adapter is built with. Each successful load clears it and adds the new
     * items in place, so this field must stay the same object the adapter was given.
     */
    ArrayList<EventResponse> mEventResponses = new ArrayList<>();
    VacantGuardsListingAdapter mVacantGuardsListingAdapter;
    UserSession mUserSession;
    CustomProgressBar mCustomProgressBar;
    AppDialogs appDialogs;
    private ToolbarLayout mToolbarLayout;
    /**
     * Set to 1 before every reload and raised by one after each successful load. Only the value 1
     * makes getEventListingData show the progress bar, so a load that follows a reset shows the
     * spinner.
     */
    private int mCurrentPage = 1;
    /**
     * Request code for the location picker. onActivityResult only acts on results that come back
     * with this code.
     */
    private int LOCATION_TYPE = 111;
    private int JOB_WEEKS = 222;
    /**
     * Filled in onCreate from the intent extra "dates" and sent unchanged with every event-listing
     * request.
     */
    String selectedDate = "";

    @BindView(R.id.layJobType)
    RelativeLayout mLayJobType;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.txtJobType)
    TextView mTxtJobType;
    @BindView(R.id.txtNoJobsAvailable)
    TextView mTxtNoJobsAvailable;
    /**
     * Every location returned by getLocationList. It is passed to the picker as the full choice
     * list and stays empty until that request succeeds.
     */
    ArrayList<JobListingData.Jobtype_> locTypeList = new ArrayList<>();
    /**
     * The locations the picker last returned. It is replaced as a whole on each picker result and
     * cleared by a tap on the loading layout.
     */
    ArrayList<JobListingData.Jobtype_> selectedLocations = new ArrayList<>();
    private JobListingData jobListingData;
    /**
     * The selected location ids as an array, rebuilt on each picker result and passed to
     * getEventListingData as arrayJObs.
     */
    String[] locationIds = new String[0];
    String[] stringArrayWeekType = new String[0];
    JobListingServices mJobListingServices;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacant_guards);
        // Views must be bound before init runs, because init sets the toolbar background and a
        // click listener on layLoadingJob.
        ButterKnife.bind(this);
        selectedDate = getIntent().getExtras().getString("dates");
        // init has to come before setUpRecycleView, which shows the progress bar and starts a load
        // that uses the session and the listing service created here.
        init();
        setUpRecycleView();
        getLocationList();
        setToolbar();
    }

    private void init() {
        // A single service instance handles every listing, join, leave, waiting-list and location
        // request made from this screen.
        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(this);
        appDialogs = new AppDialogs(this);
        toolbar.setBackground(getResources().getDrawable(R.drawable.header_gd));
        mUserSession = new UserSessionImpl();
        // Tapping the loading layout clears the chosen locations and joinedLocations, resets the label
        // and the page, and reloads without a filter.
        layLoadingJob.setOnClickListener(v -> {
            mCurrentPage = 1;
            selectedLocations.clear();
            joinedLocations = null;
            mTxtJobType.setText(getResources().getString(R.string.location));
            getEventListingData(mCurrentPage, locationIds, joinedLocations);
        });
    }


    /**
     * Builds the shared toolbar with a back button and the "detail" title, and hides the settings
     * and toggle controls. onCreate calls it last.
     */
    public void setToolbar() {
        mToolbarLayout = new ToolbarLayout(this);
        mToolbarLayout.setBackVisible(true);
        mToolbarLayout.setText(getResources().getString(R.string.detail));
        mToolbarLayout.setSettingsEnabled(false);
        mToolbarLayout.setToggleVisible(false);
    }

    private void setUpRecycleView() {
        // Shown before the adapter exists. The first event-listing callback hides it again, one
        // second after the list is filled.
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        LinearLayoutManager layoutManager = new LinearLayoutManager(VacantGuardsActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mIdCommonRecyclerView.setLayoutManager(layoutManager);
        mIdCommonRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mIdCommonRecyclerView.setHasFixedSize(true);
        // The adapter gets the mEventResponses field, which is also what getEventListingData
        // clears and refills before calling notifyRefreshDataChanged.
        mVacantGuardsListingAdapter = new VacantGuardsListingAdapter(this, mEventResponses);
        mIdCommonRecyclerView.setAdapter(mVacantGuardsListingAdapter);
        // The first load, with page 1, an empty locationIds and a null joinedLocations, so no
        // location filter is sent.
        getEventListingData(mCurrentPage, locationIds, joinedLocations);
        // One listener serves the whole row. The id of the tapped view picks the action: calendar
        // button, row body, or the join button, whose meaning depends on the event's level flags.
        mVacantGuardsListingAdapter.setOnItemClickListener(new GenericAdapter.OnItemClickListener<EventResponse>() {
            @Override
            public void onItemClick(View view, int position, EventResponse data) {
                switch (view.getId()) {
                    case R.id.btnAddToCal:
                        // The event date is split on "-" and read as year, month and day in that
                        // order. Calendar months count from zero, which is why the month has one
                        // subtracted; a month of 5 is stored as 4.
                        String[] date = data.getEvent().getDate().split("-");
                        String fromTime = data.getEvent().getFrom_time();
                        // Times are split on ":" into hour and minute, so a from_time of 22:30
                        // gives hour 22 and minute 30. Only those two parts are read.
                        String[] timeFrom = fromTime.split(":");
                        Calendar beginTime = Calendar.getInstance();
                        beginTime.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(timeFrom[0]), Integer.parseInt(timeFrom[1]));
                        String endTime = data.getEvent().getEnd_time();
                        String[] endTimeFormat = endTime.split(":");
                        Calendar endTimeCal = Calendar.getInstance();
                        // The end time is set on the start's date, and moved to the next day
                        // when it falls before the begin, as for a shift that ends after midnight.
                        endTimeCal.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(endTimeFormat[0]), Integer.parseInt(endTimeFormat[1]));
                        // Example: a begin of 22:00 and an end of 06:00 on the same date put the
                        // end earlier, so one day is added and the event runs until 06:00 the next
                        // morning.
                        if (endTimeCal.before(beginTime)) {
                            endTimeCal.add(Calendar.DATE, 1);
                        }

                        // An insert intent on the calendar events URI opens a new-event screen
                        // filled with the times, title, description and location, and the event is
                        // marked busy. Nothing is saved unless the user confirms there.
                        Intent intent = new Intent(Intent.ACTION_INSERT)
                                .setData(CalendarContract.Events.CONTENT_URI)
                                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeCal.getTimeInMillis())
                                .putExtra(CalendarContract.Events.TITLE, data.getEvent().getTitle())
                                .putExtra(CalendarContract.Events.DESCRIPTION, data.getEvent().getDescription())
                                .putExtra(CalendarContract.Events.EVENT_LOCATION, data.getEvent().getLocation())
                                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

                        startActivity(intent);

                        break;
                    case R.id.lay_click:
                        Bundle bundle = new Bundle();
                        // The event id is passed under "evId" for the participants screen.
                        bundle.putString("evId", data.getEvent().getId());
                        if (getApplicationContext() != null) {
                            // Only a user type equal to 2 opens the participants screen. For any
                            // other type the tap does nothing.
                            if (mUserSession.getUserType().equals(2)) {
                                ChangeActivityHelper.changeActivity(VacantGuardsActivity.this, ParticipantsVolunteerActivity.class, false, bundle);
                            }
                        }
                        break;
                    case R.id.btnJoinEvent:
                        // The spinner is shown before any request is made. Every response callback
                        // below hides it, and the leave branch hides it itself before asking for
                        // confirmation.
                        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
                        if (mUserSession.getLoggedUserData() != null) {
                            Map fields = new HashMap();
                            if (mUserSession.getLoggedUserData() != null) {
                                fields.put("user_id", mUserSession.getLoggedUserData().getUserId());
                            } else {
                                return;
                            }
                            // The request body holds user_id and event_id. The waiting-list
                            // branches add an "action" entry, and the high-level leave adds one
                            // more.
                            fields.put("event_id", data.getEvent().getId());
                            // The level flags are tested in order and only the first match runs:
                            // join if joining is allowed, else leave, else add to the waiting list
                            // when not yet on it, else remove from it when already on it.
                            if (data.getLevelEvent().getJoin().getStatus()) {
                                mJobListingServices.joinEventApi(handler -> {
                                    mCustomProgressBar.showHideProgressBar(false, null);
                                    mSwiperefresh.setRefreshing(false);
                                    // On success the list reloads from page 1 with
                                    // joinedLocations, so the current location filter is kept and
                                    // the row shows the updated state.
                                    if (handler.isExecuted()) {
                                        appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                        mCurrentPage = 1;
                                        getEventListingData(mCurrentPage, locationIds, joinedLocations);
                                    } else {
                                        mVacantGuardsListingAdapter.setMoreDataAvailable(false);
                                        // The text is compared exactly. Only this message leads to
                                        // a dialog whose OK button moves to HomeActivity; any
                                        // other failure shows the message in a plain dialog.
                                        if (handler.getMessage().equals("You are not authorised.")) {
                                            appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                                                @Override
                                                public void onPositiveButton(DialogInterface dialog, int which) {
                                                    ChangeActivityHelper.changeActivity(VacantGuardsActivity.this, HomeActivity.class, true);
                                                }

                                                @Override
                                                public void onNegativeButton(DialogInterface dialog, int which) {

                                                }
                                            });
                                        } else {
                                            appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                        }
                                    }
                                }, fields);
                            } else if (data.getLevelEvent().getLeaveEvent()) {
                                mCustomProgressBar.showHideProgressBar(false, null);
                                // Leaving needs the user's yes first; the request is sent from the
                                // positive button only, and the no button does nothing.
                                new AppDialogs(VacantGuardsActivity.this).showInfoDialogBothButtons(getString(R.string.yes), getResources().getString(R.string.leave_confirmation), new AppDialogs.DialogInfo() {
                                    @Override
                                    public void onPositiveButton(DialogInterface dialog, int which) {
                                        mJobListingServices.leaveEventApi(handler -> {
                                            mCustomProgressBar.showHideProgressBar(false, null);
                                            mSwiperefresh.setRefreshing(false);
                                            if (handler.isExecuted()) {
                                                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                                mCurrentPage = 1;
                                                getEventListingData(mCurrentPage, locationIds, joinedLocations);
                                            } else {
                                                // A 420 code while the logged user has the
                                                // event-level feature means the server wants extra
                                                // handling. The value is read as a JSON array, and
                                                // the first element's ResponseAdditionalKey decides
                                                // what happens next.
                                                if (mUserSession.getLoggedUserData().getEventLevelFeature() && handler.getCodeStatus() == 420) {
                                                    mCustomProgressBar.showHideProgressBar(false, null);
                                                    // This key stays empty when the array is empty or
                                                    // parsing fails, and then only the message shows.
                                                    String userAdditionalKey="";
                                                    try {
                                                         JSONArray jsonArray = new JSONArray(handler.getValue().toString());
                                                         if (jsonArray.length()>0){
                                                             JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                                                             userAdditionalKey = jsonObject.getString("ResponseAdditionalKey");

                                                              }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // A high-level participant must confirm once more before leaving
                                                    if (userAdditionalKey.equals("high_level")) {
                                                        AppDialogs.DialogInfo dialogInfo = new AppDialogs.DialogInfo() {
                                                            @Override
                                                            public void onPositiveButton(DialogInterface dialog, int which) {
                                                                // The same fields map, still holding user_id and
                                                                // event_id, is reused for the second request, with
                                                                // one more entry added.
                                                                callLeaveAPI_HighLevel(fields);
                                                            }

                                                            @Override
                                                            public void onNegativeButton(DialogInterface dialog, int which) {

                                                            }
                                                        };
                                                        new AppDialogs(VacantGuardsActivity.this).showInfoDialogBothButtons(getString(R.string.yes),
                                                                handler.getMessage(), dialogInfo, getResources().getString(R.string.no));

                                                    } else {
                                                        // Any other additional key, or none at all, only
                                                        // shows the server message, and the user stays on
                                                        // the event.
                                                        appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                                    }
                                                } else {
                                                    mVacantGuardsListingAdapter.setMoreDataAvailable(false);
                                                    if (handler.getMessage().equals("You are not authorised.")) {
                                                        appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                                                            @Override
                                                            public void onPositiveButton(DialogInterface dialog, int which) {
                                                                ChangeActivityHelper.changeActivity(VacantGuardsActivity.this, HomeActivity.class, true);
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
                                        }, fields);

                                    }

                                    @Override
                                    public void onNegativeButton(DialogInterface dialog, int which) {

                                    }
                                }, getResources().getString(R.string.no));
                            } else if (data.getLevelEvent().getShowWaitinglist() && !data.getLevelEvent().getInWaitinglist()) {
                                // "add" puts the user on the event's waiting list. This branch is
                                // only reached when joining is not allowed, leaving is not
                                // offered, and the user is not yet on the list.
                                fields.put("action", "add");
                                mJobListingServices.actionWaitingListApi(handler -> {
                                    mCustomProgressBar.showHideProgressBar(false, null);
                                    mSwiperefresh.setRefreshing(false);
                                    if (handler.isExecuted()) {
                                        appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                        mCurrentPage = 1;
                                        getEventListingData(mCurrentPage, locationIds, joinedLocations);
                                    } else {
                                        mVacantGuardsListingAdapter.setMoreDataAvailable(false);
                                        if (handler.getMessage().equals("You are not authorised.")) {
                                            appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                                                @Override
                                                public void onPositiveButton(DialogInterface dialog, int which) {
                                                    ChangeActivityHelper.changeActivity(VacantGuardsActivity.this, HomeActivity.class, true);
                                                }

                                                @Override
                                                public void onNegativeButton(DialogInterface dialog, int which) {

                                                }
                                            });
                                        } else {
                                            appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                        }
                                    }
                                }, fields);
                            } else if (data.getLevelEvent().getShowWaitinglist() && data.getLevelEvent().getInWaitinglist()) {
                                // "remove" takes the user off the waiting list. The result
                                // handling is the same as for "add": reload on success, message or
                                // return home on failure.
                                fields.put("action", "remove");
                                mJobListingServices.actionWaitingListApi(handler -> {
                                    mCustomProgressBar.showHideProgressBar(false, null);
                                    mSwiperefresh.setRefreshing(false);
                                    if (handler.isExecuted()) {
                                        appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                        mCurrentPage = 1;
                                        getEventListingData(mCurrentPage, locationIds, joinedLocations);
                                    } else {
                                        mVacantGuardsListingAdapter.setMoreDataAvailable(false);
                                        if (handler.getMessage().equals("You are not authorised.")) {
                                            appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                                                @Override
                                                public void onPositiveButton(DialogInterface dialog, int which) {
                                                    ChangeActivityHelper.changeActivity(VacantGuardsActivity.this, HomeActivity.class, true);
                                                }

                                                @Override
                                                public void onNegativeButton(DialogInterface dialog, int which) {

                                                }
                                            });
                                        } else {
                                            appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                        }
                                    }
                                }, fields);
                            }
                        }

                        break;
                    default:
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("jobParticular", mEventResponses.get(position));
                        break;
                }


            }
        });

        // Pull-to-refresh starts again from page 1. The swipe spinner stops in the listing
        // callback on both success and failure.
        mSwiperefresh.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            // With locations chosen, their ids are joined with commas, so ids 4 and 9 become
            // "4,9". With none chosen, joinedLocations is sent instead.
            if (selectedLocations.size() != 0) {
                StringBuilder joinedValues = new StringBuilder();
                ArrayList<String> arrList = new ArrayList<>();

                for (int i = 0; i < selectedLocations.size(); i++) {
                    arrList.add(selectedLocations.get(i).getId());
                    if (joinedValues.length() > 0) {
                        joinedValues.append(',');
                    }
                    joinedValues.append(selectedLocations.get(i).getId());
                }
                // The ids are rebuilt from selectedLocations, so a refresh sends the same filter
                // the picker last set, even though joinedLocations is not read here.
                getEventListingData(mCurrentPage, locationIds, joinedValues);
            } else {
                getEventListingData(mCurrentPage, locationIds, joinedLocations);

            }
        });
    }

    /**
     * Sends the leave request again with "leave_high_level" set to "yes", after the user confirmed
     * the high-level warning. On success it reloads from page 1 before showing the message; on
     * failure it shows the message without the not-authorised check.
     */
    private void callLeaveAPI_HighLevel(Map fields) {
        fields.put("leave_high_level", "yes");
        mJobListingServices.leaveEventApi(handler -> {
            mCustomProgressBar.showHideProgressBar(false, null);
            mSwiperefresh.setRefreshing(false);
            if (handler.isExecuted()) {
                mCurrentPage = 1;
                getEventListingData(mCurrentPage, locationIds, joinedLocations);
                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
            } else {
                mVacantGuardsListingAdapter.setMoreDataAvailable(false);
                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
            }
        }, fields);

    }

    /**
     * Loads the events for the logged user's team on selectedDate, filtered by joinedValues, and
     * replaces the whole list with the result. A null joinedValues sends no location filter.
     */
    private void getEventListingData(int currentPage, String[] arrayJObs, StringBuilder joinedValues) {
        Map fields = new HashMap();
        // With no logged user data the method returns at once, sending nothing and leaving the
        // spinners as they are.
        if (mUserSession.getLoggedUserData() != null) {
            fields.put("user_id", mUserSession.getLoggedUserData().getUserId());
        } else {
            return;
        }
        // Only a reset page shows the spinner. After a success raises mCurrentPage to 2, a reload
        // shows it only once something has set the page back to 1.
        if (mCurrentPage == 1) {
            mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        }
        // The request carries the user id, team id, selectedDate and joinedValues. The callback
        // handles success and failure and always stops the swipe spinner first.
        mJobListingServices.eventListing(handler -> {
            mSwiperefresh.setRefreshing(false);
            if (handler.isExecuted()) {
                // The old items are dropped before the new ones are added, so each success
                // replaces the list and does not append a page to it.
                mEventResponses.clear();
                mCurrentPage = mCurrentPage + 1;
                ArrayList<EventResponse> mEventResponses = (ArrayList<EventResponse>) handler.getValue();
                // More data is flagged only when this response has at least one item. An empty
                // response also turns on the empty-list text below.
                mVacantGuardsListingAdapter.setMoreDataAvailable(mEventResponses.size() > 0);
                VacantGuardsActivity.this.mEventResponses.addAll(mEventResponses);
                if (VacantGuardsActivity.this.mEventResponses.size() == 0) {
                    mTxtNoJobsAvailable.setVisibility(View.VISIBLE);
                    mTxtNoJobsAvailable.setText("Listen er tom!");
                } else {
                    mTxtNoJobsAvailable.setVisibility(View.GONE);
                }
                mVacantGuardsListingAdapter.notifyRefreshDataChanged();
                // The progress bar is hidden one second after the list changes, through a handler
                // made on the thread that runs this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCustomProgressBar.showHideProgressBar(false, getString(R.string.loading_));
                    }
                }, 1000);
            } else {
                // On failure the bar is hidden at once, further loading is turned off, and the
                // shown items stay as they were.
                mCustomProgressBar.showHideProgressBar(false, null);
                mVacantGuardsListingAdapter.setMoreDataAvailable(false);
                if (handler.getMessage().equals("You are not authorised.")) {
                    appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                        @Override
                        public void onPositiveButton(DialogInterface dialog, int which) {
                            ChangeActivityHelper.changeActivity(VacantGuardsActivity.this, HomeActivity.class, true);
                        }

                        @Override
                        public void onNegativeButton(DialogInterface dialog, int which) {

                        }
                    });
                } else {
                    appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                }
            }
        }, mUserSession.getLoggedUserData().getUserId(), mUserSession.getTeamId(),selectedDate,joinedValues);
    }

    /**
     * Opens the location picker with every known location, the current selection and the class
     * type "job_list". The result comes back under LOCATION_TYPE.
     */
    @OnClick({R.id.layJobType})
    public void onViewClicked(View view) {
        // Only the location row is handled. The selection is passed so the picker can open with
        // the current choices marked.
        switch (view.getId()) {
            case R.id.layJobType:
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("jobListingData", locTypeList);
                mBundle.putSerializable("jobType", selectedLocations);
                mBundle.putSerializable("classType", "job_list");
                ChangeActivityHelper.changeActivityForResult(VacantGuardsActivity.this, LocationTypeActivity.class, LOCATION_TYPE, mBundle);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK results that carry extras are read. A cancelled picker leaves the filter and the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            Bundle mBundle = data.getExtras();

            if (mBundle != null) {
                if (requestCode == LOCATION_TYPE) {
                    AppLogger.Logger.error(TAG, "//" + mBundle.getSerializable("jobType").toString());
                    // The returned list replaces the selection completely, so the picker's result
                    // is the full new filter and not an addition to the old one.
                    selectedLocations = (ArrayList<JobListingData.Jobtype_>) mBundle.getSerializable("jobType");
                    AppLogger.Logger.error(TAG, "////" + selectedLocations.toString());

                    if (selectedLocations.size() >= 1) {
                        // Label example: three locations chosen show "3-" followed by the selected
                        // string. With none chosen, the plain location label comes back.
                        mTxtJobType.setText(selectedLocations.size() + "-" + getResources().getString(R.string.selected));
                    } else if (selectedLocations.size() == 0) {
                        mTxtJobType.setText(getResources().getString(R.string.location));
                    }

                    StringBuilder joinedValues = new StringBuilder();
                    ArrayList<String> arrList = new ArrayList<>();
                    // The loop builds the id array and the comma-joined text together, so for ids
                    // 4 and 9 locationIds is {"4","9"} and joinedValues is "4,9".
                    for (int i = 0; i < selectedLocations.size(); i++) {
                        arrList.add(selectedLocations.get(i).getId());
                        if (joinedValues.length() > 0) {
                            joinedValues.append(',');
                        }
                        joinedValues.append(selectedLocations.get(i).getId());
                    }
                    locationIds = arrList.toArray(new String[arrList.size()]);
                    // The page is reset so the next load counts as a fresh first page and shows
                    // the spinner.
                    mCurrentPage = 1;
                    AppLogger.Logger.error(TAG, "arrayJObs>" + Arrays.toString(locationIds));
                    // Kept in joinedLocations, so the reloads after a join, leave or waiting-list change
                    // keep the filter. An empty selection falls back to joinedLocations, the same way a
                    // refresh does.
                    joinedLocations = arrList.size() == 0 ? null : joinedValues;
                    // With no locations, null is sent and not the empty builder, so the request
                    // carries no filter. Otherwise joinedValues is the same object now held in
                    // joinedLocations.
                    if (arrList.size() == 0) {
                        getEventListingData(1, locationIds, joinedLocations);
                    } else {
                        getEventListingData(1, locationIds, joinedValues);
                    }
                }

            }
        }
        // The base class gets every result after this handling, including results this screen
        // ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Get Location List from api
     */
    private void getLocationList() {
        // Shows the spinner and asks for the locations of the logged user's team. Only a success
        // stores them, as the picker's choice list.
        Map fields = new HashMap();
        fields.put("user_id", mUserSession.getUserID());
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        mJobListingServices.locationListing(handler -> {
            if (handler.isExecuted()) {
                // The list is replaced with whatever the service returned. If the picker is opened
                // before this arrives, it gets the empty starting list.
                locTypeList = (ArrayList<JobListingData.Jobtype_>) handler.getValue();
            } else {
                // Failures are handled like the other requests: the not-authorised message offers
                // a return to HomeActivity, and any other message is shown as is. This callback
                // does not hide the progress bar.
                if (handler.getMessage().equals("You are not authorised.")) {
                    appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                        @Override
                        public void onPositiveButton(DialogInterface dialog, int which) {
                            ChangeActivityHelper.changeActivity(VacantGuardsActivity.this, HomeActivity.class, true);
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
