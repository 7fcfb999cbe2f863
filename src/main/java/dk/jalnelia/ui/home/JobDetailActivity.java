package dk.jalnelia.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dk.jalnelia.R;
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.utilities.Constants;

/**
 * Shows a job, or a shift (EventData), that comes under "jobParticular".
 */
public class JobDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        ToolbarLayout toolbarLayout = new ToolbarLayout(this);
        toolbarLayout.setText(R.string.detail);
        toolbarLayout.setToggleVisible(false);
        TextView title = findViewById(R.id.txtDetailTitle);
        TextView when = findViewById(R.id.txtDetailWhen);
        TextView place = findViewById(R.id.txtDetailPlace);
        TextView description = findViewById(R.id.txtDetailDescription);
        Object particular = getIntent().getSerializableExtra(Constants.PARTICULAR_JOB_DATA);
        if (particular instanceof JobListingData.Job) {
            JobListingData.Job job = (JobListingData.Job) particular;
            title.setText(job.getTitle());
            when.setText(job.getStartdate() + " - " + job.getEnddate());
            description.setText(job.getDescription());
        } else if (particular instanceof EventData) {
            EventData event = (EventData) particular;
            title.setText(event.getTitle());
            when.setText(event.getDate() + " " + event.getFrom_time() + " - " + event.getEnd_time());
            place.setText(event.getLocation());
            description.setText(event.getDescription());
        }
    }
}
