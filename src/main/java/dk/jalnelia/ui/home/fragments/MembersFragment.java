/*
 * Loads the members of the logged-in user's current team from JobListingServices and lists them in
 * a SwipeMenuRecyclerView. onViewCreated sets the header title and calls init, which builds the
 * helpers, starts the request and creates the adapter over mMembers. The response JSON is parsed
 * with Gson into that shared list, the empty-list notice is shown or hidden, and the adapter is
 * told to redraw. On failure a dialog shows the service message, and one exact message gets a
 * dialog that leads back to HomeActivity instead.
 */
package dk.jalnelia.ui.home.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;
import dk.jalnelia.ui.ApplicationInit;
import dk.jalnelia.ui.getResponse.Members;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.adapters.MembersListingAdapter;
import dk.jalnelia.ui.interfaces.HeaderListener;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.sessions.UserSession;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.util.ArrayList;
import java.util.List;

import shiva.joshi.common.helpers.ChangeActivityHelper;
import shiva.joshi.common.listeners.OnFragmentInteractionListener;

public class MembersFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.id_common_recycler_members)
    SwipeMenuRecyclerView mIdCommonRecyclerView;
    /**
     * Made visible only when the parsed response holds no members.
     */
    @BindView(R.id.txtNoMembersAvailable)
    TextView mTxtNoJobsAvailable;
    UserSession mUserSession;
    String eventVolunteerId = "";
    /**
     * Shared with the adapter: the response refills this same list, so the adapter shows the new
     * rows after notifyDataSetChanged.
     */
    ArrayList<Members> mMembers = new ArrayList<Members>();
    MembersListingAdapter mMembersListingAdapter;
    private OnFragmentInteractionListener mListener;
    CustomProgressBar mCustomProgressBar;
    private JobListingServicesImpl mJobListingServices;
    private ImageLoader mImageLoader;
    AppDialogs mAppDialogs;
    AppDialogs appDialogs;
    private HeaderListener mTitleListener;

    public MembersFragment() {
        // Required empty public constructor
    }

    /**
     * Stores isProfile in the arguments bundle under a key of the same name.
     */
    public static MembersFragment newInstance(boolean isProfile) {
        MembersFragment fragment = new MembersFragment();
        Bundle args = new Bundle();
        args.putBoolean("isProfile", isProfile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fregment_members, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    // This event is triggered soon after onCreateView().
    // Any view setup should occur here.  E.g., view lookups and attaching view listeners.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTitleListener != null) {
            // Sets the profile title, using the same pair of flags that the login screen uses for
            // its login mode.
            mTitleListener.onChange(getString(R.string.profile), false, true);
        }
        init();
    }

    private void init() {
        mImageLoader = ApplicationInit.getMyApplicationInstance().getImageLoader();
        mUserSession = new UserSessionImpl();
        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(getActivity());
        appDialogs = new AppDialogs(getActivity());

        // The request starts before the adapter exists. Its handler uses
        // mMembersListingAdapter, so setUpRecycleView must have run by the time the response
        // arrives.
        membersListingData();
        setUpRecycleView();
    }

    private void membersListingData() {
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        // Needs a logged-in session, since the user id comes from getLoggedUserData() and the team
        // comes from getTeamId().
        mJobListingServices.viewMembers(mUserSession.getLoggedUserData().getUserId(), mUserSession.getTeamId(), handler -> {
            // The user has left this screen.
            if (!isAdded()) {
                // Every path out of this callback hides the progress bar itself, so the bar is
                // hidden whichever branch runs.
                mCustomProgressBar.showHideProgressBar(false, null);
                return;
            }
            if (handler.isExecuted()) {
                mCustomProgressBar.showHideProgressBar(false, null);
                Gson gson = new Gson();
                // The value is turned back into text with toString and parsed as a JSON array of
                // Members. The TypeToken keeps the element type, which a plain List.class would
                // lose.
                String body = handler.getValue().toString();
                List<Members> userlist = gson.fromJson(body, new TypeToken<List<Members>>() {
                }.getType());
                // Replaces the rows, so a view made again does not show them twice.
                mMembers.clear();
                mMembers.addAll(userlist);
                // An empty array shows the notice with the literal text set here, which replaces
                // the layout's own text. A non-empty list hides the notice again.
                if (mMembers.size() == 0) {
                    mTxtNoJobsAvailable.setVisibility(View.VISIBLE);
                    mTxtNoJobsAvailable.setText("Listen er tom!");
                } else {
                    mTxtNoJobsAvailable.setVisibility(View.GONE);
                }
                // A single full refresh after the contents of the list have been replaced.
                mMembersListingAdapter.notifyDataSetChanged();
            } else {
                // Compared as an exact string, so only that message gets a dialog whose positive
                // button opens HomeActivity. Its negative button does nothing, and any other
                // failure gets a plain info dialog.
                if (handler.getMessage().equals("You are not authorised."))
                    appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                        @Override
                        public void onPositiveButton(DialogInterface dialog, int which) {
                            ChangeActivityHelper.changeActivity(getActivity(), HomeActivity.class, true);
                        }

                        @Override
                        public void onNegativeButton(DialogInterface dialog, int which) {
                        }
                    });
                else
                    appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                mCustomProgressBar.showHideProgressBar(false, null);
            }
        });
    }

    private void setUpRecycleView() {
        // canScrollVertically always returns true, whatever the content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mIdCommonRecyclerView.setLayoutManager(layoutManager);
        mIdCommonRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip re-measuring the list itself.
        mIdCommonRecyclerView.setHasFixedSize(true);
        // The adapter gets mMembers itself, which the response later clears and refills.
        mMembersListingAdapter = new MembersListingAdapter(getActivity(), mMembers);
        mIdCommonRecyclerView.setAdapter(mMembersListingAdapter);
    }
}
