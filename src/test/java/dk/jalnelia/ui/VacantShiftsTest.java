/*
 * Drives the day view of vacant shifts against the test server. Most tests log in, build
 * VacantGuardsActivity for 2027-07-01 from a "dates" extra and wait for its three rows. They then
 * tap buttons in a row and check dialogs, button labels, started intents and the server's request
 * log. The helpers find a row by the text of its title view, so tests name shifts by title, not
 * position. Robolectric only records the intents the app starts, so each next screen is built by
 * hand from the recorded intent.
 */
package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import dk.jalnelia.R;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.LocationTypeActivity;
import dk.jalnelia.ui.home.ParticipantsVolunteerActivity;
import dk.jalnelia.ui.home.VacantGuardsActivity;
import dk.jalnelia.ui.home.VolunteersEventsActivity;

import static org.robolectric.Shadows.shadowOf;

public class VacantShiftsTest extends AppTestBase {

    private static RecyclerView shifts(Activity activity) {
        return recycler(activity.findViewById(android.R.id.content), R.id.id_common_recycler_view_event);
    }

    /** The row of the shift with the given title. */
    private static View row(Activity activity, String title) {
        // Only the child views attached to the list are searched, not every adapter item, so a row
        // that is not laid out counts as missing.
        RecyclerView list = shifts(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.txtEventTitle)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        // The message includes the texts that were found, to show what the list held instead.
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    private static String joinLabel(Activity activity, String title) {
        return ((Button) row(activity, title).findViewById(R.id.btnJoinEvent)).getText().toString();
    }

    /**
     * Logs in first and then builds the activity from the same kind of intent a date tap sends.
     * setup() takes the activity through create, start and resume.
     */
    private static VacantGuardsActivity day(String email, String password) {
        logIn(email, password);
        Intent intent = new Intent().putExtra("dates", "2027-07-01");
        intent.setClassName("dk.jalnelia", VacantGuardsActivity.class.getName());
        VacantGuardsActivity activity = Robolectric.buildActivity(VacantGuardsActivity.class, intent).setup().get();
        // Row lookups only work once all three of the day's shifts are in the adapter.
        waitFor("the shifts", () -> shifts(activity).getAdapter().getItemCount() == 3);
        return activity;
    }

    /** Taps the shift's join button, waits for the server's message, confirms it and waits for the new label. */
    private static void tapJoinAndExpect(VacantGuardsActivity activity, String title, String message, String label) {
        row(activity, title).findViewById(R.id.btnJoinEvent).performClick();
        // The server's answer appears as a dialog message, so the test waits for that text. The
        // label is awaited separately because it changes after the dialog is confirmed, not
        // together with it.
        waitFor(message, () -> message.equals(dialogMessage()));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(label, () -> label.equals(joinLabel(activity, title)));
    }

    @Test
    public void calendarDatesOpenTheDaysShifts() {
        HomeActivity home = logIn("frivillig@jalnelia.dk", "frivillig123");
        // For a logged-in user, drawer row 1 opens the fragment that lists dates with their shift
        // counts.
        tapDrawerRow(home, 1);
        RecyclerView dates = recycler(shownFragment(home).getView(), R.id.id_common_recycler_view);
        waitFor("the dates", () -> dates.getAdapter().getItemCount() == 3);
        dates.getAdapter().notifyDataSetChanged();
        recycler(shownFragment(home).getView(), R.id.id_common_recycler_view);
        // Each date row reads as the date, a colon and the count. The word is "vagt" for one shift
        // and "vagter" for more, with the dates in ascending order.
        assertEquals("2027-07-01: 3 vagter\n2027-07-02: 1 vagt\n2027-07-03: 1 vagt\n", texts(dates));
        dates.getChildAt(0).performClick();
        // The intent started by the tap is captured instead of followed. Its "dates" extra is the
        // tapped day, and the same intent builds the day screen below.
        Intent intent = nextStartedActivity(home);
        assertEquals("2027-07-01", intent.getStringExtra("dates"));

        VacantGuardsActivity day = Robolectric.buildActivity(VacantGuardsActivity.class, intent).setup().get();
        waitFor("the shifts", () -> shifts(day).getAdapter().getItemCount() == 3);
        String first = texts(row(day, "Sceneafvikling"));
        // The text of a row holds the date with the start and end times, plus the location title.
        assertTrue(first, first.contains("2027-07-01 10:00 - 14:00") && first.contains("Scene 1"));
        // The three labels cover the three button states. An open shift offers to join (Tilmeld),
        // a full one offers the waiting list (Skriv på venteliste), and a shift already joined
        // offers to leave (Afmeld).
        assertEquals("Tilmeld", joinLabel(day, "Sceneafvikling"));
        assertEquals("Skriv på venteliste", joinLabel(day, "Billetscanning"));
        assertEquals("Afmeld", joinLabel(day, "Campingvagt"));
    }

    @Test
    public void joinAShift() {
        VacantGuardsActivity day = day("frivillig@jalnelia.dk", "frivillig123");
        // After the server's message is confirmed, the button must turn into the leave label.
        tapJoinAndExpect(day, "Sceneafvikling", "Du er tilmeldt vagten.", "Afmeld");
    }

    @Test
    public void leavingAsHighLevelAsksOnceMore() {
        VacantGuardsActivity day = day("frivillig@jalnelia.dk", "frivillig123");
        row(day, "Campingvagt").findViewById(R.id.btnJoinEvent).performClick();
        // The first question is read right after the tap, with no wait, so it is shown before any
        // server answer arrives.
        assertEquals("Vil du forlade denne vagt?", dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The second question comes only after the first yes, and it comes from the server's
        // answer because the user is responsible for this shift.
        waitFor("the second question", () -> "Du er ansvarlig for vagten. Vil du stadig afmelde dig?".equals(dialogMessage()));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the answer", () -> "Du er afmeldt vagten.".equals(dialogMessage()));
        // A map of lists prints each entry as name=[values], so this shows that a logged request
        // carried leave_high_level with the single value yes.
        assertTrue(mServer.requests.toString().contains("leave_high_level=[yes]"));
        waitFor("the join label", () -> "Tilmeld".equals(joinLabel(day, "Campingvagt")));
    }

    @Test
    public void waitingListAddAndRemoveOnAFullShift() {
        VacantGuardsActivity day = day("frivillig@jalnelia.dk", "frivillig123");
        // Billetscanning is full, so its button offers the waiting list. The two calls must run in
        // this order, because the removal needs the entry that the first call made.
        tapJoinAndExpect(day, "Billetscanning", "Du er skrevet på ventelisten.", "Fjern fra venteliste");
        tapJoinAndExpect(day, "Billetscanning", "Du er fjernet fra ventelisten.", "Skriv på venteliste");
    }

    @Test
    public void aFailedReloadHidesTheSpinner() {
        VacantGuardsActivity day = day("frivillig@jalnelia.dk", "frivillig123");
        // Waiting for the locations and idling the main looper for one second lets the start-up
        // requests finish, so the first check sees no spinner left over from them.
        waitForLocations();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(spinnerShows());
        // With the server stopped, the reload request fails. The test waits for any dialog message
        // and then requires the spinner to be gone on that failure path as well.
        mServer.stop();
        day.findViewById(R.id.layLoadingJob).performClick();
        waitFor("the failure", () -> dialogMessage() != null);
        assertFalse(spinnerShows());
    }

    @Test
    public void addToCalendarAndTheLocationFilter() {
        VacantGuardsActivity day = day("frivillig@jalnelia.dk", "frivillig123");
        row(day, "Campingvagt").findViewById(R.id.btnAddToCal).performClick();
        // The calendar button starts an insert intent whose title and location extras come from
        // the Campingvagt row.
        Intent insert = nextStartedActivity(day);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Campingvagt", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Campingområde", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));

        // The picker is built only from the intent that the filter tap starts, so the locations
        // must be loaded before the tap.
        waitForLocations();
        day.findViewById(R.id.layJobType).performClick();
        Intent request = nextStartedActivity(day);
        LocationTypeActivity picker = Robolectric.buildActivity(LocationTypeActivity.class, request).setup().get();
        RecyclerView choices = recycler(picker.findViewById(android.R.id.content), R.id.id_common_recycler_view);
        assertEquals(3, choices.getChildCount());
        ((CheckBox) choices.getChildAt(0)).setChecked(true);
        // Pressing Done leaves a result intent on the picker. receiveResult hands it to the day
        // screen with the original request, the way Android delivers onActivityResult.
        picker.findViewById(R.id.txtDone).performClick();
        shadowOf(day).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The filter label now shows how many locations are chosen.
        assertEquals("1-valgt", ((TextView) day.findViewById(R.id.txtJobType)).getText().toString());
        waitFor("the filtered day", () -> shifts(day).getAdapter().getItemCount() == 1);
        // The filtered reload sent the chosen location as locations=1, and the day shrank to one
        // shift.
        assertTrue(mServer.requests.toString().contains("locations=[1]"));

        View reload = day.findViewById(R.id.layLoadingJob);
        // The reload button reads Opdater. Tapping it resets the filter label to Sted at once,
        // before any answer arrives, and then fetches all three shifts again without the filter.
        assertEquals("Opdater\n", texts(reload));
        reload.performClick();
        assertEquals("Sted", ((TextView) day.findViewById(R.id.txtJobType)).getText().toString());
        waitFor("the whole day again", () -> shifts(day).getAdapter().getItemCount() == 3);
    }

