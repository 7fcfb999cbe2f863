/*
 * Hosts the app's fragments in one container and drives a right-side (end) drawer menu whose rows
 * depend on login state, team role and eligibility. On creation a logged-out user goes straight to
 * init; a logged-in user first loads the team list (getTeamData), which stores the current team's
 * position in index and, when teams exist, asks for eligibility (getEligibilityData) before init
 * runs. init opens the first fragment and builds the parallel icon and text arrays, then
 * setupRecycleView wraps them in a new NavigationMenuAdapter. onMenuItemSelected must read
 * positions against the same layout init built, because each menu variant puts different screens
 * at the same positions.
 */
package dk.jalnelia.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import dk.jalnelia.R;
import dk.jalnelia.ui.abstracts.BaseActivity;
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.getResponse.UserTeam;
import dk.jalnelia.ui.home.adapters.NavigationMenuAdapter;
import dk.jalnelia.ui.home.dialog.ActionBottomDialogFragment;
import dk.jalnelia.ui.home.fragments.CreateJobFragment;
import dk.jalnelia.ui.home.fragments.JobListingFragment;
import dk.jalnelia.ui.home.fragments.LoginFragment;
import dk.jalnelia.ui.home.fragments.MembersFragment;
import dk.jalnelia.ui.home.fragments.MyEventFragment;
import dk.jalnelia.ui.home.fragments.ProfileFragment;
import dk.jalnelia.ui.home.fragments.VacantGuardsCalenderFragment;
import dk.jalnelia.ui.interfaces.HeaderListener;
import dk.jalnelia.ui.rest.responsemodel.ResponseCallBackHandler2;
import dk.jalnelia.ui.rest.responsemodel.ResponseHandler2;
import dk.jalnelia.ui.services.JobListingServices;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.sessions.UserSession;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.Constants;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import shiva.joshi.common.listeners.OnFragmentInteractionListener;

/*
 * Main Activity Which Is Having Container Of The Fragments So that We Can Easily Navigate The APP Through Side DrawerLayout
 *
 * we can navigate  the application Through Fragment***
 * **LoginFragment
 * **JobListingFragment.newInstance()
 * **CreateJobFragment.newInstance()
 * **ProfileFragment.newInstance()
 * **MembersFragment.newInstance()
 * */


