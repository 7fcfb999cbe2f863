/*
 * Shows the logged-in user's events in a swipe-refreshable list that can be filtered by a set of
 * location ids. When the view is created, the fragment reads its isMineJobs argument, builds its
 * services, loads the events, wires up the list and then fetches the full location list for the
 * location picker. The picker result, the refresh gesture and the reset button each set or clear
 * the comma-joined filter and reload with the page counter at 1. Every successful load replaces
 * the list contents instead of appending to them. Tapping an item can add it to the calendar,
 * leave the event (with a second confirmation for a high-level answer), open participants for user
 * type 2, or open the detail screen.
 */
package dk.jalnelia.ui.home.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.JobDetailActivity;
import dk.jalnelia.ui.home.LocationTypeActivity;
import dk.jalnelia.ui.home.ParticipantsVolunteerActivity;
import dk.jalnelia.ui.home.adapters.MyEventListingAdapter;
import dk.jalnelia.ui.interfaces.HeaderListener;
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
import shiva.joshi.common.listeners.OnFragmentInteractionListener;
import shiva.joshi.common.logger.AppLogger;

public class MyEventFragment extends Fragment {
    private static final String TAG = "MyEventFragment";
    @BindView(R.id.txtJobType)
    TextView mTxtJobType;
    @BindView(R.id.id_common_recycler_view_myevent)
    SwipeMenuRecyclerView mIdCommonRecyclerView;
    @BindView(R.id.txtNoJobsAvailable)
    TextView mTxtNoJobsAvailable;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.layLoadingJob)
    RelativeLayout layLoadingJob;
    MyEventListingAdapter mMyEventListingAdapter;
    private OnFragmentInteractionListener mListener;
    /**
     * Backing list shared with the adapter, which receives this same object in setUpRecycleView;
     * loads clear and refill it in place, so the adapter never needs a new list.
     */
    ArrayList<EventData> mEventData = new ArrayList<>();
    UserSession mUserSession;
    /**
     * Filled from the "isMineJobs" argument by checkIntent; stays false when the fragment has no
     * arguments.
     */
    boolean isMineJobs;
    private HeaderListener mTitleListener;
    /**
     * Page counter: set to 1 before every load and incremented after each successful one, so after
     * the first load it is 2. The blocking progress bar shows only while it equals 1.
     */
    private int mCurrentPage = 1;
    Unbinder unbinder;
    JobListingServices mJobListingServices;
    /**
     * Request code for LocationTypeActivity; onActivityResult acts only on this code.
     */
    private static final int LOCATION_TYPE = 111;
    AppDialogs appDialogs;
    CustomProgressBar mCustomProgressBar;
    /**
     * Comma-joined ids of the selected locations, sent as the locations filter; null means no
     * filter. onActivityResult sets it, the reset button sets it back to null, and the reloads
     * after leaving an event reuse it.
     */
    StringBuilder joinedLocations;
    String[] locationIds = {};

    /**
     * Stores the flag under "isMineJobs", the key checkIntent reads back.
     */
    public static MyEventFragment newInstance(boolean isMineJobs) {
        MyEventFragment fragment = new MyEventFragment();
        Bundle args = new Bundle();
        args.putBoolean("isMineJobs", isMineJobs);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full location list offered by the picker; it stays empty until getLocationList succeeds.
     */
    ArrayList<JobListingData.Jobtype_> locTypeList = new ArrayList<>();
    /**
     * Current picker selection; onActivityResult replaces the whole list, and the reset button
     * empties it.
     */
    ArrayList<JobListingData.Jobtype_> selectedLocations = new ArrayList<>();

    public MyEventFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_events, container, false);
        // Binding must happen here, before onViewCreated, because init and setUpRecycleView use
        // the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTitleListener != null) {
            mTitleListener.onChange(getString(R.string.job_listing), false, true);
        }
        // init has to run before getLocationList, because it creates the services, session,
        // dialogs and progress bar that getLocationList uses.
        checkIntent();
        init();
        setUpRecycleView();
        getLocationList();
    }

    private void checkIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isMineJobs = bundle.getBoolean("isMineJobs");
        }
    }

    private void init() {
        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(getActivity());
        appDialogs = new AppDialogs(getActivity());
        mUserSession = new UserSessionImpl();
        mCurrentPage = 1;
        // On a first creation joinedLocations is still null, so this first load has no filter.
        myEventListingData(mCurrentPage, joinedLocations);

        // Reset control: drops the selection, the filter and the "N-selected" label, then reloads
        // unfiltered from page 1.
        layLoadingJob.setOnClickListener((view) -> {
            mCurrentPage = 1;
            selectedLocations.clear();
            joinedLocations = null;
            mTxtJobType.setText(getResources().getString(R.string.location));
            myEventListingData(mCurrentPage, joinedLocations);
        });
    }

    private void setUpRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mIdCommonRecyclerView.setLayoutManager(layoutManager);
        mIdCommonRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mIdCommonRecyclerView.setHasFixedSize(true);
        mMyEventListingAdapter = new MyEventListingAdapter(getActivity(), mEventData);
        mIdCommonRecyclerView.setAdapter(mMyEventListingAdapter);

        // Chooses the action from the id of the view that was tapped inside the row; any other id
        // opens the detail screen.
        mMyEventListingAdapter.setOnItemClickListener(new GenericAdapter.OnItemClickListener<EventData>() {
            @Override
            public void onItemClick(View itemView, int position, EventData item) {

                switch (itemView.getId()) {
                    case R.id.btnAddToCal:
                        // Expects the date as year-month-day and the times as hour:minute; the
                        // month has 1 subtracted because Calendar months start at 0. set() leaves
                        // seconds and milliseconds at their current values, so both times carry
                        // the current clock's seconds.
                        String date = item.getDate();
                        String[] parts = date.split("-");
                        String[] timeparts = item.getFrom_time().split(":");
                        Calendar beginTime = Calendar.getInstance();
                        beginTime.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2])
                                , Integer.parseInt(timeparts[0]), Integer.parseInt(timeparts[1]));
                        String endtimestr = item.getEnd_time();
                        String[] endparts = endtimestr.split(":");
                        Calendar endTime = Calendar.getInstance();
                        // The end uses the start's date. An end time earlier than the start time
                        // is moved to the next day.
                        endTime.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]),
                                Integer.parseInt(endparts[0]), Integer.parseInt(endparts[1]));
                        // Example: from "22:00" to "01:30" on the same date gives an end before
                        // the start, so the end moves one day on and the event lasts 3.5 hours.
                        if (endTime.before(beginTime)) {
                            endTime.add(Calendar.DATE, 1);
                        }

                        // ACTION_INSERT on the events URI opens a calendar editor filled with
                        // these values and marks the time as busy; nothing is saved until the user
                        // confirms there.
                        Intent intent = new Intent(Intent.ACTION_INSERT)
                                .setData(CalendarContract.Events.CONTENT_URI)
                                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                                .putExtra(CalendarContract.Events.TITLE, item.getTitle())
                                .putExtra(CalendarContract.Events.DESCRIPTION, item.getDescription())
                                .putExtra(CalendarContract.Events.EVENT_LOCATION, item.getLocation())
                                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
                        startActivity(intent);

                        break;
                    case R.id.btnJoinEvent:
                        // Leave flow: a yes/no confirmation, then leaveEventApi with user_id and
                        // event_id. The same fields map is handed to callLeaveAPI_HighLevel if the
                        // server asks for the high-level step.
                        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
                        if (mUserSession.getLoggedUserData() != null) {
                            Map<String, Object> fields = new HashMap<>();
                            if (mUserSession.getLoggedUserData() == null) return;
                            fields.put("user_id", mUserSession.getLoggedUserData().getUserId());
                            fields.put("event_id", item.getId());
                            // The bar is hidden again before the dialog opens, so the user sees no
                            // spinner while deciding.
                            mCustomProgressBar.showHideProgressBar(false, null);
                            new AppDialogs(getActivity()).showInfoDialogBothButtons(getString(R.string.yes), getResources().getString(R.string.leave_confirmation), new AppDialogs.DialogInfo() {
                                @Override
                                public void onPositiveButton(DialogInterface dialog, int id) {
                                    mJobListingServices.leaveEventApi((handler) -> {
                                        mCustomProgressBar.showHideProgressBar(false, null);
                                        mSwiperefresh.setRefreshing(false);
                                        // On success the server's message is shown and the list
                                        // reloads from page 1 with the current filter.
                                        if (handler.isExecuted()) {
                                            appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                            mCurrentPage = 1;
                                            myEventListingData(mCurrentPage, joinedLocations);
                                        } else if (mUserSession.getLoggedUserData().getEventLevelFeature()
                                                && handler.getCodeStatus() == 420) {
                                            mCustomProgressBar.showHideProgressBar(false, null);
                                            // A 420 answer for a user with the event-level feature
                                            // carries a JSON array. If its first object's
                                            // ResponseAdditionalKey is exactly "high_level", a
                                            // second confirmation resends the request with the
                                            // high-level flag; any other key only shows the
                                            // message.
                                            JSONArray jsonArray = null;
                                            // This stays empty if the value is not a JSON array,
                                            // the array is empty or the key is missing. In those
                                            // cases only the message shows.
                                            String responseAdKey = "";
                                            try {
                                                jsonArray = new JSONArray(handler.getValue().toString());
                                                if (jsonArray.length() > 0) {
                                                    responseAdKey = new JSONObject(jsonArray.get(0).toString()).getString("ResponseAdditionalKey");
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            if (responseAdKey.equals("high_level")) {
                                                new AppDialogs(getActivity()).showInfoDialogBothButtons(getString(R.string.yes), handler.getMessage(), new AppDialogs.DialogInfo() {
                                                    @Override
                                                    public void onPositiveButton(DialogInterface dialog, int id) {
                                                        callLeaveAPI_HighLevel(fields);
                                                    }

                                                    @Override
                                                    public void onNegativeButton(DialogInterface dialog, int id) {

                                                    }
                                                }, getResources().getString(R.string.no));
                                            } else {
                                                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                            }
                                        } else {
                                            // Any other failure stops further paging. The exact
                                            // text "You are not authorised." gets a dialog whose
                                            // OK button goes to HomeActivity; any other message is
                                            // just shown.
                                            mMyEventListingAdapter.setMoreDataAvailable(false);
                                            if (handler.getMessage().equals("You are not authorised.")) {
                                                appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                                                    @Override
                                                    public void onPositiveButton(DialogInterface dialog, int id) {
                                                        ChangeActivityHelper.changeActivity(getActivity(),
                                                                HomeActivity.class, true);
                                                    }

                                                    @Override
                                                    public void onNegativeButton(DialogInterface dialog, int id) {

                                                    }
                                                });
                                            } else {
                                                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                                            }
                                        }
                                    }, fields);
                                }

                                @Override
                                public void onNegativeButton(DialogInterface dialog, int id) {

                                }
                            }, getResources().getString(R.string.no));
                        }

                        break;
                    case R.id.lay_click:
                        // Only a user type equal to 2 opens the participants screen, with the
                        // event id under "evId"; for other types this tap does nothing.
                        Bundle bundle = new Bundle();
                        bundle.putString("evId", item.getId());
                        if (getActivity() != null) {
                            if (mUserSession.getUserType().equals(2)) {
                                ChangeActivityHelper.changeActivity(getActivity(), ParticipantsVolunteerActivity.class, false, bundle);
                            }
                        }
                        break;
                    default:
                        // Sends the whole EventData under "jobParticular", looked up by position
                        // in the shared backing list.
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("jobParticular", mEventData.get(position));
                        if (getActivity() != null) {
                            ChangeActivityHelper.changeActivity(getActivity(), JobDetailActivity.class, false, bundle2);
                        }
                }
            }
        });
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh rebuilds the filter from selectedLocations into a local builder, so the
                // field joinedLocations is left as it was. Example: ids "4" and "9" give "4,9".
                // With no selection it falls back to the field, which may be null, meaning no
                // filter.
                mCurrentPage = 1;
                if (selectedLocations.size() != 0) {
                    StringBuilder joinedLocations = new StringBuilder();
                    ArrayList<String> jobList = new ArrayList<>();
                    for (int i = 0; i < selectedLocations.size(); i++) {
                        jobList.add(selectedLocations.get(i).getId());
                        if (joinedLocations.length() > 0) joinedLocations.append(',');
                        joinedLocations.append(selectedLocations.get(i).getId());
                    }
                    myEventListingData(mCurrentPage, joinedLocations);
                } else {
                    myEventListingData(mCurrentPage, joinedLocations);
                }
            }
        });
    }

    //leave only for high level
    private void callLeaveAPI_HighLevel(Map<String, Object> fields) {
        // Adds leave_high_level="yes" to the map from the first attempt, so user_id and event_id
        // are sent again. On success the list reloads from page 1. A failure only shows the
        // message; there is no 420 branch here, so the second confirmation cannot repeat.
        fields.put("leave_high_level", "yes");
        mJobListingServices.leaveEventApi((handler) -> {
            mCustomProgressBar.showHideProgressBar(false, null);
            mSwiperefresh.setRefreshing(false);
            if (handler.isExecuted()) {
                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                mCurrentPage = 1;
                myEventListingData(1, joinedLocations);
            } else {
                mMyEventListingAdapter.setMoreDataAvailable(false);
                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
            }
        }, fields);
    }

    /**
     * Does nothing unless a user is logged in. The service gets the user id, team id and
     * locations; null locations means an unfiltered load.
     */
    private void myEventListingData(int page, StringBuilder locations) {

        Map<String, Object> fields = new HashMap<>();
        if (mUserSession.getLoggedUserData() != null) {
            fields.put("user_id", mUserSession.getLoggedUserData().getUserId());
            fields.put("team_id", mUserSession.getTeamId());
            if (locations != null) {
                fields.put("locations", locations);
            }
            if (mCurrentPage == 1) {
                mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
            }
            mJobListingServices.myEventListing((handler) -> {
                mCustomProgressBar.showHideProgressBar(false, null);
                // The user has left this screen.
                if (!isAdded()) {
                    return;
                }
                mSwiperefresh.setRefreshing(false);
                if (handler.isExecuted()) {
                    // Each success replaces the whole list and moves the counter on, so the next
                    // load decides whether the bar shows.
                    mEventData.clear();
                    mCurrentPage++;

                    List<EventData> eventPage = (List<EventData>) handler.getValue();
                    // More data is flagged whenever this response had at least one event; an empty
                    // response turns paging off.
                    mMyEventListingAdapter.setMoreDataAvailable(eventPage.size() > 0);

                    mEventData.addAll(eventPage);
                    // An empty result shows the empty-list text in place of the list.
                    if (mEventData.size() == 0) {
                        mTxtNoJobsAvailable.setVisibility(View.VISIBLE);
                        mTxtNoJobsAvailable.setText("Listen er tom!");
                    } else {
                        mTxtNoJobsAvailable.setVisibility(View.GONE);
                    }
                    mMyEventListingAdapter.notifyRefreshDataChanged();
                } else {
                    mMyEventListingAdapter.setMoreDataAvailable(false);
                    // Same handling as for leaving: the unauthorised text leads to HomeActivity
                    // after OK; other messages are just shown.
                    if (handler.getMessage().equals("You are not authorised.")) {
                        appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                            @Override
                            public void onPositiveButton(DialogInterface dialog, int id) {
                                ChangeActivityHelper.changeActivity(getActivity(),
                                        HomeActivity.class, true);
                            }

                            @Override
                            public void onNegativeButton(DialogInterface dialog, int id) {

                            }
                        });
                    } else {
                        appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                    }
                }
            }, mUserSession.getLoggedUserData().getUserId(), mUserSession.getTeamId(), locations);
        }
    }


    /**
     * Hands the full location list and the current selection to LocationTypeActivity. Its result
     * comes back in onActivityResult under LOCATION_TYPE (111).
     */
    @OnClick(R.id.layJobType)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layJobType:
                Bundle bundle = new Bundle();
                bundle.putSerializable("jobListingData", locTypeList);
                bundle.putSerializable("jobType", selectedLocations);
                bundle.putSerializable("classType", "job_list");
                ChangeActivityHelper.changeActivityForResultByFragment(MyEventFragment.this, LocationTypeActivity.class,
                        LOCATION_TYPE, bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with extras changes anything; a cancelled picker keeps the previous
        // selection and filter.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                switch (requestCode) {
                    case LOCATION_TYPE:
                        // The selection is logged at error level before and after it replaces
                        // selectedLocations.
                        AppLogger.Logger.error(TAG, "//" + bundle.getSerializable("jobType").toString());
                        selectedLocations = (ArrayList<JobListingData.Jobtype_>) bundle.getSerializable("jobType");
                        AppLogger.Logger.error(TAG, "////" + selectedLocations.toString());
                        // Example: three picked locations give the label "3-" followed by the
                        // "selected" string; none restores the default location label.
                        if (selectedLocations.size() >= 1) {
                            mTxtJobType.setText(selectedLocations.size() + "-" + getResources().getString(R.string.selected));
                        } else if (selectedLocations.size() == 0) {
                            mTxtJobType.setText(getResources().getString(R.string.location));
                        }
                        // The joined ids stay in the field joinedLocations, so the reloads after a leave keep the
                        // filter. Refresh rebuilds them from selectedLocations.
                        joinedLocations = new StringBuilder();
                        ArrayList<String> joblist = new ArrayList<>();
                        for (int i = 0; i < selectedLocations.size(); i++) {
                            joblist.add(selectedLocations.get(i).getId());
                            if (joinedLocations.length() > 0) joinedLocations.append(',');
                            joinedLocations.append(selectedLocations.get(i).getId());
                        }
                        // The ids are also kept as an array, which is only logged here.
                        locationIds = joblist.toArray(new String[joblist.size()]);
                        mCurrentPage = 1;
                        AppLogger.Logger.error(TAG, "arrayJObs>" + Arrays.toString(locationIds));
                        // An empty selection leaves an empty builder rather than null, so the
                        // locations value is sent but holds no ids, unlike the reset button, which
                        // sends none.
                        myEventListingData(1, joinedLocations);
                        break;
                    default:
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener or attaching fails. It is
        // also cast to HeaderListener, so a host without that interface fails with a
        // ClassCastException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mTitleListener = (HeaderListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only mListener is cleared; mTitleListener keeps its reference to the host.
        mListener = null;
    }

    /**
     * Fetches the locations offered by the picker. On success locTypeList is replaced by the
     * service's list; failures get the same unauthorised or plain-message dialogs as the event
     * list.
     */
    private void getLocationList() {
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        mJobListingServices.locationListing((handler) -> {
            mCustomProgressBar.showHideProgressBar(false, null);
            // The user has left this screen.
            if (!isAdded()) {
                return;
            }
            if (handler.isExecuted()) {
                locTypeList = (ArrayList<JobListingData.Jobtype_>
                        ) handler.getValue();
            } else {
                if (handler.getMessage().equals("You are not authorised.")) {
                    appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                        @Override
                        public void onPositiveButton(DialogInterface dialog, int id) {
                            ChangeActivityHelper.changeActivity(getActivity(),
                                    HomeActivity.class, true);
                        }

                        @Override
                        public void onNegativeButton(DialogInterface dialog, int id) {

                        }
                    });
                } else {
                    appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                }
            }
        }, mUserSession.getLoggedUserData().getUserId(), mUserSession.getTeamId());
    }
}
