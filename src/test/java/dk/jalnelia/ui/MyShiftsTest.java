/*
 * Tests of shift lists: the user's own shifts, a member's shifts reached from the members screen,
 * and a volunteer's shifts opened directly. They also cover leaving a shift and adding one to the
 * calendar. row finds a row by its title, and volunteersShifts opens VolunteersEventsActivity for
 * a volunteer id and waits for a given count. Leaving a shift is followed by a reload, and the
 * tests check the reload's request count and what remains in the list.
 */
package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.JobDetailActivity;
import dk.jalnelia.ui.home.LocationTypeActivity;
import dk.jalnelia.ui.home.MembersEventsActivity;
import dk.jalnelia.ui.home.VolunteersEventsActivity;
import dk.jalnelia.ui.home.fragments.JobListingFragment;

public class MyShiftsTest extends AppTestBase {

    /**
     * Only looks at attached children, so a row scrolled out of view is not found. The
     * AssertionError lists the shown texts, so a failure reports what the list held.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.txtEventTitle)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    private static VolunteersEventsActivity volunteersShifts(String volunteerId, int count) {
        // The "evId" extra carries the volunteer id, and the class name gives the intent a
        // component as a real launch would.
        Intent intent = new Intent().putExtra("evId", volunteerId);
        intent.setClassName("dk.jalnelia", VolunteersEventsActivity.class.getName());
        VolunteersEventsActivity activity = Robolectric.buildActivity(VolunteersEventsActivity.class, intent).setup().get();
        // Waits for the exact count, so the returned activity's list has finished loading.
        waitFor("the shifts", () -> recycler(activity.findViewById(android.R.id.content), R.id.id_common_recycler_view_myevent)
                .getAdapter().getItemCount() == count);
        return activity;
    }

    @Test
    public void myShiftsWithAHighLevelLeaveAndTheDetail() {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        // Row 4 in the leader's seven-row menu is "Mine vagter".
        tapDrawerRow(home, 4);
        View screen = shownFragment(home).getView();
        waitFor("my shifts", () -> recycler(screen, R.id.id_common_recycler_view_myevent).getAdapter().getItemCount() == 3);
        RecyclerView shifts = recycler(screen, R.id.id_common_recycler_view_myevent);

        row(shifts, "Indgang aften").findViewById(R.id.txtEventTitle).performClick();
        Intent detail = nextStartedActivity(home);
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the shift itself as the serializable extra "jobParticular".
        assertEquals("Indgang aften", ((EventData) detail.getSerializableExtra("jobParticular")).getTitle());

        waitForLocations();
        // On this screen the layJobType row opens the location picker, and one location narrows
        // the 3 shifts to 2.
        pick(home, screen, R.id.layJobType, LocationTypeActivity.class, "Indgang Nord");
        waitFor("the shifts at Indgang Nord", () -> recycler(screen, R.id.id_common_recycler_view_myevent).getAdapter().getItemCount() == 2);
        row(shifts, "Indgang aften").findViewById(R.id.btnJoinEvent).performClick();
        assertEquals("Vil du forlade denne vagt?", dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // A leader responsible for the shift gets a second question before the leave is sent.
        waitFor("the second question", () -> "Du er ansvarlig for vagten. Vil du stadig afmelde dig?".equals(dialogMessage()));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the answer", () -> "Du er afmeldt vagten.".equals(dialogMessage()));
        // my_events has been requested 3 times: the first load, the reload after the location
        // filter and the reload after leaving.
        waitFor("the reload", () -> requests("admin/Api/V1/events/my_events") == 3 && !spinnerShows());
        String rest = texts(recycler(screen, R.id.id_common_recycler_view_myevent));
        // shifts is the same RecyclerView found earlier, now holding 1 of the 2 shifts left at
        // that location.
        assertEquals(1, shifts.getAdapter().getItemCount());
        assertTrue(rest, rest.contains("Billetscanning"));
    }

    @Test
    public void membersToAMembersShifts() {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        // Row 5 in the leader's menu is "Medlemmer".
        tapDrawerRow(home, 5);
        View screen = shownFragment(home).getView();
        waitFor("the members", () -> recycler(screen, R.id.id_common_recycler_members).getAdapter().getItemCount() == 2);
        Fragment fragment = shownFragment(home);
        // Detaching and attaching the fragment rebuilds its view, which loads the members a second
        // time.
        home.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        waitFor("the members again", () -> requests("admin/Api/V1/users/team_members") == 2 && !spinnerShows());
        RecyclerView members = recycler(fragment.getView(), R.id.id_common_recycler_members);
        // Still 2 rows after the second load, so the reload replaces the list instead of adding to
        // it.
        assertEquals(2, members.getAdapter().getItemCount());
        assertTrue(texts(members).contains("frivillig@jalnelia.dk · 21314151"));
        members.getChildAt(1).performClick();
        Intent intent = nextStartedActivity(home);
        assertEquals(MembersEventsActivity.class.getName(), intent.getComponent().getClassName());
        // The second member's id is passed as the "evId" extra.
        assertEquals("M102", intent.getStringExtra("evId"));

        MembersEventsActivity activity = Robolectric.buildActivity(MembersEventsActivity.class, intent).setup().get();
        waitFor("the member's shifts", () -> recycler(activity.findViewById(android.R.id.content),
                R.id.id_common_recycler_view_myevent).getAdapter().getItemCount() == 2);
        String shown = texts(recycler(activity.findViewById(android.R.id.content), R.id.id_common_recycler_view_myevent));
        assertTrue(shown, shown.contains("Campingvagt") && shown.contains("Indgang aften"));

        waitForLocations();
        activity.findViewById(R.id.layLoadingJob).performClick();
        // The reload click sends a second member_event request, and the list again holds 2 shifts,
        // not 4.
        waitFor("the reload", () -> requests("admin/Api/V1/users/member_event") == 2 && !spinnerShows());
        assertEquals(2, recycler(activity.findViewById(android.R.id.content), R.id.id_common_recycler_view_myevent).getAdapter().getItemCount());
    }

    @Test
    public void leavingTheMembersBeforeTheirLoadFailsIsSafe() {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        mServer.stop();
        // With the server stopped, the members screen is left for the job list before its load can
        // fail.
        leaveFor(home, 5);
        leaveFor(home, 0);
        waitFor("the failures", () -> !spinnerShows());
        // The failure arriving late must not replace the job list.
        assertTrue(shownFragment(home) instanceof JobListingFragment);
    }

    @Test
    public void aVolunteersShiftsWithALeave() {
        logIn("leder@jalnelia.dk", "leder123");
        VolunteersEventsActivity activity = volunteersShifts("2", 2);
        View screen = activity.findViewById(android.R.id.content);
        // A leader removing a volunteer from a shift gets one question, not the two asked when
        // leaving a shift one is responsible for.
        row(recycler(screen, R.id.id_common_recycler_view_myevent), "Indgang aften").findViewById(R.id.btnJoinEvent).performClick();
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the answer", () -> "Du er afmeldt vagten.".equals(dialogMessage()));
        // After the leave, the list is reloaded and 1 of the 2 shifts remains.
        waitFor("the rest", () -> recycler(screen, R.id.id_common_recycler_view_myevent).getAdapter().getItemCount() == 1);
    }

    @Test
    public void aShiftPastMidnightEndsTheNextDayInTheCalendar() {
        logIn("tove@jalnelia.dk", "tove123");
        VolunteersEventsActivity activity = volunteersShifts("4", 1);
        row(recycler(activity.findViewById(android.R.id.content), R.id.id_common_recycler_view_myevent), "Barvagt")
                .findViewById(R.id.btnAddToCal).performClick();
        Intent insert = nextStartedActivity(activity);
        // End minus begin of the calendar insert intent. For 20:00 to 02:00, moving the end to the
        // next day gives 6 h = 21,600,000 ms, whereas keeping it on the same day would give -18 h.
        long length = insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
        // Allows up to 1 second of difference from exactly 6 hours.
        assertTrue("from 20:00 to 02:00: " + length, Math.abs(length - 6 * 3600000L) < 1000);
    }
}
