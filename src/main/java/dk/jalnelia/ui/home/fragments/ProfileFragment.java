/*
 * Shows the logged-in user's profile. onViewCreated sets the header title, creates the helpers in
 * init and calls getProfile with the session user's id under "user_id", keeping a progress bar up
 * until the answer arrives. On success, showProfile fills four texts; the interests line joins the
 * titles of the job types and work weeks whose ids are in the selected lists. On failure, the
 * server's message is shown in a dialog.
 */
package dk.jalnelia.ui.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.getResponse.ProfileData;
import dk.jalnelia.ui.getResponse.User_Data;
import dk.jalnelia.ui.interfaces.HeaderListener;
import dk.jalnelia.ui.services.JobListingServices;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.sessions.UserSession;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user's profile from getProfile: name, contact, description, and the job types and
 * work weeks that the user chose.
 */
public class ProfileFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.txtProfileName)
    TextView mTxtProfileName;
    @BindView(R.id.txtProfileContact)
    TextView mTxtProfileContact;
    @BindView(R.id.txtProfileDescription)
    TextView mTxtProfileDescription;
    @BindView(R.id.txtProfileInterests)
    TextView mTxtProfileInterests;
    private HeaderListener mTitleListener;
    private JobListingServices mJobListingServices;
    private CustomProgressBar mCustomProgressBar;
    private AppDialogs mAppDialogs;
    private UserSession mUserSession;

    public static ProfileFragment newInstance(boolean isEdit) {
        return new ProfileFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a HeaderListener host gets the title change; with any other host mTitleListener
        // stays null and the title step is skipped.
        if (context instanceof HeaderListener) {
            mTitleListener = (HeaderListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTitleListener != null) {
            mTitleListener.onChange(getString(R.string.profile), false, true);
        }
        // init has to run before the request, because the callback uses the progress bar and
        // dialogs it creates.
        init();
        Map<String, Object> params = new HashMap<>();
        // The id comes from the session's logged-in user data, which therefore has to be present
        // when the profile opens.
        params.put("user_id", mUserSession.getLoggedUserData().getUserId());
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        mJobListingServices.getProfile(handler -> {
            // Hidden first, on both outcomes, before any dialog or text update.
            mCustomProgressBar.showHideProgressBar(false, null);
            if (handler.isExecuted()) {
                // On success, the handler's value is expected to be a User_Data and is cast to it.
                showProfile((User_Data) handler.getValue());
            } else {
                mAppDialogs.showSimpleInfoDialog(getString(R.string.ok), handler.getMessage());
            }
        }, params);
    }

    private void init() {
        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(getActivity());
        mAppDialogs = new AppDialogs(getActivity());
        mUserSession = new UserSessionImpl();
    }

    private void showProfile(User_Data data) {
        ProfileData profile = data.getUser_data();
        mTxtProfileName.setText(profile.getName());
        // Joined as "email · mobile", the same format as the person rows.
        mTxtProfileContact.setText(profile.getEmail() + " · " + profile.getMobile());
        mTxtProfileDescription.setText(profile.getDescription());
        // profile_interests takes two format arguments: the chosen job-type titles, then the
        // chosen work-week titles.
        mTxtProfileInterests.setText(getString(R.string.profile_interests,
                chosenTitles(data.getJobtypes(), data.getSelected_jobtypes()),
                chosenTitles(data.getWorkweeks(), data.getSelected_workweeks())));
    }

    /**
     * Keeps the order of choices, not of chosenIds: choices A, B, C with chosen ids of C and A
     * give "A, C", and no match gives an empty string. Work weeks are passed in too, which
     * compiles only because their element type extends Jobtype_.
     */
    private static String chosenTitles(List<? extends JobListingData.Jobtype_> choices, List<String> chosenIds) {
        List<String> titles = new ArrayList<>();
        for (JobListingData.Jobtype_ choice : choices) {
            if (chosenIds.contains(choice.getId())) {
                titles.add(choice.getTitle());
            }
        }
        return TextUtils.join(", ", titles);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
