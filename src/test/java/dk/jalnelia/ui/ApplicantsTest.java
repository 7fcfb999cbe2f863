/*
 * Tests the applicants screen against the seeded server: listing with contact text, search in any
 * letter case, deleting checked rows, a failing list that closes the screen, and an application
 * with an image that then shows in the list. ViewApplicantsActivity is reached either through the
 * leader's job list after logIn or by building its intent directly with the leader and job extras.
 * search() types into the search field and waits on the adapter's count.
 */
package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

import dk.jalnelia.R;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.ViewApplicantsActivity;
import dk.jalnelia.ui.rest.responsemodel.ResponseHandler2;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;

public class ApplicantsTest extends AppTestBase {

    private static RecyclerView list(ViewApplicantsActivity activity) {
        return recycler(activity.findViewById(android.R.id.content), R.id.id_common_recycler_view);
    }

    /** Opens the applicants of the job in the given row of the leader's job list. */
    private static ViewApplicantsActivity applicantsOfRow(int row) {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        // Waits until the leader's job list is shown and filled, because the row and its
        // txtApplicants view exist only once items arrive.
        waitFor("the list", () -> shownFragment(home).getView() != null
                && recycler(shownFragment(home).getView(), R.id.id_common_recycler_view).getAdapter().getItemCount() > 0);
        recycler(shownFragment(home).getView(), R.id.id_common_recycler_view).getChildAt(row).findViewById(R.id.txtApplicants).performClick();
        // The tap only records the intent; the activity is built from it on the next lines.
        Intent intent = nextStartedActivity(home);
        assertEquals(ViewApplicantsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ViewApplicantsActivity.class, intent).setup().get();
    }

    private static void search(ViewApplicantsActivity activity, String query, int expected) {
        ((EditText) activity.findViewById(R.id.edtSearchApplicant)).setText(query);
        activity.findViewById(R.id.btnSearchApplicant).performClick();
        // Waits on the adapter's item count, which the search answer changes.
        waitFor("the matches", () -> list(activity).getAdapter().getItemCount() == expected);
        // One more idle runs anything still queued after the count changed, before callers check
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listSearchAndDelete() {
        ViewApplicantsActivity activity = applicantsOfRow(0);
        waitFor("the applicants", () -> list(activity).getAdapter().getItemCount() == 3);
        String shown = texts(list(activity));
        // The seed gives the first job three applicants; a row shows email and phone joined by " ·
        // ".
        assertTrue(shown, shown.contains("Anna Andersen") && shown.contains("bo@post.dk · 31415161"));

        // Upper-case "BO@" still matches only Bo Berg, through his email.
        search(activity, "BO@", 1);
        assertTrue(texts(list(activity)).contains("Bo Berg"));
        search(activity, "zzz", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoJobsAvailable).getVisibility());
        // An empty query brings back all three.
        search(activity, "", 3);

        ((CheckBox) list(activity).getChildAt(0)).setChecked(true);
        ((CheckBox) list(activity).getChildAt(1)).setChecked(true);
        // The first two rows are checked, so deleting leaves only the third, Carla Clausen.
        activity.findViewById(R.id.btnDeleteApplicants).performClick();
        waitFor("the rest", () -> list(activity).getAdapter().getItemCount() == 1);
        assertTrue(texts(list(activity)).contains("Carla Clausen"));
    }

    private static ViewApplicantsActivity applicantsOf(String teamLeader, String jobId) {
        // jobParticular carries the team leader id and JOB_ID the job id; building the intent by
        // hand skips logIn.
        Intent intent = new Intent().putExtra("jobParticular", teamLeader).putExtra("JOB_ID", jobId);
        intent.setClassName("dk.jalnelia", ViewApplicantsActivity.class.getName());
        return Robolectric.buildActivity(ViewApplicantsActivity.class, intent).setup().get();
    }

    @Test
    public void aFailedListClosesTheScreenAfterItsMessage() {
        ViewApplicantsActivity activity = applicantsOf("1", "99");
        waitFor("the message", () -> dialogMessage() != null);
        // Job 99 is not in the seed, so the server's refusal message shows in a dialog.
        assertEquals("Jobbet findes ikke.", dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // OK on that dialog finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anApplicationWithAnImageShowsInTheList() throws Exception {
        File image = File.createTempFile("application", ".jpg");
        Files.write(image.toPath(), new byte[]{9, 8, 7});
        ResponseHandler2[] answer = new ResponseHandler2[1];
        // The service is called directly rather than through a form; the callback stores its
        // handler in a one-element array for the wait below.
        new JobListingServicesImpl().applyJob(handler -> answer[0] = handler, "Eva Enggaard", "eva@post.dk",
                "34445464", "Jeg vil gerne hjælpe.", "2", image, null);
        waitFor("the answer", () -> answer[0] != null);
        assertTrue(answer[0].isExecuted());
        assertEquals("Tak for din ansøgning.", answer[0].getMessage());
        // Index 0 is this test's first request, the server being new; the image goes as the last
        // part, files.
        String sent = mServer.requests.get(0);
        assertTrue(sent, sent.contains("name=[Eva Enggaard]") && sent.contains("job_id=[2]") && sent.endsWith("files=[image]"));

        // Job 2 then lists two applicants, one of them Eva.
        ViewApplicantsActivity activity = applicantsOf("3", "2");
        waitFor("the applicants", () -> list(activity).getAdapter().getItemCount() == 2);
        assertTrue(texts(list(activity)).contains("Eva Enggaard"));
    }
}