public class HomeActivity extends BaseActivity implements OnFragmentInteractionListener, NavigationMenuAdapter.MenuItemCallBack,
        HeaderListener, ActionBottomDialogFragment.ItemClickListener {

    /**
     * Row positions in the seven-row menu that init builds for an eligible user whose team role is
     * "2"; onMenuItemSelected switches on them in that case, and the logged-out branch reuses 0
     * and 1 for its two rows.
     */
    static final int VIEW_JOBS_FRAGMENT = 0;

    static final int MINE_JOBS_FRAGMENT = 1;

    static final int CREATE_JOB_FRAGMENT = 2;

    static final int VACANT_GUARDS_FRAGMENT = 3;
    static final int MY_EVENT_FRAGMENT = 4;
    static final int MEMBER_FRAGMENT = 5;
    static final int LOG_IN_FRAGMENT = 6;
    static final int PROFILE_FRAGMENT = 6342424;
    static final int INTEREST_FRAGMENT = 999;
    public static String mOpenedFragment;
    JobListingServices mJobListingServices;
    CustomProgressBar mCustomProgressBar;
    /**
     * This default stays when the intent has no IS_ADDITIONAL_KEY extra. In init only the exact
     * lowercase "no" opens the profile first; any other value opens the job list.
     */
    String AdditionalKey = "Yes";
    @BindArray(R.array.drawer_menu_text)
    protected String[] mDrawerItemText;
    @BindView(R.id.home_drawer_layout)
    protected DrawerLayout mDrawerLayout;

    @BindView(R.id.toolbar)
    protected RelativeLayout mToolbar;

    @BindView(R.id.spinnerTeam)
    protected Spinner dropdown;

    @BindView(R.id.id_common_recycler_view)
    protected RecyclerView mRecyclerView;
    protected int[] mDrawerItemIcons;
    protected AppDialogs mAppDialogs;
    protected UserSession mUserSession;

    /**
     * Set by init through setupRecycleView and replaced again after logout; it stays null until
     * init has run once, so onFragmentInteraction needs init to have run first.
     */
    private NavigationMenuAdapter mNavigationMenuAdapter;
    private ToolbarLayout mToolbarLayout;
    /**
     * Set only by getEligibilityData from the server's "status" field; it picks between the
     * seven-row and four-row menus for role "2" and enables the extra screens for other roles.
     */
    private boolean isEligibility = false;
    /**
     * Time in milliseconds of the previous back press. It starts at 0, so the first press can
     * never pass the 2000 ms test in onBackPressed.
     */
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000; // # milliseconds, desired time passed between two back presses.

    /**
     * Position, in the session's team list, of the team whose id matches the session team id.
     * getTeamData sets it, and init, setupRecycleView and onMenuItemSelected read the role at this
     * position.
     */
    int index;
    AppCompatImageView mImgToggle;
    AppCompatImageView mImgArrowBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before toolbar() and setupNavigationDrawer(), which use mToolbar and
        // mDrawerLayout.
        ButterKnife.bind(this);
        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(this);
        // The toolbar click listeners read mUserSession only when clicked, so assigning the
        // session two lines later is enough.
        toolbar();
        // Must run before init, which reads AdditionalKey to choose the first fragment.
        getBundleData();
        mUserSession = new UserSessionImpl();
        mAppDialogs = new AppDialogs(this);
        setupNavigationDrawer();
        // Logged-in users reach init only through the asynchronous team and eligibility calls, so
        // until they answer, no fragment or menu adapter is in place.
        if (mUserSession.isLogin()) {
            getTeamData();
        } else {
            init();
        }
    }

    /**
     * A bundle that holds the IS_ADDITIONAL_KEY extra replaces the default with it.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null || !bundle.containsKey("IS_ADDITIONAL_KEY"))
            return;
        AdditionalKey = (String) bundle.getSerializable("IS_ADDITIONAL_KEY");
    }

    /**
     * Called once the data it needs is known. It first opens either the profile or the job list,
     * then picks one of five drawer layouts and fills mDrawerItemIcons and mDrawerItemText in
     * step: logged out gives view jobs and log in (2 rows); eligible with role "2" gives 7 rows;
     * eligible with another role gives 4 rows; not eligible with role "2" gives 4 rows; otherwise
     * a single log-out row.
     */
    public void init() {
        if (AdditionalKey.equals("no")) {
            changeFragment(ProfileFragment.newInstance(false));
        } else {
            changeFragment(JobListingFragment.newInstance(false));
        }
        if (mUserSession.isLogin()) {
            if (isEligibility == true) {
                // isEligibility is true only after getTeamData found at least one team, so
                // get(index) has an element here.
                String role = mUserSession.getNewTeamData().get(index).getRole();
                if (role.equals("2")) {
                    mDrawerItemIcons = new int[]{
                            R.drawable.ic_view_all_jobs, R.drawable.ic_mine_jobs,
                            R.drawable.ic_create_job, R.drawable.events,
                            R.drawable.events,
                            R.drawable.members_icon, R.drawable.ic_login};

                    // Both arrays must have the same length and order, because the adapter pairs
                    // them by position and onMenuItemSelected maps the same positions to screens.
                    mDrawerItemText = new String[]{
                            getString(R.string.view_jobs), getString(R.string.mine_jobs),
                            getString(R.string.create_new_job), getString(R.string.ledige_vagter), getString(R.string.mine_vagter), getString(R.string.members),
                            getString(R.string.log_in)};
                    if (mUserSession.isLogin()) {
                        // Index 6 is the last of the seven rows, the position that
                        // onMenuItemSelected handles as LOG_IN_FRAGMENT.
                        mDrawerItemIcons[LOG_IN_FRAGMENT] = R.drawable.ic_log_out;
                        mDrawerItemText[LOG_IN_FRAGMENT] = getResources().getString(R.string.log_out);
                    } else {

                        mDrawerItemIcons[LOG_IN_FRAGMENT] = R.drawable.ic_login;
                        mDrawerItemText[LOG_IN_FRAGMENT] = getResources().getString(R.string.log_in);
                    }
                } else {
                    mDrawerItemIcons = new int[]{
                            R.drawable.ic_view_all_jobs, R.drawable.events,
                            R.drawable.events,
                            R.drawable.ic_login};

                    mDrawerItemText = new String[]{
                            getString(R.string.view_jobs), getString(R.string.ledige_vagter), getString(R.string.mine_vagter),
                            getString(R.string.log_in)};

                    if (mUserSession.isLogin()) {
                        // Index 3 is the last row of this four-row layout, matching case 3 in
                        // onMenuItemSelected.
                        mDrawerItemIcons[3] = R.drawable.ic_log_out;
                        mDrawerItemText[3] = getResources().getString(R.string.log_out);
                    } else {

                        mDrawerItemIcons[3] = R.drawable.ic_login;
                        mDrawerItemText[3] = getResources().getString(R.string.log_in);
                    }
                }
            } else {
                // The size check guards get(index) when the team list came back empty.
                if (mUserSession.getNewTeamData().size() > 0) {
                    String role = mUserSession.getNewTeamData().get(index).getRole();
                    if (role.equals("2")) {
                        mDrawerItemIcons = new int[]{
                                R.drawable.ic_view_all_jobs, R.drawable.ic_mine_jobs,
                                R.drawable.ic_create_job,
                                R.drawable.ic_login};

                        mDrawerItemText = new String[]{
                                getString(R.string.view_jobs), getString(R.string.mine_jobs),
                                getString(R.string.create_new_job),
                                getString(R.string.log_in)};

                        if (mUserSession.isLogin()) {
                            // Position 3 here is the row that onMenuItemSelected reaches with
                            // position - 3 == 0.
                            mDrawerItemIcons[3] = R.drawable.ic_log_out;
                            mDrawerItemText[3] = getResources().getString(R.string.log_out);
                        } else {

                            mDrawerItemIcons[3] = R.drawable.ic_login;
                            mDrawerItemText[3] = getResources().getString(R.string.log_in);
                        }
                    } else {
                        // A member without role "2" and without eligibility sees only the log-out
                        // row, at position 0.
                        mDrawerItemIcons = new int[]{

                                R.drawable.ic_login};

                        mDrawerItemText = new String[]{
                                getString(R.string.log_in)};

                        if (mUserSession.isLogin()) {
                            mDrawerItemIcons[0] = R.drawable.ic_log_out;
                            mDrawerItemText[0] = getResources().getString(R.string.log_out);
                        } else {

                            mDrawerItemIcons[0] = R.drawable.ic_login;
                            mDrawerItemText[0] = getResources().getString(R.string.log_in);
                        }
                    }
                } else {



                    // No teams at all gives the same single-row menu as a member without role "2".
                    mDrawerItemIcons = new int[]{

                            R.drawable.ic_login};

                    mDrawerItemText = new String[]{
                            getString(R.string.log_in)};

                    if (mUserSession.isLogin()) {
                        mDrawerItemIcons[0] = R.drawable.ic_log_out;
                        mDrawerItemText[0] = getResources().getString(R.string.log_out);
                    } else {

                        mDrawerItemIcons[0] = R.drawable.ic_login;
                        mDrawerItemText[0] = getResources().getString(R.string.log_in);
                    }
                }
            }
        } else {
            // Logged-out layout: row 0 opens the job list and row 1 is log in, matching the two
            // cases in the logged-out branch of onMenuItemSelected.
            mDrawerItemIcons = new int[]{
                    R.drawable.ic_view_all_jobs,
                    R.drawable.ic_login};

            mDrawerItemText = new String[]{
                    getString(R.string.view_jobs),
                    getString(R.string.log_in)};

            mDrawerItemIcons[1] = R.drawable.ic_login;
            mDrawerItemText[1] = getResources().getString(R.string.log_in);
        }


        // Must follow the array assignments above, because the adapter is built from the arrays as
        // they are at this moment.
        setupRecycleView();
    }

    /**
     * Wires the custom toolbar images: the toggle opens the drawer from the end side, and the back
     * arrow asks to log out when logged in or shows the login screen otherwise.
     */
    private void toolbar() {
        mToolbarLayout = new ToolbarLayout(this);
        mImgToggle = mToolbar.findViewById(R.id.imgToggle);
        mImgArrowBack = mToolbar.findViewById(R.id.imgArrowBack);
        mToolbarLayout.setDeleteVisible(false);
        mToolbarLayout.setEditVisible(false);
        mImgToggle.setOnClickListener(view -> mDrawerLayout.openDrawer(GravityCompat.END));
        mImgArrowBack.setOnClickListener(view -> {
            if (mUserSession.isLogin()) {
                logOutConfirmation();
            } else {
                changeFragment(LoginFragment.newInstance());
            }
        });
    }

    /**
     * The toggle gets a null toolbar and has its indicator turned off, so the drawer opens only
     * through mImgToggle; syncState aligns the toggle with the drawer's current open state.
     */
    private void setupNavigationDrawer() {
        //Set the toggle to control the drawerLayout when drawerLayout is Opened/Closed
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        //Set the toggle to DrawerLayout
        mDrawerLayout.setDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();
    }

    /**
     * Every branch builds the adapter the same way from the current arrays, so the result depends
     * only on what init or the logout handler last stored in them.
     */
    private void setupRecycleView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        if (mUserSession.isLogin()) {
            if (isEligibility == true) {
                String role = mUserSession.getNewTeamData().get(index).getRole();
                if (role.equals("2")) {
                    mNavigationMenuAdapter = new NavigationMenuAdapter(this, mDrawerItemText, mDrawerItemIcons);
                } else {
                    mNavigationMenuAdapter = new NavigationMenuAdapter(this, mDrawerItemText, mDrawerItemIcons);
                }

            } else {
                mNavigationMenuAdapter = new NavigationMenuAdapter(this, mDrawerItemText, mDrawerItemIcons);

            }
        } else {
            mNavigationMenuAdapter = new NavigationMenuAdapter(this, mDrawerItemText, mDrawerItemIcons);

        }
        mRecyclerView.setAdapter(mNavigationMenuAdapter);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Lets a fragment set the toolbar title and choose whether the back and drawer buttons show.
     */
    @Override
    public void onChange(String title, Boolean isBackButtonVisible, Boolean isNavigationButtonVisible) {
        mToolbarLayout.setBackVisible(isBackButtonVisible);
        mToolbarLayout.setToggleVisible(isNavigationButtonVisible);
        mToolbarLayout.setText(title);

    }

    /**
     * Fragments ask the activity to navigate through this callback; the menu adapter is refreshed
     * after the switch.
     */
    @Override
    public void onFragmentInteraction(Fragment mFragment) {
        changeFragment(mFragment);
        mNavigationMenuAdapter.notifyDataSetChanged();


    }


    /**
     * Maps a tapped row to a screen by the layout init built for the same state, then always
     * closes the drawer. Example, eligible with role "2": position 6 asks to confirm logout and
     * position 3 opens the vacant guards calendar.
     */
    @Override
    public void onMenuItemSelected(int position, View v) {

        if (mUserSession.isLogin()) {
            if(isEligibility == true){
                String role = mUserSession.getNewTeamData().get(index).getRole();
                if (role.equals("2")) {
                    switch (position){
                        case VIEW_JOBS_FRAGMENT:
                            changeFragment(JobListingFragment.newInstance(false));
                            break;
                        case MINE_JOBS_FRAGMENT:
                            if (mUserSession.isLogin()) {
                                changeFragment(JobListingFragment.newInstance(true));
                            } else {

                                pleaseLoginConfirmation();
                            }
                            break;

                        case CREATE_JOB_FRAGMENT:
                            if (mUserSession.isLogin()) {
                                changeFragment(CreateJobFragment.newInstance());
                            } else {

                                pleaseLoginConfirmation();
                            }
                            break;
                        case VACANT_GUARDS_FRAGMENT:
                            if (mUserSession.isLogin()) {
                                changeFragment(VacantGuardsCalenderFragment.newInstance(true));
                            } else {

                                pleaseLoginConfirmation();
                            }
                            break;

                        case MY_EVENT_FRAGMENT:
                            if (mUserSession.isLogin()) {
                                changeFragment(MyEventFragment.newInstance(true));
                            } else {

                                pleaseLoginConfirmation();
                            }
                            break;

                        case MEMBER_FRAGMENT:
                            if (mUserSession.isLogin()) {
                                changeFragment(MembersFragment.newInstance(true));
                            } else {

                                pleaseLoginConfirmation();
                            }
                            break;


                        case LOG_IN_FRAGMENT:
                            if (mUserSession.isLogin()) {
                                logOutConfirmation();
                            } else {

                                changeFragment(LoginFragment.newInstance());
                            }
                            break;

                    }

                }else {

                    // Menu here is: view jobs, vacant guards, my events, log in/out
                    switch (position){
                        case 0:
                            if (mUserSession.isLogin()) {
                                changeFragment(JobListingFragment.newInstance(false));
                            } else {

                                pleaseLoginConfirmation();
                            }
                            break;
                        case 1:
                            if (mUserSession.isLogin()) {
                                changeFragment(VacantGuardsCalenderFragment.newInstance(true));
                            } else {

                                pleaseLoginConfirmation();
                            }
                            break;

                        case 2:
                            if (mUserSession.isLogin()) {
                                changeFragment(MyEventFragment.newInstance(true));
                            } else {

                                pleaseLoginConfirmation();
                            }
                            break;
                        case 3:
                            if (mUserSession.isLogin()) {
                                logOutConfirmation();
                            } else {

                                changeFragment(LoginFragment.newInstance());
                            }
                            break;

                    }
                }
            }
            else {
                // Role "2" has view jobs, mine jobs, create job and log out here; any other role
                // has the log-out row alone, at position 0.
                boolean isTeamLeader = mUserSession.getNewTeamData().size() > 0
                        && mUserSession.getNewTeamData().get(index).getRole().equals("2");
                if (isTeamLeader && position == VIEW_JOBS_FRAGMENT) {
                    changeFragment(JobListingFragment.newInstance(false));
                } else if (isTeamLeader && position == MINE_JOBS_FRAGMENT) {
                    changeFragment(JobListingFragment.newInstance(true));
                } else if (isTeamLeader && position == CREATE_JOB_FRAGMENT) {
                    changeFragment(CreateJobFragment.newInstance());
                }
                // Role "2" menus have three screen rows before the log-out row, so position 3
                // becomes 0. Positions 0 to 2 give negative values, which match no case. Without
                // role "2", position 0 is the only row.
                switch (isTeamLeader ? position - 3 : position) {
                    case 0:
                        if (mUserSession.isLogin()) {
                            logOutConfirmation();
                        } else {

                            changeFragment(LoginFragment.newInstance());
                        }
                        break;
                }
            }
        }else {
            // Logged-out menu: position 0 is the job list and position 1, equal to
            // MINE_JOBS_FRAGMENT, is the log-in row.
            switch (position) {
                case VIEW_JOBS_FRAGMENT:
                    changeFragment(JobListingFragment.newInstance(false));

                    break;
                case MINE_JOBS_FRAGMENT:
                    if (mUserSession.isLogin()) {
                        logOutConfirmation();
                    } else {

                        changeFragment(LoginFragment.newInstance());
                    }
            }
        }
        mDrawerLayout.closeDrawer(GravityCompat.END);
    }

    /**
     * On confirm, the handler resets the arrays to the two logged-out rows, ends the session, and
     * shows the job list. It then builds a new adapter so the drawer displays the new arrays.
     */
    private void logOutConfirmation() {
        mAppDialogs.showInfoDialogBothButtons(getString(R.string.log_out), getString(R.string.logout_confirmation_text), new AppDialogs.DialogInfo() {
            @Override
            public void onPositiveButton(DialogInterface dialog, int which) {
                // The arrays are replaced before setupRecycleView runs, because the new adapter
                // reads them when it is built.
                mDrawerItemIcons = new int[]{
                        R.drawable.ic_view_all_jobs, R.drawable.ic_login};

                mDrawerItemText = new String[]{
                        getString(R.string.view_jobs),
                        getString(R.string.log_in)};

                mDrawerItemIcons[1] = R.drawable.ic_login;
                mDrawerItemText[1] = getResources().getString(R.string.log_in);
                mUserSession.logout();
                mDrawerLayout.closeDrawer(GravityCompat.END);
                mNavigationMenuAdapter.notifyDataSetChanged();
                changeFragment(JobListingFragment.newInstance(false));
                setupRecycleView();


            }

            @Override
            public void onNegativeButton(DialogInterface dialog, int which) {

            }
        }, getResources().getString(R.string.delete));
    }

    private void pleaseLoginConfirmation() {
        mAppDialogs.showInfoDialogBothButtons(getString(R.string.log_in), getString(R.string.please_login_in), new AppDialogs.DialogInfo() {
            @Override
            public void onPositiveButton(DialogInterface dialog, int which) {
                changeFragment(LoginFragment.newInstance());
            }

            @Override
            public void onNegativeButton(DialogInterface dialog, int which) {

            }
        }, getString(R.string.delete));
    }


    /**
     * When the back arrow is shown, Back acts like tapping it. Otherwise two presses within
     * TIME_INTERVAL show the exit confirmation: a press at 10000 ms followed by one at 11500 ms
     * passes (12000 > 11500), while one at 12500 ms only records the new time. The superclass is
     * not called, so this method never pops fragments or closes the activity itself.
     */
    @Override
    public void onBackPressed() {
        if (mImgArrowBack.getVisibility() == View.VISIBLE) {
            if (mUserSession.isLogin()) {
                logOutConfirmation();
            } else {
                changeFragment(LoginFragment.newInstance());
            }

        } else {
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                Constants.showExitConfirmation(this);
            }
            mBackPressed = System.currentTimeMillis();
        }
    }


    @Override
    public void onItemClick(String item) {

    }

    /**
     * Forwards each result to every fragment the manager lists, so fragments that started
     * activities receive their results. A null entry instead hands the result to a new
     * CreateJobFragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
            } else {
                CreateJobFragment createJobFragment = new CreateJobFragment();
                createJobFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Asks whether the logged-in user is eligible in the session's current team, with a loading
     * indicator shown meanwhile. On success it sets isEligibility from "status", which counts only
     * when its string form is "true", then calls init; if the call does not execute, only the
     * indicator is hidden.
     */
    private void getEligibilityData() {
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));

        mJobListingServices.UserEligibility(mUserSession.getLoggedUserData().getUserId(), mUserSession.getTeamId(), handler -> {

            if (handler.isExecuted()) {

                mCustomProgressBar.showHideProgressBar(false, null);
                String response = handler.getValue().toString();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // A boolean true and the string "true" both pass, since the value is compared
                    // as a string.
                    if (jsonObject.get("status").toString().equals("true")) {
                        isEligibility = true;

                    } else {
                        isEligibility = false;

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                init();

            } else {
                mCustomProgressBar.showHideProgressBar(false, null);

            }
        });
    }

    /**
     * Loads the user's teams, stores them in the session and finds the current team's position. It
     * then checks eligibility when at least one team exists, or goes straight to init when none
     * do. If the call does not execute, only the progress indicator is hidden.
     */
    private void getTeamData() {
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));

        mJobListingServices.myTeamList(new ResponseCallBackHandler2() {
            @Override
            public void returnResponse(ResponseHandler2 mResponse) {
                mCustomProgressBar.showHideProgressBar(false, null);


                if (mResponse.isExecuted()) {


                    ArrayList<UserTeam> userTeamArray = (ArrayList<UserTeam>) mResponse.getValue();

                    mUserSession.setUserTeamData(userTeamArray);

                    // Example: team ids [a, b, c] with session team b gives index 1. If no id
                    // matches and there are several teams, index keeps its earlier value (0 at
                    // first).
                    for (int i = 0; i < mUserSession.getNewTeamData().size(); i++) {
                        if (mUserSession.getNewTeamData().get(i).getId().equals(mUserSession.getTeamId())) {
                            mUserSession.setTeamIndex(String.valueOf(i));
                            index = i;
                         }
                        // With exactly one team, index is forced to 0 even when its id differs
                        // from the session team id.
                        if (mUserSession.getNewTeamData().size() == 1) {
                            mUserSession.setTeamIndex("0");
                            index = 0;

                        }
                    }
                    if (mUserSession.getNewTeamData().size() > 0) {
                        getEligibilityData();

                    } else {
                        init();
                    }
                }
            }
        }, mUserSession.getLoggedUserData().getUserId());
    }


}
