/*
 * Starts the home screen through the test base and checks how it opens. Logged out, it shows
 * JobListingFragment with the served jobs and a two-row drawer whose second row opens
 * LoginFragment. An intent carrying only an evId extra still opens the job list. A ToolbarLayout
 * built on the running HomeActivity shows or hides the back arrow and the search field, and sends
 * a back-arrow click to its listener.
 */
package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import dk.jalnelia.R;
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.fragments.JobListingFragment;
import dk.jalnelia.ui.home.fragments.LoginFragment;

public class StartTest extends AppTestBase {

    @Test
    public void loggedOutStartShowsPublicJobsAndLogInRow() {
        HomeActivity home = startHome();
        assertTrue(shownFragment(home) instanceof JobListingFragment);
        // The test waits until the fragment has a view and its adapter holds at least one item,
        // because reading child 0 before that could find no row.
        waitFor("the job list", () -> shownFragment(home).getView() != null
                && recycler(shownFragment(home).getView(), R.id.id_common_recycler_view).getAdapter().getItemCount() > 0);
        RecyclerView jobs = recycler(shownFragment(home).getView(), R.id.id_common_recycler_view);
        String firstRow = texts(jobs.getChildAt(0));
        assertTrue(firstRow, firstRow.contains("Kok i festivalkøkkenet"));
        assertTrue(firstRow, firstRow.contains("2027-06-28 - 2027-07-04"));
        assertTrue(firstRow, firstRow.contains("Madlavning til de frivillige."));

        // The drawer rows come back joined by a bar. Logged out there are two rows, so index 1 in
        // the next tap is the log-in row.
        assertEquals("Se job|Log ind", drawerRows(home));
        tapDrawerRow(home, 1);
        assertTrue(shownFragment(home) instanceof LoginFragment);
    }

    @Test
    public void extrasWithoutTheProfileKeyOpenTheJobList() {
        // Only an evId extra is set, and the profile key is absent, so the activity must fall back
        // to the job list.
        Intent intent = new Intent().putExtra("evId", "1");
        intent.setClassName("dk.jalnelia", HomeActivity.class.getName());
        assertTrue(shownFragment(startHome(intent)) instanceof JobListingFragment);
    }

    @Test
    public void theToolbarsBackArrowSearchFieldAndBackListener() {
        HomeActivity home = startHome();
        ToolbarLayout toolbar = new ToolbarLayout(home);
        toolbar.visibleBackArrowImg(false);
        assertEquals(View.GONE, home.findViewById(R.id.imgArrowBack).getVisibility());
        toolbar.visibleSearchEditTextToolbar(true);
        assertEquals(View.VISIBLE, home.findViewById(R.id.edtSearchToolbar).getVisibility());

        // The flag is a one-slot array because a lambda can only capture an effectively final
        // local. The listener sets the slot when it is called.
        boolean[] back = new boolean[1];
        toolbar.setOnBackClickListener(() -> back[0] = true);
        home.findViewById(R.id.imgArrowBack).performClick();
        assertTrue(back[0]);
        // The listener must handle the click without the home activity starting to finish.
        assertFalse(home.isFinishing());
    }
}
