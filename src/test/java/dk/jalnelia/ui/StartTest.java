package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import dk.jalnelia.R;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.fragments.JobListingFragment;
import dk.jalnelia.ui.home.fragments.LoginFragment;

public class StartTest extends AppTestBase {

    @Test
    public void loggedOutStartShowsPublicJobsAndLogInRow() {
        HomeActivity home = startHome();
        assertTrue(shownFragment(home) instanceof JobListingFragment);
        waitFor("the job list", () -> shownFragment(home).getView() != null
                && recycler(shownFragment(home).getView(), R.id.id_common_recycler_view).getAdapter().getItemCount() > 0);
        RecyclerView jobs = recycler(shownFragment(home).getView(), R.id.id_common_recycler_view);
        String firstRow = texts(jobs.getChildAt(0));
        assertTrue(firstRow, firstRow.contains("Kok i festivalkøkkenet"));
        assertTrue(firstRow, firstRow.contains("2027-06-28 - 2027-07-04"));
        assertTrue(firstRow, firstRow.contains("Madlavning til de frivillige."));

        assertEquals("Se job|Log ind", drawerRows(home));
        tapDrawerRow(home, 1);
        assertTrue(shownFragment(home) instanceof LoginFragment);
    }
}
