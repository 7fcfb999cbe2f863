/*
 * Tests creating, editing and deleting jobs as the seeded team leader, checking both the screens
 * and the multipart request the server recorded. Each test starts from leaderWithList, which logs
 * in and waits for the seven seeded jobs. createForm opens the create screen through drawer row 2
 * and fills each field, with the first two week boxes checked. lastRequest reads the newest
 * recorded request, whose text lists each part as name=[value].
 */
package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

import dk.jalnelia.R;
import dk.jalnelia.ui.home.EditJobActivity;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.fragments.CreateJobFragment;
import dk.jalnelia.ui.home.fragments.JobListingFragment;

public class JobAdminTest extends AppTestBase {

    private static RecyclerView jobs(HomeActivity home) {
        return recycler(shownFragment(home).getView(), R.id.id_common_recycler_view);
    }

    private static HomeActivity leaderWithList() {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        // Seven rows is this leader's seeded list; waiting on it also ensures the list fragment
        // has a view.
        waitFor("the list", () -> shownFragment(home).getView() != null && jobs(home).getAdapter().getItemCount() == 7);
        return home;
    }

    private static View createForm(HomeActivity home, String title) {
        // Row 2 of the logged-in drawer opens the create screen, as the assertion confirms.
        tapDrawerRow(home, 2);
        assertTrue(shownFragment(home) instanceof CreateJobFragment);
        // Week boxes in layJobWeekChoices are checked by position, index 0 and 1, which the
        // request sends as weeks 1 and 2.
        View form = shownFragment(home).getView();
        ((EditText) form.findViewById(R.id.edtJobTitle)).setText(title);
        ((EditText) form.findViewById(R.id.edtJobDescription)).setText("Guide gæsterne til parkering.");
        ((EditText) form.findViewById(R.id.edtJobHours)).setText("6");
        ((EditText) form.findViewById(R.id.edtJobStartDate)).setText("2027-06-27");
        ((EditText) form.findViewById(R.id.edtJobEndDate)).setText("2027-07-01");
        ((CheckBox) ((LinearLayout) form.findViewById(R.id.layJobWeekChoices)).getChildAt(0)).setChecked(true);
        ((CheckBox) ((LinearLayout) form.findViewById(R.id.layJobWeekChoices)).getChildAt(1)).setChecked(true);
        return form;
    }

    private String lastRequest() {
        return mServer.requests.get(mServer.requests.size() - 1);
    }

    @Test
    public void createWithoutAnImageSendsEachPartAndListsTheJob() {
        HomeActivity home = leaderWithList();
        View form = createForm(home, "Parkeringsvagt");
        form.findViewById(R.id.btnSaveJob).performClick();
        waitFor("the answer", () -> dialogMessage() != null);
        assertEquals("Jobbet er oprettet.", dialogMessage());
        // Besides the typed fields, the request carries values the form does not show: job type 1,
        // status 0, leader 1, team 10 and Team Nord; with no image the files part is empty.
        String sent = lastRequest();
        assertTrue(sent, sent.startsWith("admin/Api/V1/jobs/add_job") && sent.contains("title=[Parkeringsvagt]")
                && sent.contains("description=[Guide gæsterne til parkering.]") && sent.contains("hours=[6]")
                && sent.contains("startdate=[2027-06-27]") && sent.contains("enddate=[2027-07-01]")
                && sent.contains("jobtype=[1]") && sent.contains("status=[0]") && sent.contains("team_leader=[1]")
                && sent.contains("team_id=[10]") && sent.contains("team_name=[Team Nord]")
                && sent.contains("jobweeks[0]=[1]") && sent.contains("jobweeks[1]=[2]") && sent.endsWith("files=[]"));

        // OK on the success dialog returns to the job list, where the new job is the first row.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shownFragment(home) instanceof JobListingFragment);
        waitFor("the new job", () -> shownFragment(home).getView() != null && jobs(home).getAdapter().getItemCount() > 0);
        assertTrue(texts(jobs(home).getChildAt(0)).contains("Parkeringsvagt"));
    }

