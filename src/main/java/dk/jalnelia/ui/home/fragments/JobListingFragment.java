/*
 * Shows a paged, swipe-to-refresh list of jobs from a job listing service, filtered by job type
 * and work week ids picked in separate activities. The "isMineJobs" argument limits the list to
 * the logged-in user's own jobs. onViewCreated runs checkIntent, init, setUpRecycleView and
 * teamDataShow in that order, and init must come before the others because it creates the service,
 * session, dialogs and progress bar they use. The field mCurrentPage is shared by every load path:
 * refresh, a filter change or a tap on the loading layout resets it to 1, and each successful
 * response raises it by one. Only the job's team leader can edit or delete it, and a team spinner
 * lets the user switch teams.
 */
package dk.jalnelia.ui.home.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.getResponse.UserTeam;
import dk.jalnelia.ui.home.EditJobActivity;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.JobDetailActivity;
import dk.jalnelia.ui.home.JobTypeActivity;
import dk.jalnelia.ui.home.JobWeeksActivity;
import dk.jalnelia.ui.home.ViewApplicantsActivity;
import dk.jalnelia.ui.home.adapters.JobListingAdapter;
import dk.jalnelia.ui.interfaces.HeaderListener;
import dk.jalnelia.ui.pagination.GenericAdapter;
import dk.jalnelia.ui.rest.responsemodel.ResponseCallBackHandler2;
import dk.jalnelia.ui.rest.responsemodel.ResponseHandler2;
import dk.jalnelia.ui.services.JobListingServices;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.sessions.UserSession;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shiva.joshi.common.helpers.ChangeActivityHelper;
import shiva.joshi.common.listeners.OnFragmentInteractionListener;
import shiva.joshi.common.logger.AppLogger;

/**
 * Must be hosted by a context that implements both OnFragmentInteractionListener and
 * HeaderListener, because onAttach casts the context to both.
 */
