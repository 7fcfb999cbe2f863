package dk.jalnelia.ui.home;

import android.os.Bundle;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.utilities.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks job types from the JobListingData under "jobListingData"; the choice comes and goes
 * under "jobType".
 */
public class JobTypeActivity extends LocationTypeActivity {

    @Override
    protected List<? extends JobListingData.Jobtype_> choices(Bundle bundle) {
        JobListingData data = (JobListingData) bundle.getSerializable(Constants.JOB_LISTING_DATA);
        return data == null ? new ArrayList<>() : data.getJobtypes();
    }

    @Override
    protected int title() {
        return R.string.job_type;
    }
}