    @Test
    public void createWithAnImageSendsTheFile() throws Exception {
        HomeActivity home = leaderWithList();
        View form = createForm(home, "Fotograf");
        form.findViewById(R.id.txtPickImage).performClick();
        // The pick is started for a result with ACTION_GET_CONTENT; the test answers it with a
        // file Uri of a small temp file, as a picker app would.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = File.createTempFile("scene", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The form shows the picked file's name before saving.
        assertEquals(image.getName(), ((TextView) form.findViewById(R.id.txtImageName)).getText().toString());
        // Idling lets any work the result posted finish before the save.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        form.findViewById(R.id.btnSaveJob).performClick();
        waitFor("the answer", () -> dialogMessage() != null);
        assertEquals("Jobbet er oprettet.", dialogMessage());
        // With a picked image the files part becomes files=[image] instead of the empty files=[].
        assertTrue(lastRequest(), lastRequest().endsWith("files=[image]"));
    }

    @Test
    public void aRefusedValueShowsTheServersMessage() {
        HomeActivity home = leaderWithList();
        // The empty title is left for the server to refuse; its message shows, and OK keeps the
        // create screen.
        View form = createForm(home, "");
        form.findViewById(R.id.btnSaveJob).performClick();
        waitFor("the answer", () -> dialogMessage() != null);
        assertEquals("Jobbet skal have en titel.", dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shownFragment(home) instanceof CreateJobFragment);
    }

    @Test
    public void editFillsTheFormAndSavesTheChangeOnlyForTheLeadersJob() {
        HomeActivity home = leaderWithList();
        // Row 1's edit tap starts no activity, while row 0's opens EditJobActivity.
        jobs(home).getChildAt(1).findViewById(R.id.txtEdit).performClick();
        assertNull(nextStartedActivity(home));

        jobs(home).getChildAt(0).findViewById(R.id.txtEdit).performClick();
        Intent edit = nextStartedActivity(home);
        assertEquals(EditJobActivity.class.getName(), edit.getComponent().getClassName());
        // The editor, built from the started intent, is filled from job 1: its title, 8 hours and
        // week box index 1 checked.
        EditJobActivity activity = Robolectric.buildActivity(EditJobActivity.class, edit).setup().get();
        EditText title = activity.findViewById(R.id.edtJobTitle);
        assertEquals("Kok i festivalkøkkenet", title.getText().toString());
        assertEquals("8", ((EditText) activity.findViewById(R.id.edtJobHours)).getText().toString());
        LinearLayout weeks = activity.findViewById(R.id.layJobWeekChoices);
        assertTrue(((CheckBox) weeks.getChildAt(1)).isChecked());
        ((CheckBox) weeks.getChildAt(2)).setChecked(true);
        // Checking box index 2 and renaming the job makes the request send job_id 1 with weeks 2
        // and 3, so box index i stands for week i+1.
        title.setText("Kok og indkøber");
        activity.findViewById(R.id.btnSaveJob).performClick();
        waitFor("the answer", () -> dialogMessage() != null);
        assertEquals("Jobbet er gemt.", dialogMessage());
        assertTrue(lastRequest(), lastRequest().contains("job_id=[1]") && lastRequest().contains("jobweeks[0]=[2]")
                && lastRequest().contains("jobweeks[1]=[3]"));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);

        // OK on the saved dialog starts HomeActivity; building it from that intent shows the list,
        // whose first row then has the new title.
        HomeActivity again = startHome(nextStartedActivity(activity));
        waitFor("the list", () -> shownFragment(again) != null && shownFragment(again).getView() != null
                && jobs(again).getAdapter().getItemCount() > 0);
        assertTrue(texts(jobs(again).getChildAt(0)).contains("Kok og indkøber"));
    }

    @Test
    public void deleteAsksAndYesRemovesTheRow() {
        HomeActivity home = leaderWithList();
        jobs(home).getChildAt(0).findViewById(R.id.txtDelete).performClick();
        // The delete tap asks first and sends nothing; No leaves all seven rows.
        assertEquals("Vil du slette dette job?", dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(7, jobs(home).getAdapter().getItemCount());

        jobs(home).getChildAt(0).findViewById(R.id.txtDelete).performClick();
        // Yes sends delete_job, and the list drops to six rows without the removed title.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the removal", () -> jobs(home).getAdapter().getItemCount() == 6);
        assertTrue(!texts(jobs(home)).contains("Kok i festivalkøkkenet"));
        assertTrue(lastRequest(), lastRequest().startsWith("admin/Api/V1/jobs/delete_job"));
    }
}