public class JobListingFragment extends Fragment {
    private static final String TAG = JobListingFragment.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.id_common_recycler_view)
    SwipeMenuRecyclerView mIdCommonRecyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.txtNoJobsAvailable)
    TextView mTxtNoJobsAvailable;
    @BindView(R.id.layJobType)
    RelativeLayout mLayJobType;
    @BindView(R.id.layJobWeeks)
    RelativeLayout mLayJobWeeks;
    @BindView(R.id.layLoadingJob)
    RelativeLayout layLoadingJob;
    @BindView(R.id.txtJobWeek)
    TextView mTxtJobWeek;
    @BindView(R.id.txtJobType)
    TextView mTxtJobType;
    @BindView(R.id.spinnerTeam)
    protected Spinner dropdown;
    @BindView(R.id.selectTeamLay)
    LinearLayout selectTeamLay;
    /**
     * Static copy of the most recent successful listing response, overwritten on every loaded
     * page, so it holds the last page fetched and not the whole list.
     */
    public static JobListingData sGlobJobListingData;
    ArrayList<String> mStrings = new ArrayList<>();
    ArrayList<JobListingData.Job> mJobArrayList = new ArrayList<>();
    JobListingAdapter mJobListingAdapter;
    CustomProgressBar mCustomProgressBar;
    private ToolbarLayout mToolbarLayout;
    JobListingServices mJobListingServices;
    private OnFragmentInteractionListener mListener;
    private HeaderListener mTitleListener;
    /**
     * One-based number of the next page to request; it is reset to 1 before any full reload and
     * raised by one after each successful response.
     */
    private int mCurrentPage = 1;
    /**
     * Last page response, sent to the job type and work week pickers so they get the same data the
     * list was built from.
     */
    private JobListingData jobListingData;
    /**
     * Request codes that let onActivityResult tell a job type result from a work week result.
     */
    private int JOB_TYPE = 111, JOB_WEEKS = 222;
    /**
     * Current picker selections, sent back to the pickers when they are opened again and rebuilt
     * from their results.
     */
    ArrayList<JobListingData.Jobtype_> jobtypeList = new ArrayList<>();
    ArrayList<JobListingData.Workweek_> jobWeekList = new ArrayList<>();
    /**
     * Filter ids sent with every listing request; both start empty, so the first request carries
     * no ids.
     */
    String[] stringArrayJobType = new String[]{};
    String[] stringArrayWeekType = new String[]{};
    AppDialogs appDialogs;
    boolean isMineJobs;
    @BindView(R.id.selectedText)
    TextView selectedText;
    UserSession mUserSession;
    /**
     * False until the team spinner's first selection callback has run, so the selection applied
     * while setting up the spinner never triggers a team change.
     */
    boolean isCheck = false;

    public JobListingFragment() {
    }

    /**
     * Stores the flag under "isMineJobs", the key checkIntent reads; fragment arguments are kept
     * when the system recreates the fragment, unlike constructor values.
     */
    public static JobListingFragment newInstance(boolean isMine) {
        JobListingFragment fragment = new JobListingFragment();
        Bundle args = new Bundle();
        // Adding data to bundle
        args.putBoolean("isMineJobs", isMine);
        // Setting bundle into fragment
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_job_listings, container, false);
        // The returned Unbinder is kept so the bindings can be released later; every @BindView
        // field is null until this line runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mTitleListener is set in onAttach, which runs before the view is created.
        if (mTitleListener != null)
            mTitleListener.onChange(getString(R.string.job_listing), false, true);
        // checkIntent must run first because the first listing request in setUpRecycleView reads
        // isMineJobs.
        checkIntent();
        init();
        setUpRecycleView();
        teamDataShow();
        // tapping the team layout opens the team spinner
        selectTeamLay.setOnClickListener(v -> {
            dropdown.performClick();
        });

    }

    /**
     * Builds the team spinner from the session's team list and shows the team row only for a
     * logged-in user with more than one team; with three teams the row is visible, and with one or
     * none it is hidden.
     */
    private void teamDataShow() {
        List<String> data = new ArrayList<>();

        if (mUserSession.isLogin()) {
            if (mUserSession.getNewTeamData().size() > 1) {
                selectTeamLay.setVisibility(View.VISIBLE);
                for (int i = 0; i < mUserSession.getNewTeamData().size(); i++) {
                    data.add(mUserSession.getNewTeamData().get(i).getTeam());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_dropdown_item, data);
                dropdown.setAdapter(adapter);
                // The stored team index is a string; Integer.parseInt throws NumberFormatException
                // if it is not a number, and the value must fall within the adapter's positions.
                dropdown.setSelection(Integer.parseInt(mUserSession.getTeamIndex()));
            } else {
                selectTeamLay.setVisibility(View.GONE);

            }
        } else {
            selectTeamLay.setVisibility(View.GONE);

        }

        // The listener is attached even when the team row is hidden, so it is set again every time
        // getTeamData calls this method.
        dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first callback comes from the initial selection, not from the user
                if (getActivity() != null) {
                    // isCheck starts false, so the callback fired when the adapter and saved
                    // selection are first applied only updates the label. Only a later selection
                    // of another team than the stored one switches the team, so the callbacks that
                    // a new adapter fires for the stored team after a refresh only update the label.
                    if (isCheck && position != Integer.parseInt(mUserSession.getTeamIndex())) {
                        // The home screen is opened and the new index stored before the server is
                        // told about the change, so the request goes out while the app moves to
                        // HomeActivity.
                        ChangeActivityHelper.changeActivity(getActivity(), HomeActivity.class, false);
                        mUserSession.setTeamIndex(String.valueOf(position));
                        setChangeTeam(mUserSession.getLoggedUserData().getUserId(), mUserSession.getTeamId());
                    }
                }
                // The label is updated on every callback, including the first one, which isCheck
                // keeps from switching teams.
                selectedText.setText("Dine teams:  " + dropdown.getSelectedItem());
                isCheck = true;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Without arguments isMineJobs stays false and every job is listed.
     */
    private void checkIntent() {
        if (getArguments() != null) {
            isMineJobs = getArguments().getBoolean("isMineJobs");
        }
    }

    /**
     * Creates the helpers the other setup steps depend on; mUserSession is used by teamDataShow
     * and by every request built later.
     */
    private void init() {
        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(getActivity());
        appDialogs = new AppDialogs(getActivity());
        mUserSession = new UserSessionImpl();

        // A tap on the loading layout reloads from page 1 with the current filters, the same way a
        // refresh does.
        layLoadingJob.setOnClickListener(v -> {
            mCurrentPage = 1;
            jobListingData(1, stringArrayJobType, stringArrayWeekType);

        });
    }

    /**
     * This method is to set up recycler view
     */
    private void setUpRecycleView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                return true;
            }
        };
        mIdCommonRecyclerView.setLayoutManager(linearLayoutManager);
        mIdCommonRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells the RecyclerView that item changes do not alter its own size, so it can
        // skip a full relayout of itself.
        mIdCommonRecyclerView.setHasFixedSize(true);
        mJobListingAdapter = new JobListingAdapter(getActivity(), mJobArrayList);
        mIdCommonRecyclerView.setAdapter(mJobListingAdapter);
        // Load-more asks for mCurrentPage, which the last successful response already raised, so
        // each call fetches the page after the last one shown.
        mJobListingAdapter.setLoadMoreListener(new GenericAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                jobListingData(mCurrentPage, stringArrayJobType, stringArrayWeekType);
            }
        });

        // First load: mCurrentPage is 1 and both filter arrays are empty.
        jobListingData(mCurrentPage, stringArrayJobType, stringArrayWeekType);

        mJobListingAdapter.setOnItemClickListener(new GenericAdapter.OnItemClickListener<JobListingData.Job>() {
            @Override
            public void onItemClick(View v, int position, JobListingData.Job item) {
                // The adapter reports which child view was tapped, and its id picks the action;
                // any other id opens the job details.
                switch (v.getId()) {
                    case R.id.txtEdit:
                        // Edit opens only when the logged-in user's id matches the job's team
                        // leader, ignoring case; otherwise the tap does nothing.
                        if (mUserSession.getLoggedUserData() != null) {
                            if (mUserSession.getLoggedUserData().getUserId().equalsIgnoreCase(item.getTeamLeader())) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("jobParticular", item);
                                if (getActivity() != null) {
                                    ChangeActivityHelper.changeActivity(getActivity(), EditJobActivity.class, false, bundle);
                                }
                            }
                        }
                        break;
                    case R.id.txtDelete:
                        if (mUserSession.getLoggedUserData() != null) {
                            if (mUserSession.getLoggedUserData().getUserId().equalsIgnoreCase(item.getTeamLeader())) {
                                appDialogs.showInfoDialogBothButtons(getString(R.string.yes),
                                        getString(R.string.delete_confirmation), new AppDialogs.DialogInfo() {
                                    @Override
                                    public void onPositiveButton(DialogInterface dialog, int which) {

                                        // The position captured at tap time is later used to
                                        // remove the row once the server confirms the delete.
                                        deleteJob(item.getId(), item.getTeamLeader(), position);
                                    }

                                    @Override
                                    public void onNegativeButton(DialogInterface dialog, int which) {
                                    }
                                }, getResources().getString(R.string.delete));
                            }
                        }
                        break;
                    case R.id.txtApplicants:
                        // The applicants screen receives the team leader id under "jobParticular"
                        // and the job id under "JOB_ID".
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("jobParticular", item.getTeamLeader());
                        bundle2.putSerializable("JOB_ID",
                                item.getId());


                        if (getActivity() != null) {
                            ChangeActivityHelper.changeActivity(getActivity(), ViewApplicantsActivity.class, false, bundle2);
                        }
                        break;
                    default:
                        // to open the job detail activity.
                        Bundle bundle = new Bundle();
                        // Reads the job from mJobArrayList by position, the same list the adapter
                        // renders.
                        bundle.putSerializable("jobParticular", mJobArrayList.get(position));

                        if (getActivity() != null) {
                            ChangeActivityHelper.changeActivity(getActivity(), JobDetailActivity.class, false, bundle);
                        }
                        break;
                }
            }
        });
        // A pull-to-refresh reloads page 1 and, for a logged-in user, also reloads the team list,
        // which rebuilds the spinner.
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                jobListingData(mCurrentPage, stringArrayJobType, stringArrayWeekType);
                if (mUserSession.isLogin()) {

                    getTeamData();
                }
            }
        });


    }

    /**
     * This method is to get the data  from the response.
     * based on the value of the flag we call the api.
     */
    private void jobListingData(int page, String[] stringArrayJobType, String[] stringArrayWeekType) {


        Map<String, Object> queryParams = new HashMap<>();
        // With isMineJobs set but no logged-in user, "team_leader" is left out of the map
        // entirely, while listing all jobs sends it as an empty string.
        if (isMineJobs) {
            if (mUserSession.getLoggedUserData() != null)
                queryParams.put("team_leader", mUserSession.getLoggedUserData().getUserId());
        } else {
            queryParams.put("team_leader", "");
        }

        // Only a first-page load shows the blocking progress bar; later pages load through the
        // adapter's load-more without it.
        if (mCurrentPage == 1) {
            mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        }

        mJobListingServices.jobListing(handler -> {
            mCustomProgressBar.showHideProgressBar(false, null);
            // The user has left this screen.
            if (!isAdded()) {
                return;
            }
            // Any response, success or failure, ends the swipe refresh indicator.
            mSwiperefresh.setRefreshing(false);
            if (handler.isExecuted()) {
                // Checking mCurrentPage, not page, works because every caller resets the field to
                // 1 before asking for page 1; clearing here makes a reload replace the rows
                // instead of appending to them.
                if (mCurrentPage == 1) {
                    mJobArrayList.clear();
                }
                // For example, after page 1 arrives mCurrentPage becomes 2, so the next onLoadMore
                // requests page 2.
                mCurrentPage++;
                jobListingData = (JobListingData) handler.getValue();
                sGlobJobListingData = jobListingData;
                List<JobListingData.Job> jobs = jobListingData.getJobs();
                // An empty page turns off load-more, so scrolling to the end stops asking for more
                // pages.
                mJobListingAdapter.setMoreDataAvailable(jobs.size() > 0);
                mJobArrayList.addAll(jobs);
                // The empty message depends on the whole accumulated list, so an empty later page
                // does not show it.
                if (mJobArrayList.size() == 0) {
                    mTxtNoJobsAvailable.setVisibility(View.VISIBLE);
                    mTxtNoJobsAvailable.setText("Listen er tom!");
                } else {
                    mTxtNoJobsAvailable.setVisibility(View.GONE);
                }
                mJobListingAdapter.notifyRefreshDataChanged();
            } else {
                // On failure mCurrentPage is left unchanged, load-more is turned off and the
                // server message is shown.
                mJobListingAdapter.setMoreDataAvailable(false);
                appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok),
                        handler.getMessage());
            }
        }, page, stringArrayJobType, stringArrayWeekType, queryParams);
    }


    /**
     * Opens the matching picker for a result, passing the last response, the current selection and
     * the "job_list" class type; the results come back in onActivityResult.
     */
    @OnClick({R.id.layJobType, R.id.layJobWeeks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layJobType:
                Bundle bundle = new Bundle();
                bundle.putSerializable("jobListingData", jobListingData);
                bundle.putSerializable("jobType", jobtypeList);
                bundle.putSerializable("classType", "job_list");
                ChangeActivityHelper.changeActivityForResultByFragment(this, JobTypeActivity.class, JOB_TYPE, bundle);
                break;
            case R.id.layJobWeeks:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("jobListingData", jobListingData);
                bundle1.putSerializable("jobWeeks", jobWeekList);
                bundle1.putSerializable("classType", "job_list");
                ChangeActivityHelper.changeActivityForResultByFragment(this, JobWeeksActivity.class, JOB_WEEKS, bundle1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so cancelling a picker leaves the filters and the
        // list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Bundle arguments = data.getExtras();
            if (arguments != null) {
                if (requestCode == JOB_TYPE) {
                    AppLogger.Logger.error(TAG, "//" + arguments.getSerializable("jobType").toString());
                    // The returned selection replaces the previous one completely.
                    jobtypeList = (ArrayList<JobListingData.Jobtype_>) arguments.getSerializable("jobType");
                    AppLogger.Logger.error(TAG, "////" + jobtypeList.toString());

                    // Label rule: one type shows its title, three show "3-" followed by the
                    // selected string, and none restores the default job type label.
                    if (jobtypeList.size() == 1) {
                        mTxtJobType.setText(jobtypeList.get(0).getTitle());
                    } else if (jobtypeList.size() > 1) {
                        mTxtJobType.setText(jobtypeList.size() + "-" + getResources().getString(R.string.selected));
                    } else if (jobtypeList.size() == 0) {
                        mTxtJobType.setText(getResources().getString(R.string.job_type));
                    }

                    // Collects the selected ids in selection order; an empty selection gives an
                    // empty array.
                    List<String> list = new ArrayList<String>();
                    for (int k = 0; k < jobtypeList.size(); k++) {
                        list.add(jobtypeList.get(k).getId());
                    }

                    stringArrayJobType = list.toArray(new String[list.size()]);
                    // Resetting to page 1 makes the response clear the list before the filtered
                    // rows are added.
                    mCurrentPage = 1;
                    AppLogger.Logger.error(TAG, "arrayJObs>" + Arrays.toString(stringArrayJobType));
                    jobListingData(1, stringArrayJobType, stringArrayWeekType);
                } else if (requestCode == JOB_WEEKS) {
                    jobWeekList = (ArrayList<JobListingData.Workweek_>) arguments.getSerializable("jobWeeks");

                    if (jobWeekList.size() == 1) {
                        mTxtJobWeek.setText(jobWeekList.get(0).getTitle());
                    } else if (jobWeekList.size() > 1) {
                        mTxtJobWeek.setText(jobWeekList.size() + "-" + getResources().getString(R.string.selected));
                    } else if (jobWeekList.size() == 0) {
                        mTxtJobWeek.setText(getResources().getString(R.string.job_week));
                    }

                    List<String> list = new ArrayList<String>();
                    for (int k = 0; k < jobWeekList.size(); k++) {
                        list.add(jobWeekList.get(k).getId());
                    }

                    stringArrayWeekType = list.toArray(new String[list.size()]);
                    mCurrentPage = 1;
                    AppLogger.Logger.error(TAG, "arrayJObsWeeks>" + Arrays.toString(stringArrayWeekType));
                    jobListingData(1, stringArrayJobType, stringArrayWeekType);
                }

            }
        }
        // Passed on to the superclass for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnFragmentInteractionListener gets a RuntimeException;
        // one that implements it but not HeaderListener gets a ClassCastException from the second
        // cast.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mTitleListener = (HeaderListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Sends the job id, team leader and current team id; on success it removes the row at the
     * position captured when the delete was confirmed and refreshes the adapter.
     */
    private void deleteJob(String job_id, String teamLeader, int position) {
        Map<String, Object> queryParams = new HashMap<String, Object>();
        queryParams.put("job_id", job_id);
        queryParams.put("team_leader", teamLeader);
        queryParams.put("team_id", mUserSession.getTeamId());
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        mJobListingServices.deleteJob(new ResponseCallBackHandler2() {
            @Override
            public void returnResponse(ResponseHandler2 handler) {
                mCustomProgressBar.showHideProgressBar(false, null);
                if (handler.isExecuted()) {
                    mJobArrayList.remove(position);
                    mJobListingAdapter.notifyRefreshDataChanged();
                } else if (handler.getMessage().equals("You are not authorised.")) {
                    appDialogs.showInfoDialog(getResources().getString(R.string.ok),
                            handler.getMessage(), new AppDialogs.DialogInfo() {
                                @Override
                                public void onPositiveButton(DialogInterface dialog, int which) {
                                    ChangeActivityHelper.changeActivity
                                            (getActivity(), HomeActivity.class, true);

                                }

                                @Override
                                public void onNegativeButton(DialogInterface dialog, int which) {

                                }
                            });

                } else {
                    appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok),
                            handler.getMessage());
                }
            }
        }, queryParams);
    }

    /**
     * Tells the server which team the user now uses; success is silent and only a failure shows
     * the server message.
     */
    private void setChangeTeam(String userId, String teamId) {
        Map<String, Object> queryParams = new HashMap<String, Object>();
        queryParams.put("user_id", userId);
        queryParams.put("team_id", teamId);
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        mJobListingServices.changeTeam(new ResponseCallBackHandler2() {
            @Override
            public void returnResponse(ResponseHandler2 handler) {
                mCustomProgressBar.showHideProgressBar(false, null);
                if (!handler.isExecuted()) {
                    appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok),
                            handler.getMessage());
                }
            }
        }, queryParams);
    }

    /**
     * Reloads the user's teams, stores them in the session, recomputes the stored team index from
     * the current team id and rebuilds the spinner; it reads the logged-in user when called, so it
     * is only called for a logged-in user.
     */
    private void getTeamData() {
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        mJobListingServices.myTeamList(new ResponseCallBackHandler2() {
            @Override
            public void returnResponse(ResponseHandler2 handler) {

                mCustomProgressBar.showHideProgressBar(false, null);
                // The user has left this screen.
                if (!isAdded()) {
                    return;
                }
                if (handler.isExecuted()) {
                    ArrayList<UserTeam> teamList = (ArrayList) handler.getValue();
                    mUserSession.setUserTeamData(teamList);
                    // For example, with team ids A, B and C and current team B the stored index
                    // becomes "1"; if no id matches, the old index is kept.
                    for (int i = 0; i < mUserSession.getNewTeamData().size(); i++) {
                        if (mUserSession.getNewTeamData().get(i).getId().
                                equals(mUserSession.getTeamId())) {
                            mUserSession.setTeamIndex(String.valueOf(i));
                        }
                    }
                    // Rebuilding sets a new adapter, and because isCheck is already true, only a
                    // selection that differs from the recomputed index would switch teams.
                    teamDataShow();

                }

            }
        }, mUserSession.getLoggedUserData().getUserId());
    }


}
