/*
 * Shows a sign-in form that can switch in place to a password-reset form, and sends either request
 * through JobListingServices. onAttach takes the host activity as both the interaction listener
 * and the header listener. onCreateView binds the views with ButterKnife, and onViewCreated builds
 * the helpers and makes this fragment the click handler for four controls. A successful login
 * stores the user in UserSession, records the index of the user's matching team and opens
 * HomeActivity. A successful reset shows a dialog whose button returns to the sign-in form, and
 * every service callback stops early once the fragment is no longer added.
 */
package dk.jalnelia.ui.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.UserDetails;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.interfaces.HeaderListener;
import dk.jalnelia.ui.services.JobListingServices;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.sessions.UserSession;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import shiva.joshi.common.helpers.ChangeActivityHelper;
import shiva.joshi.common.listeners.OnFragmentInteractionListener;

public class LoginFragment extends Fragment implements View.OnClickListener {

    /**
     * Created in init. login writes the returned user into it and then reads that user back to
     * find the team index.
     */
    UserSession mUserSession;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.edtEmail)
    EditText mEdtEmail;
    @BindView(R.id.edtPassword)
    EditText mEdtPassword;
    @BindView(R.id.btnLogIn)
    Button mBtnLogIn;
    @BindView(R.id.btnForgotPass)
    Button mBtnForgotPass;
    @BindView(R.id.tvForgotPassword)
    TextView mTvForgotPassword;
    @BindView(R.id.tvLogin)
    TextView mTvLogin;
    @BindView(R.id.cvPassword)
    CardView mCvPassword;
    @BindView(R.id.tvPassword)
    TextView mTvPassword;
    JobListingServices mJobListingServices;
    private OnFragmentInteractionListener mListener;
    private CustomProgressBar mCustomProgressBar;
    AppDialogs mAppDialogs;
    /**
     * The same host object as mListener, cast to HeaderListener. Each onChange call passes a title
     * and two booleans, and the pair is swapped between login mode and reset mode.
     */
    private HeaderListener mTitleListener;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * The Bundle is empty and is set only so that getArguments returns a non-null value.
     */
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // The @BindView fields stay null until this bind runs, and they are null again after
        // unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    // This event is triggered soon after onCreateView().
    // Any view setup should occur here.  E.g., view lookups and attaching view listeners.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTitleListener != null) {
            // Starts in login mode, with the same title and flags that the tvLogin branch of
            // onClick sets.
            mTitleListener.onChange(getString(R.string.log_in), false, true);
        }
        // init creates the service, progress bar, dialogs and session that the click handlers use.
        init();
        listeners();
    }

    private void listeners() {
        mBtnForgotPass.setOnClickListener(this);
        mBtnLogIn.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mTvForgotPassword.setOnClickListener(this);
    }

    /**
     * CustomProgressBar and AppDialogs take getActivity(), which is available here because
     * onAttach has already run by the time onViewCreated calls init.
     */
    private void init() {

        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(getActivity());
        mAppDialogs = new AppDialogs(getActivity());
        mUserSession = new UserSessionImpl();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or attaching fails with a
        // RuntimeException. The host is also cast to HeaderListener, so it has to implement that
        // interface as well.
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

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Clears the bound view fields. onCreateView makes a new binding for each view, so each
        // binding is unbound only once.
        unbinder.unbind();
    }

    private void login() {
        // Only a field of length zero fails, because equalsIgnoreCase("") is true just for an
        // empty string, so text made of spaces passes. Email is checked first, so at most one
        // error shows per tap.
        if (mEdtEmail.getText().toString().equalsIgnoreCase("")) {
            mEdtEmail.setError(getString(R.string.validate_empty_email_fields));
        } else if (mEdtPassword.getText().toString().equalsIgnoreCase("")) {
            mEdtPassword.setError(getString(R.string.validate_empty_password_fields));
        } else {
            // The form map carries the entered username and password plus the fixed fields login
            // and btn_type, whose literal values go to the service unchanged.
            Map<String, Object> postParam = new HashMap<>();
            postParam.put("username", mEdtEmail.getText().toString());
            postParam.put("password", mEdtPassword.getText().toString());
            postParam.put("login", "login");
            postParam.put("btn_type", "memba");
            // The callback hides the progress bar before its isAdded check, so the bar does not
            // stay up if the user has left.
            mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
            mJobListingServices.login(handler -> {
                mCustomProgressBar.showHideProgressBar(false, null);
                // The user has left this screen.
                if (!isAdded()) {
                    return;
                }
                // check service is executed or not
                if (handler.isExecuted()) {
                    // Cast to UserDetails, so on success the service has to return that type.
                    UserDetails loginModal = (UserDetails) handler.getValue();
                    mUserSession.login(loginModal);
                    // Scans the user's teams for the one whose id equals getMembaTeamId() and
                    // stores that position as a string. If several teams match, the last one wins,
                    // and if none match, setTeamIndex is not called. For example, teams with ids
                    // 4, 7 and 9 and a team id of 7 store "1".
                    for(int i = 0; i < mUserSession.getLoggedUserData().getUserTeams().size(); i++){
                        if(mUserSession.getLoggedUserData().getUserTeams().get(i).getId().equals(mUserSession.getLoggedUserData().getMembaTeamId())){
                            mUserSession.setTeamIndex(String.valueOf(i));
                        }
                    }
                    Bundle bundle = new Bundle();
                    // The bundle holds a single entry, IS_ADDITIONAL_KEY with an empty string as
                    // its value, which is handed to HomeActivity.
                    bundle.putSerializable("IS_ADDITIONAL_KEY","");
                    ChangeActivityHelper.changeActivity(Objects.requireNonNull(getActivity()), HomeActivity.class, false, bundle);
                } else {
                    // On failure the service's message is shown in a dialog and the user stays on
                    // the form.
                    mAppDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                }
            }, postParam);
        }
    }

    @Override
    public void onClick(View v) {
        // The tvLogin and tvForgotPassword cases switch the form between modes by changing
        // visibility. Reset mode hides the password card and label and shows the reset button and
        // the back-to-login link in place of their counterparts.
        switch (v.getId()) {
            case R.id.btnForgotPass:
                // Reset needs only the email, so only that field is checked before the request is
                // sent.
                if (mEdtEmail.getText().toString().equalsIgnoreCase("")) {
                    mEdtEmail.setError(getString(R.string.validate_empty_email_fields));
                } else {
                    forgotpass();
                }
                break;
            case R.id.btnLogIn:

                login();
                break;
            case R.id.tvLogin:
                if (mTitleListener != null) {
                    mTitleListener.onChange(getString(R.string.log_in), false, true);
                }
                mBtnForgotPass.setVisibility(View.GONE);
                mTvForgotPassword.setVisibility(View.VISIBLE);
                mTvLogin.setVisibility(View.GONE);
                mBtnLogIn.setVisibility(View.VISIBLE);
                mCvPassword.setVisibility(View.VISIBLE);
                mTvPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.tvForgotPassword:
                if (mTitleListener != null) {
                    mTitleListener.onChange(getString(R.string.forgot_password_title), true, false);
                }
                mCvPassword.setVisibility(View.GONE);
                mTvPassword.setVisibility(View.GONE);
                mBtnForgotPass.setVisibility(View.VISIBLE);
                mTvForgotPassword.setVisibility(View.GONE);
                mTvLogin.setVisibility(View.VISIBLE);
                mBtnLogIn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends only the username. On success the returned message goes to showSimpleInfoEmail, which
     * also puts the form back into sign-in mode.
     */
    private void forgotpass() {
        Map<String, Object> postParam = new HashMap<>();
        postParam.put("username", mEdtEmail.getText().toString());
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        mJobListingServices.forgotPassword(handler -> {
            mCustomProgressBar.showHideProgressBar(false, null);
            // The user has left this screen.
            if (!isAdded()) {
                return;
            }
            // check service is executed or not
            if (handler.isExecuted()) {
                showSimpleInfoEmail(getResources().getString(R.string.ok), handler.getMessage());
            } else {
                mAppDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
            }
        }, postParam);
    }

    /**
     * Builds its own dialog rather than using AppDialogs, so that its button can clear the email
     * and restore the sign-in layout. title becomes the positive button's text, while the dialog's
     * title is always the app name.
     */
    public void showSimpleInfoEmail(String title, String message) {
        Context context = getContext();
        // Throws NullPointerException when the fragment has no context. forgotpass calls this
        // method only after its isAdded check.
        Objects.requireNonNull(context);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Tapping outside does not close the dialog, so the user has to press the button, which
        // restores the form.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, title, (d, i) -> {
            d.dismiss();
            // These steps match the tvLogin case in onClick, with clearing the email added.
            mEdtEmail.setText("");
            if (mTitleListener != null) {
                mTitleListener.onChange(getString(R.string.log_in), false, true);
            }
            mBtnForgotPass.setVisibility(View.GONE);
            mTvForgotPassword.setVisibility(View.VISIBLE);
            mTvLogin.setVisibility(View.GONE);
            mBtnLogIn.setVisibility(View.VISIBLE);
            mCvPassword.setVisibility(View.VISIBLE);
            mTvPassword.setVisibility(View.VISIBLE);
        });
        dialog.show();
    }
}
