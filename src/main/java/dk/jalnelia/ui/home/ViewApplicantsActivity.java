/*
 * onCreate reads the two ids, builds the service, the progress bar and the dialogs, attaches a
 * CheckListAdapter over the mApplicants list and the mCheckedIds set, and then loads the
 * applicants. Load, search and delete each show the progress bar, call the service, and hide the
 * bar in the callback. Load and search refill the same list through showApplicants; delete clears
 * the checked ids and reloads. The adapter holds the list and the set by reference, so both are
 * changed in place and never replaced.
 */
package dk.jalnelia.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dk.jalnelia.R;
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.getResponse.Data;
import dk.jalnelia.ui.home.adapters.CheckListAdapter;
import dk.jalnelia.ui.rest.dto.SearchApplicantDto;
import dk.jalnelia.ui.rest.responsemodel.ResponseHandler;
import dk.jalnelia.ui.services.JobListingServices;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.Constants;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The applicants of the job under "JOB_ID", for its team leader under "jobParticular": search
 * them, check some and delete those. A failed load closes the screen after its message.
 */
public class ViewApplicantsActivity extends AppCompatActivity {

    @BindView(R.id.id_common_recycler_view)
    RecyclerView mIdCommonRecyclerView;
    @BindView(R.id.edtSearchApplicant)
    EditText mEdtSearchApplicant;
    @BindView(R.id.txtNoJobsAvailable)
    TextView mTxtNoJobsAvailable;
    private final ArrayList<Data.Applicant> mApplicants = new ArrayList<>();
    private final Set<String> mCheckedIds = new HashSet<>();
    private String mTeamLeaderId;
    private String mJobId;
    private JobListingServices mJobListingServices;
    private CustomProgressBar mCustomProgressBar;
    private AppDialogs mAppDialogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_applicants);
        ButterKnife.bind(this);
        ToolbarLayout toolbarLayout = new ToolbarLayout(this);
        toolbarLayout.setText(R.string.applicants);
        toolbarLayout.setToggleVisible(false);
        // Both ids arrive as serializable extras and are cast to String; the team leader id comes
        // under the job-particular key.
        mTeamLeaderId = (String) getIntent().getSerializableExtra(Constants.PARTICULAR_JOB_DATA);
        mJobId = (String) getIntent().getSerializableExtra(Constants.JOB_ID);
        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(this);
        mAppDialogs = new AppDialogs(this);
        mIdCommonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIdCommonRecyclerView.setAdapter(new CheckListAdapter<Data.Applicant>(mApplicants, mCheckedIds) {
            @Override
            protected String id(Data.Applicant applicant) {
                return applicant.getId();
            }

            @Override
            protected String text(Data.Applicant applicant) {
                // Name, email and phone, and message, on three lines; a null field prints as
                // "null".
                return applicant.getName() + "\n" + applicant.getEmail() + " · " + applicant.getPhonenumber()
                        + "\n" + applicant.getMessage();
            }
        });
        viewApplicants();
    }

    private void viewApplicants() {
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        mJobListingServices.viewApplicants(mTeamLeaderId, mJobId, handler -> {
            mCustomProgressBar.showHideProgressBar(false, null);
            if (handler.isExecuted()) {
                showApplicants(handler);
            } else {
                // A failed load shows its message and then closes the screen, since no list can be
                // shown.
                mAppDialogs.showSimpleInfoDialogFinish(getString(R.string.ok), handler.getMessage(), this);
            }
        });
    }

    @OnClick({R.id.btnSearchApplicant, R.id.btnDeleteApplicants})
    public void onViewClicked(View view) {
        // Shown for either button; each callback below hides it again.
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        switch (view.getId()) {
            case R.id.btnSearchApplicant:
                // The search text is sent as typed, untrimmed, with the job id first and then the
                // team leader id.
                SearchApplicantDto search = new SearchApplicantDto(mJobId, mTeamLeaderId, mEdtSearchApplicant.getText().toString());
                mJobListingServices.searchApplicants(search, handler -> {
                    mCustomProgressBar.showHideProgressBar(false, null);
                    if (handler.isExecuted()) {
                        showApplicants(handler);
                    } else {
                        // A failed search or delete shows its message and keeps the screen open,
                        // unlike a failed load.
                        mAppDialogs.showSimpleInfoDialog(getString(R.string.ok), handler.getMessage());
                    }
                });
                break;
            case R.id.btnDeleteApplicants:
                // A copy is sent, because the set itself is cleared in the success callback.
                // Checked ids are kept across searches, and only a successful delete clears them.
                mJobListingServices.deleteApplicants(new ArrayList<>(mCheckedIds), mTeamLeaderId, handler -> {
                    mCustomProgressBar.showHideProgressBar(false, null);
                    if (handler.isExecuted()) {
                        // Cleared before the reload, so no row of the new list starts checked by
                        // an id that was just deleted.
                        mCheckedIds.clear();
                        viewApplicants();
                    } else {
                        mAppDialogs.showSimpleInfoDialog(getString(R.string.ok), handler.getMessage());
                    }
                });
                break;
        }
    }

    private void showApplicants(ResponseHandler handler) {
        mApplicants.clear();
        // A null value and an empty list both end in the empty message.
        if (handler.getValue() != null) {
            // Answers from both viewApplicants and searchApplicants are read as Data.
            mApplicants.addAll(((Data) handler.getValue()).getApplicants());
        }
        if (mApplicants.size() == 0) {
            mTxtNoJobsAvailable.setVisibility(View.VISIBLE);
            mTxtNoJobsAvailable.setText("Listen er tom!");
        } else {
            mTxtNoJobsAvailable.setVisibility(View.GONE);
        }
        // The adapter reads mApplicants directly, so it must be told that the contents changed.
        mIdCommonRecyclerView.getAdapter().notifyDataSetChanged();
    }
}
