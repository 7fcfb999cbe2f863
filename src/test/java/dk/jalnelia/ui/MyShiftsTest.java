package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.JobDetailActivity;
import dk.jalnelia.ui.home.MembersEventsActivity;
import dk.jalnelia.ui.home.VolunteersEventsActivity;

public class MyShiftsTest extends AppTestBase {

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.txtEventTitle)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    @Test
    public void myShiftsWithAHighLevelLeaveAndTheDetail() {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        tapDrawerRow(home, 4);
        View screen = shownFragment(home).getView();
        waitFor("my shifts", () -> recycler(screen, R.id.id_common_recycler_view_myevent).getAdapter().getItemCount() == 3);
        RecyclerView shifts = recycler(screen, R.id.id_common_recycler_view_myevent);

        row(shifts, "Indgang aften").findViewById(R.id.txtEventTitle).performClick();
        Intent detail = nextStartedActivity(home);
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Indgang aften", ((EventData) detail.getSerializableExtra("jobParticular")).getTitle());

        row(shifts, "Indgang aften").findViewById(R.id.btnJoinEvent).performClick();
        assertEquals("Vil du forlade denne vagt?", dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the second question", () -> "Du er ansvarlig for vagten. Vil du stadig afmelde dig?".equals(dialogMessage()));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the answer", () -> "Du er afmeldt vagten.".equals(dialogMessage()));
        waitFor("the rest", () -> recycler(screen, R.id.id_common_recycler_view_myevent).getAdapter().getItemCount() == 2);
    }

    @Test
    public void membersToAMembersShifts() {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        tapDrawerRow(home, 5);
        View screen = shownFragment(home).getView();
        waitFor("the members", () -> recycler(screen, R.id.id_common_recycler_members).getAdapter().getItemCount() == 2);
        RecyclerView members = recycler(screen, R.id.id_common_recycler_members);
        assertTrue(texts(members).contains("frivillig@jalnelia.dk · 21314151"));
        members.getChildAt(1).performClick();
        Intent intent = nextStartedActivity(home);
        assertEquals(MembersEventsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("M102", intent.getStringExtra("evId"));

        MembersEventsActivity activity = Robolectric.buildActivity(MembersEventsActivity.class, intent).setup().get();
        waitFor("the member's shifts", () -> recycler(activity.findViewById(android.R.id.content),
                R.id.id_common_recycler_view_myevent).getAdapter().getItemCount() == 2);
        String shown = texts(recycler(activity.findViewById(android.R.id.content), R.id.id_common_recycler_view_myevent));
        assertTrue(shown, shown.contains("Campingvagt") && shown.contains("Indgang aften"));
    }

    @Test
    public void aVolunteersShiftsWithALeave() {
        logIn("leder@jalnelia.dk", "leder123");
        Intent intent = new Intent().putExtra("evId", "2");
        intent.setClassName("dk.jalnelia", VolunteersEventsActivity.class.getName());
        VolunteersEventsActivity activity = Robolectric.buildActivity(VolunteersEventsActivity.class, intent).setup().get();
        View screen = activity.findViewById(android.R.id.content);
        waitFor("the shifts", () -> recycler(screen, R.id.id_common_recycler_view_myevent).getAdapter().getItemCount() == 2);
        row(recycler(screen, R.id.id_common_recycler_view_myevent), "Indgang aften").findViewById(R.id.btnJoinEvent).performClick();
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the answer", () -> "Du er afmeldt vagten.".equals(dialogMessage()));
        waitFor("the rest", () -> recycler(screen, R.id.id_common_recycler_view_myevent).getAdapter().getItemCount() == 1);
    }
}
