/*
 * Robolectric tests of the job list in HomeActivity, run against the test server mServer. They
 * cover paging, pull-to-refresh, the filter pickers, a leader's own jobs, switching team and
 * opening a job's detail. The helpers jobs and jobCount look up the recycler inside whichever
 * fragment is shown at the moment of the call. jobRequests counts requests to the jobs endpoint,
 * so a test can tell how many pages were fetched. Each test starts or logs into HomeActivity,
 * waits on a condition and then drives the views.
 */
package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

import dk.jalnelia.R;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.JobDetailActivity;
import dk.jalnelia.ui.home.JobTypeActivity;
import dk.jalnelia.ui.home.JobWeeksActivity;
import dk.jalnelia.ui.home.LocationTypeActivity;
import dk.jalnelia.ui.home.fragments.LoginFragment;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;

public class JobListTest extends AppTestBase {

    /**
     * The recycler is looked up again on every call because the shown fragment, and with it the
     * view tree, can be replaced between checks.
     */
    private static RecyclerView jobs(HomeActivity home) {
        return recycler(shownFragment(home).getView(), R.id.id_common_recycler_view);
    }

    /**
     * Returns -1 while the shown fragment has no view yet, so conditions such as "> 0" or "== 7"
     * simply stay false instead of failing on a null view.
     */
    private static int jobCount(HomeActivity home) {
        return shownFragment(home).getView() == null ? -1 : jobs(home).getAdapter().getItemCount();
    }

    /**
     * Each page load adds one request to this endpoint, so after pages 1, 2 and an empty page 3
     * the count is 3.
     */
    private int jobRequests() {
        return requests("admin/Api/V1/jobs/getjobs");
    }

    @Test
    public void pagesLoadAtTheEndStopOnAnEmptyPageAndRefreshReloadsPageOne() throws Exception {
        HomeActivity home = startHome();
        // Page 1 alone gives fewer than 7 rows, and the second page brings the total to 7.
        waitFor("page 1", () -> jobCount(home) > 0);
        waitFor("page 2", () -> jobCount(home) == 7);
        // The third request fetches a page with no rows, which is the signal that paging has
        // ended.
        waitFor("the empty page 3", () -> jobs(home) != null && jobRequests() == 3);
        jobs(home);
        // Runs every pending main-looper task, so a fourth load would already have been sent
        // before the count below is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly 3 means the empty page stopped paging instead of leading to a further request.
        assertEquals(3, jobRequests());

        refresh(home);
        waitFor("page 1 again", () -> jobRequests() == 4);
        // requests.get(3) is the fourth recorded request, the one sent by the refresh, and it must
        // ask for page 1. Only ">= 5" rows are required because only page one is certain to have
        // arrived again.
        waitFor("the list", () -> mServer.requests.get(3).contains("page=[1]") && jobCount(home) >= 5);
    }

    @Test
    public void leavingTheListWhileItsReloadFailsIsSafe() {
        HomeActivity home = startHome();
        // Waits until nothing is loading, so the reload below is the only request in flight.
        waitFor("all pages", () -> jobCount(home) == 7 && jobRequests() == 3 && !spinnerShows());
        // With the server stopped, the reload started by the click fails.
        mServer.stop();
        shownFragment(home).getView().findViewById(R.id.layLoadingJob).performClick();
        // Drawer row 1 is the login row for a user who is not logged in, so the list is left while
        // its failure is still pending.
        leaveFor(home, 1);
        waitFor("the failure", () -> !spinnerShows());
        // The late failure must not take the screen back from the login fragment.
        assertTrue(shownFragment(home) instanceof LoginFragment);
    }

    /**
     * Forwards to the general pick with the shown fragment's view; row is the id of the filter row
     * to tap, and titles are the entries to choose in the picker.
     */
    private static void pick(HomeActivity home, int row, Class<? extends LocationTypeActivity> picker, String... titles) {
        pick(home, shownFragment(home).getView(), row, picker, titles);
    }

