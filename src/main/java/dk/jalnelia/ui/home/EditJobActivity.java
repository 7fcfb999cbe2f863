/*
 * Opens the job form, CreateJobFragment, in the container, filled from the job read from the
 * intent. It sits under a toolbar titled edit with its toggle hidden.
 */
package dk.jalnelia.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dk.jalnelia.R;
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.home.fragments.CreateJobFragment;
import dk.jalnelia.ui.utilities.Constants;

/**
 * Edits the job under "jobParticular" in the job form, filled from the job.
 */
public class EditJobActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_job);
        ToolbarLayout toolbarLayout = new ToolbarLayout(this);
        toolbarLayout.setText(R.string.edit);
        toolbarLayout.setToggleVisible(false);
        // Only on a fresh start: after recreation the fragment manager restores the form it
        // already holds, and adding another would stack a second one on top.
        if (savedInstanceState == null) {
            // A missing extra gives a null job, which is passed on to newInstance as it is.
            JobListingData.Job job = (JobListingData.Job) getIntent().getSerializableExtra(Constants.PARTICULAR_JOB_DATA);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, CreateJobFragment.newInstance(job))
                    .commit();
        }
    }
}
