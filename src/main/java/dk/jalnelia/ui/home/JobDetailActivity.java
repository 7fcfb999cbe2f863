/*
 * Fills four text views from the single extra the intent carries, which may be a job, a shift, or
 * neither. The views are bound first, then the extra's type picks which getters fill them. A job
 * shows its start and end dates; a shift shows its date, times and place.
 */
package dk.jalnelia.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dk.jalnelia.R;
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.utilities.Constants;

/**
 * Shows a job, or a shift (EventData), that comes under "jobParticular".
 */
public class JobDetailActivity extends AppCompatActivity {

    @BindView(R.id.txtDetailTitle)
    TextView mTxtDetailTitle;
    @BindView(R.id.txtDetailWhen)
    TextView mTxtDetailWhen;
    @BindView(R.id.txtDetailPlace)
    TextView mTxtDetailPlace;
    @BindView(R.id.txtDetailDescription)
    TextView mTxtDetailDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        // Fills the @BindView fields through JobDetailActivity_ViewBinding; the text views are
        // null until this runs.
        ButterKnife.bind(this);
        ToolbarLayout toolbarLayout = new ToolbarLayout(this);
        toolbarLayout.setText(R.string.detail);
        toolbarLayout.setToggleVisible(false);
        Object particular = getIntent().getSerializableExtra(Constants.PARTICULAR_JOB_DATA);
        // A job has no place, so txtDetailPlace keeps what the layout gives it. Any other extra,
        // or none, leaves all four views as laid out.
        if (particular instanceof JobListingData.Job) {
            JobListingData.Job job = (JobListingData.Job) particular;
            mTxtDetailTitle.setText(job.getTitle());
            // Start A and end B show as "A - B"; a null date prints as "null" through string
            // concatenation.
            mTxtDetailWhen.setText(job.getStartdate() + " - " + job.getEnddate());
            mTxtDetailDescription.setText(job.getDescription());
        } else if (particular instanceof EventData) {
            EventData event = (EventData) particular;
            mTxtDetailTitle.setText(event.getTitle());
            // Date D, from F and end E show as "D F - E".
            mTxtDetailWhen.setText(event.getDate() + " " + event.getFrom_time() + " - " + event.getEnd_time());
            mTxtDetailPlace.setText(event.getLocation());
            mTxtDetailDescription.setText(event.getDescription());
        }
    }
}