    /**
     * SwipeRefreshLayout exposes no public way to fire its listener, so the private mListener
     * field is read by reflection and its onRefresh is called, the same callback a swipe gesture
     * ends in. A missing field throws NoSuchFieldException.
     */
    private static void refresh(HomeActivity home) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(shownFragment(home).getView().findViewById(R.id.swiperefresh))).onRefresh();
    }

    @Test
    public void filtersRoundTripThroughTheirPickers() {
        HomeActivity home = startHome();
        waitFor("the list", () -> jobCount(home) == 7);
        // Choosing one job type shows that type's name on the label and narrows the 7 jobs to 3.
        pick(home, R.id.layJobType, JobTypeActivity.class, "Bar");
        TextView typeLabel = shownFragment(home).getView().findViewById(R.id.txtJobType);
        assertEquals("Bar", typeLabel.getText().toString());
        waitFor("the bar jobs", () -> jobCount(home) == 3);
        assertTrue(texts(jobs(home)).contains("Kaffevogn"));

        pick(home, R.id.layJobType, JobTypeActivity.class, "Bar", "Køkken");
        // With two types chosen, the label shows a count instead of a name, and the list widens to
        // 5.
        assertEquals("2-valgt", typeLabel.getText().toString());
        waitFor("the kitchen and bar jobs", () -> jobCount(home) == 5);

        pick(home, R.id.layJobWeeks, JobWeeksActivity.class, "Uge 28");
        assertEquals("Uge 28", ((TextView) shownFragment(home).getView().findViewById(R.id.txtJobWeek)).getText().toString());
        // Week and type filters combine, and no bar or kitchen job falls in week 28, so the list
        // is empty and the empty-list text is shown.
        waitFor("the empty list", () -> jobCount(home) == 0);
        TextView empty = shownFragment(home).getView().findViewById(R.id.txtNoJobsAvailable);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Listen er tom!", empty.getText().toString());

        // Passing no titles clears the type choice. The label returns to its default, and only the
        // week filter remains, giving 2 jobs.
        pick(home, R.id.layJobType, JobTypeActivity.class);
        assertEquals("Jobtype", typeLabel.getText().toString());
        waitFor("the week 28 jobs", () -> jobCount(home) == 2);
    }

    @Test
    public void mineJobsListsOnlyTheLeadersJobs() {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        // In a leader's menu, row 1 is "Mine job".
        tapDrawerRow(home, 1);
        // jobRequests() >= 3 makes sure paging has ended, so the 4 rows are the whole list.
        waitFor("the mine jobs", () -> jobCount(home) == 4 && jobRequests() >= 3);
        String shown = texts(jobs(home));
        assertTrue(shown, shown.contains("Kok i festivalkøkkenet") && shown.contains("Nedrivning"));
        assertTrue(shown, !shown.contains("Bartender ved Scene 1"));
    }

    @Test
    public void choosingAnotherTeamChangesItAndStartsHomeAgain() {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        waitFor("the list", () -> jobCount(home) > 0);
        View list = shownFragment(home).getView();
        // The team selector is visible only for this leader, who belongs to more than one team.
        assertEquals(View.VISIBLE, list.findViewById(R.id.selectTeamLay).getVisibility());
        Spinner teams = list.findViewById(R.id.spinnerTeam);
        recycler(list, R.id.id_common_recycler_view);
        teams.setSelection(1);
        recycler(list, R.id.id_common_recycler_view);
        // Lets the spinner's selection listener run before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStartedActivity(home);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The chosen team's position is stored as a string, and the server gets user 1 and team
        // 11.
        assertEquals("1", new UserSessionImpl().getTeamIndex());
        waitFor("change_team", () -> mServer.requests.toString().contains("teams/change_team {user_id=[1], team_id=[11]}"));

        // The new HomeActivity is started from the intent the old one launched. The role in the
        // new team gives the shorter four-row menu.
        HomeActivity again = startHome(next);
        waitFor("the drawer", () -> drawerMenu(again).getAdapter() != null);
        assertEquals("Se job|Ledige vagter|Mine vagter|Log ud", drawerRows(again));
    }

    @Test
    public void refreshWithSeveralTeamsKeepsTheTeam() throws Exception {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        waitFor("the list", () -> jobCount(home) > 0);
        Spinner teams = shownFragment(home).getView().findViewById(R.id.spinnerTeam);
        Object before = teams.getAdapter();
        refresh(home);
        // Checks reference identity: a new adapter object means the team list was reloaded by the
        // refresh.
        waitFor("the teams again", () -> teams.getAdapter() != before);
        recycler(shownFragment(home).getView(), R.id.id_common_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // Refilling the spinner must not count as a user's choice: no restart, the index stays
        // "0", and no change_team request is sent.
        assertNull(nextStartedActivity(home));
        assertEquals("0", new UserSessionImpl().getTeamIndex());
        assertFalse(mServer.requests.toString().contains("change_team"));
    }

    @Test
    public void aTapOpensTheDetailOfTheJob() {
        HomeActivity home = startHome();
        waitFor("the list", () -> jobCount(home) > 0);
        // The child at index 1 is the row of "Bartender ved Scene 1", which the detail screen
        // checks below.
        jobs(home).getChildAt(1).performClick();
        Intent detail = nextStartedActivity(home);
        // Builds the detail activity from the exact intent the tap started, so the checks cover
        // the data carried in its extras.
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, detail).setup().get();
        String shown = texts(activity.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Bartender ved Scene 1") && shown.contains("2027-06-29 - 2027-07-03")
                && shown.contains("Salg af drikkevarer."));
    }
}
