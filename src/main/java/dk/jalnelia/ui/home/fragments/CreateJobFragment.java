/*
 * The job form: onViewCreated fills the job-type spinner and one checkbox per work week from the
 * lists held in JobListingFragment.sGlobJobListingData. When a job came in the arguments, it also
 * copies that job's fields into the form. Picking an image copies it into the cache and keeps the
 * copy in mImageFile. Saving reads the form back by position: checkbox i maps to mJobWeeks.get(i)
 * and the spinner position maps into mJobTypes, so those lists must not change between building
 * and saving. mJob decides whether createJob or editJob runs, and onSaved ends the flow.
 */
package dk.jalnelia.ui.home.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.getResponse.UserTeam;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.interfaces.HeaderListener;
import dk.jalnelia.ui.rest.responsemodel.ResponseHandler2;
import dk.jalnelia.ui.services.JobListingServices;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.sessions.UserSession;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.Constants;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import shiva.joshi.common.helpers.ChangeActivityHelper;
import shiva.joshi.common.listeners.OnFragmentInteractionListener;
import shiva.joshi.common.logger.AppLogger;

/**
 * The job form of a team leader. Without a job it creates one (createJob); with a job under
 * "jobParticular" (EditJobActivity) it is filled from the job and saves through editJob. Job
 * types and work weeks come from the lists that the job list loaded.
 */
public class CreateJobFragment extends Fragment {
    private static final String TAG = CreateJobFragment.class.getSimpleName();
    /**
     * Request code that picks out the image picker's result in onActivityResult.
     */
    private static final int PICK_IMAGE = 333;
    Unbinder unbinder;
    @BindView(R.id.edtJobTitle)
    EditText mEdtJobTitle;
    @BindView(R.id.edtJobDescription)
    EditText mEdtJobDescription;
    @BindView(R.id.edtJobHours)
    EditText mEdtJobHours;
    @BindView(R.id.edtJobStartDate)
    EditText mEdtJobStartDate;
    @BindView(R.id.edtJobEndDate)
    EditText mEdtJobEndDate;
    @BindView(R.id.edtJobDemands)
    EditText mEdtJobDemands;
    @BindView(R.id.spinnerJobType)
    Spinner mSpinnerJobType;
    @BindView(R.id.spinnerJobStatus)
    Spinner mSpinnerJobStatus;
    @BindView(R.id.layJobWeekChoices)
    LinearLayout mLayJobWeekChoices;
    @BindView(R.id.txtImageName)
    TextView mTxtImageName;
    /**
     * Null for a new job; set from the arguments, it switches onViewCreated, saveJob and onSaved
     * to edit mode.
     */
    private JobListingData.Job mJob;
    /**
     * Stays null until an image copy succeeds, and is passed to the service as it is.
     */
    private File mImageFile;
    /**
     * Starts empty, so without loaded job list data the loops below run zero times, leaving the
     * spinner empty and adding no week boxes.
     */
    private List<JobListingData.Jobtype_> mJobTypes = new ArrayList<>();
    private List<JobListingData.Workweek_> mJobWeeks = new ArrayList<>();
    private JobListingServices mJobListingServices;
    private CustomProgressBar mCustomProgressBar;
    private AppDialogs mAppDialogs;
    private UserSession mUserSession;
    private OnFragmentInteractionListener mListener;

    public static CreateJobFragment newInstance() {
        return new CreateJobFragment();
    }