    @Test
    public void aTeamLeaderSeesTheParticipantsAndTheirShifts() {
        // This is a team-leader account. Tapping the lay_click area of the row, not its buttons,
        // opens the shift's participants.
        VacantGuardsActivity day = day("leder@jalnelia.dk", "leder123");
        row(day, "Campingvagt").findViewById(R.id.lay_click).performClick();
        Intent intent = nextStartedActivity(day);
        assertEquals(ParticipantsVolunteerActivity.class.getName(), intent.getComponent().getClassName());
        ParticipantsVolunteerActivity participants = Robolectric.buildActivity(ParticipantsVolunteerActivity.class, intent).setup().get();
        RecyclerView people = recycler(participants.findViewById(android.R.id.content), R.id.id_common_recycler_view_participants);
        waitFor("the participants", () -> people.getAdapter().getItemCount() == 1);
        recycler(participants.findViewById(android.R.id.content), R.id.id_common_recycler_view_participants);
        assertTrue(texts(people).contains("Frede Frivillig"));
        people.getChildAt(0).performClick();
        // Tapping the participant starts VolunteersEventsActivity with the evId extra as a string.
        Intent shiftsOf = nextStartedActivity(participants);
        assertEquals(VolunteersEventsActivity.class.getName(), shiftsOf.getComponent().getClassName());
        assertEquals("2", shiftsOf.getStringExtra("evId"));
    }
}
