/*
 * Reuses the whole pick screen of LocationTypeActivity. It changes only where the choices come
 * from, which key carries the choice in and out, and the title.
 */
package dk.jalnelia.ui.home;

import android.os.Bundle;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.utilities.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks work weeks from the JobListingData under "jobListingData"; the choice comes and goes
 * under "jobWeeks".
 */
public class JobWeeksActivity extends LocationTypeActivity {

    @Override
    protected List<? extends JobListingData.Jobtype_> choices(Bundle bundle) {
        JobListingData data = (JobListingData) bundle.getSerializable(Constants.JOB_LISTING_DATA);
        // A bundle without the JobListingData gives an empty list, so nothing is shown and txtDone
        // returns an empty choice.
        return data == null ? new ArrayList<>() : data.getWorkweeks();
    }

    @Override
    protected String resultKey() {
        // Without this override, the weeks would be read and returned under the job type key.
        return Constants.JOB_WEEKS_DATA;
    }

    @Override
    protected int title() {
        return R.string.job_week;
    }
}