    /** The form filled from the job, saving as an edit. */
    public static CreateJobFragment newInstance(JobListingData.Job job) {
        CreateJobFragment fragment = new CreateJobFragment();
        Bundle args = new Bundle();
        // The job travels as a Serializable under PARTICULAR_JOB_DATA and is read back in
        // onViewCreated.
        args.putSerializable(Constants.PARTICULAR_JOB_DATA, job);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both checks are instanceof, so a host that implements neither still works; mListener
        // then stays null, and onSaved takes the HomeActivity path.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
        // The header shows the create title in edit mode too, since nothing here checks for a job.
        if (context instanceof HeaderListener) {
            ((HeaderListener) context).onChange(getString(R.string.create_new_job), false, true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_job, container, false);
        // The Unbinder is kept for onDestroyView; the @BindView fields are usable only between
        // here and then.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created on every view creation, before any click can reach saveJob or onSaved, which
        // both use them.
        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(getActivity());
        mAppDialogs = new AppDialogs(getActivity());
        mUserSession = new UserSessionImpl();
        if (getArguments() != null) {
            mJob = (JobListingData.Job) getArguments().getSerializable(Constants.PARTICULAR_JOB_DATA);
        }
        // Static data filled by the job list; when it is absent, the form offers no job types and
        // no weeks.
        JobListingData listed = JobListingFragment.sGlobJobListingData;
        if (listed != null) {
            mJobTypes = listed.getJobtypes();
            mJobWeeks = listed.getWorkweeks();
        }
        List<String> typeTitles = new ArrayList<>();
        for (JobListingData.Jobtype_ type : mJobTypes) {
            typeTitles.add(type.getTitle());
        }
        // The spinner shows titles only; position i in it stands for position i in mJobTypes, and
        // saveJob maps the selection back that way.
        mSpinnerJobType.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, typeTitles));
        for (JobListingData.Workweek_ week : mJobWeeks) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(week.getTitle());
            // Ticked when the job's jobweeks contain this week's id; for example, week ids A and B
            // with jobweeks [B] tick only the second box.
            checkBox.setChecked(mJob != null && mJob.getJobweeks().contains(week.getId()));
            mLayJobWeekChoices.addView(checkBox);
        }
        if (mJob != null) {
            mEdtJobTitle.setText(mJob.getTitle());
            mEdtJobDescription.setText(mJob.getDescription());
            mEdtJobHours.setText(mJob.getHours());
            mEdtJobStartDate.setText(mJob.getStartdate());
            mEdtJobEndDate.setText(mJob.getEnddate());
            mEdtJobDemands.setText(mJob.getDemands());
            // There is no break, so if several types share the job's id the last match is
            // selected; with no match the spinner keeps its default selection.
            for (int i = 0; i < mJobTypes.size(); i++) {
                if (mJobTypes.get(i).getId().equals(mJob.getJobtype())) {
                    mSpinnerJobType.setSelection(i);
                }
            }
            // The status string is used as the status spinner's position, so "1" selects the
            // second entry, and saveJob writes the position back the same way; a non-numeric
            // status throws NumberFormatException.
            mSpinnerJobStatus.setSelection(Integer.parseInt(mJob.getStatus()));
        }
    }

    @OnClick({R.id.txtPickImage, R.id.btnSaveJob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtPickImage:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                // The picked content comes back in onActivityResult under PICK_IMAGE.
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.btnSaveJob:
                saveJob();
                break;
        }
    }

    /** A picked image is copied to the cache, so that it can be sent as a file. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result without a URI.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // A fixed file name, so each new pick overwrites the previous copy.
        File file = new File(requireContext().getCacheDir(), "job_image.jpg");
        // try-with-resources closes both streams, also when the copy fails partway.
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The file and the shown name are set only after a complete copy; on IOException the
            // earlier choice stays as it was.
            mImageFile = file;
            mTxtImageName.setText(uri.getLastPathSegment());
        } catch (IOException e) {
            // A failed copy is only logged; the form shows nothing for it.
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
    }

    /** Each value goes in the position whose API part it belongs to (see ApiClientInterface). */
    private void saveJob() {
        // Walks the checkboxes by index, and child i stands for mJobWeeks.get(i); ticks on boxes 0
        // and 2 send the first and third week ids.
        ArrayList<String> weeks = new ArrayList<>();
        for (int i = 0; i < mLayJobWeekChoices.getChildCount(); i++) {
            if (((CheckBox) mLayJobWeekChoices.getChildAt(i)).isChecked()) {
                weeks.add(mJobWeeks.get(i).getId());
            }
        }
        int typePosition = mSpinnerJobType.getSelectedItemPosition();
        // getSelectedItemPosition is -1 (INVALID_POSITION) when the spinner is empty, and an empty
        // job type is sent in that case.
        String jobType = typePosition < 0 ? "" : mJobTypes.get(typePosition).getId();
        // Status is sent as the text of the position, so the third entry sends "2".
        String status = String.valueOf(mSpinnerJobStatus.getSelectedItemPosition());
        String teamId = mUserSession.getTeamId();
        String teamName = "";
        // Looks up the name of the session's current team among the user's teams. If none matches,
        // the name stays empty; with several matches, the last one wins.
        for (UserTeam team : mUserSession.getNewTeamData()) {
            if (team.getId().equals(teamId)) {
                teamName = team.getTeam();
            }
        }
        String teamLeader = mUserSession.getLoggedUserData().getUserId();
        // The progress bar stays up until onSaved hides it.
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        // mJob alone picks the call; editJob differs by also sending the job's id, placed before
        // teamId.
        if (mJob == null) {
            mJobListingServices.createJob(this::onSaved, weeks, mEdtJobTitle.getText().toString(), status, jobType,
                    mEdtJobHours.getText().toString(), mEdtJobDescription.getText().toString(),
                    mEdtJobStartDate.getText().toString(), mEdtJobEndDate.getText().toString(), teamLeader, "",
                    teamName, mEdtJobDemands.getText().toString(), teamId, mImageFile);
        } else {
            mJobListingServices.editJob(this::onSaved, weeks, mEdtJobTitle.getText().toString(), status, jobType,
                    mEdtJobHours.getText().toString(), mEdtJobDescription.getText().toString(),
                    mEdtJobStartDate.getText().toString(), mEdtJobEndDate.getText().toString(), teamLeader, "",
                    teamName, mEdtJobDemands.getText().toString(), mJob.getId(), teamId, mImageFile);
        }
    }

    /** Shows the server's message; after a save, OK shows the job list with the change. */
    private void onSaved(ResponseHandler2 handler) {
        mCustomProgressBar.showHideProgressBar(false, null);
        // A failure shows a plain message and stops. The "You are not authorised." message is the
        // exception: it falls through to the dialog below, whose OK then goes to HomeActivity.
        if (!handler.isExecuted() && !handler.getMessage().equals("You are not authorised.")) {
            mAppDialogs.showSimpleInfoDialog(getString(R.string.ok), handler.getMessage());
            return;
        }
        mAppDialogs.showInfoDialog(getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
            @Override
            public void onPositiveButton(DialogInterface dialog, int which) {
                // Only a successful create with a listener swaps in a fresh job list. Edits, the
                // unauthorised case and a missing listener go to HomeActivity through
                // ChangeActivityHelper instead.
                if (mJob == null && handler.isExecuted() && mListener != null) {
                    mListener.onFragmentInteraction(JobListingFragment.newInstance(false));
                } else {
                    ChangeActivityHelper.changeActivity(requireActivity(), HomeActivity.class, true);
                }
            }

            @Override
            public void onNegativeButton(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they are bound again in the next onCreateView.
        unbinder.unbind();
    }
}
