/*
 * Base for the app's Robolectric UI tests. Each test gets a new ApiStandIn loaded from the same
 * seed file, and the api.base.url system property is set to its address, so every test starts from
 * the same data. Tests drive real activities and fragments, then wait for network answers through
 * waitFor, which idles the main looper so posted callbacks run. The helpers build on one another:
 * logIn uses showLogin, which uses tapDrawerRow on drawerMenu, which relies on recycler laying out
 * views so their rows exist as children. Dialogs are read from Robolectric's list of shown
 * dialogs.
 */
package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dk.jalnelia.R;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.LocationTypeActivity;
import standin.ApiStandIn;

/**
 * Starts the API stand-in for each test, points the app at it, and waits for answers by idling
 * the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiStandIn mServer;

    @Before
    public void startServer() throws Exception {
        // A new server is built for each test, so requests() and the tests' reads of the request
        // list only see this test's traffic.
        mServer = new ApiStandIn("stubs/standin/seed.json");
        System.setProperty("api.base.url", mServer.baseUrl());
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        // The condition is polled for up to 15 seconds of wall time; each pass first runs whatever
        // the main looper has queued, so callbacks posted from other threads are delivered before
        // the check.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Reaching the deadline fails the test, with the description in the message.
        fail("timed out waiting for " + what);
    }

    protected static HomeActivity startHome() {
        return startHome(null);
    }

    /**
     * A null intent builds the activity as a plain launch; otherwise it is built from an intent
     * another activity started, as logIn and the edit test do.
     */
    protected static HomeActivity startHome(Intent intent) {
        ActivityController<HomeActivity> controller = intent == null
                ? Robolectric.buildActivity(HomeActivity.class) : Robolectric.buildActivity(HomeActivity.class, intent);
        return controller.setup().get();
    }

    /** Logs in through the drawer's log-in row and returns the HomeActivity that starts next, with its drawer built. */
    protected static HomeActivity logIn(String email, String password) {
        HomeActivity home = startHome();
        View login = showLogin(home, email, password);
        login.findViewById(R.id.btnLogIn).performClick();
        // A one-element array lets the lambda keep the intent it finds, since locals captured by a
        // lambda cannot be reassigned.
        Intent[] next = new Intent[1];
        // nextStartedActivity removes the intent it returns, so the captured one is the only copy;
        // the wait ends once the log-in answer makes HomeActivity start another activity.
        waitFor("the log-in answer", () -> (next[0] = nextStartedActivity(home)) != null);
        // The started intent becomes a second HomeActivity by hand, because Robolectric does not
        // launch started activities itself; its drawer adapter being set marks it ready.
        HomeActivity loggedIn = startHome(next[0]);
        waitFor("the drawer", () -> drawerMenu(loggedIn).getAdapter() != null);
        return loggedIn;
    }

    protected static View showLogin(HomeActivity home, String email, String password) {
        // Row 1 of the logged-out drawer is the log-in row; the fragment it shows is then read
        // back through the container.
        tapDrawerRow(home, 1);
        View login = shownFragment(home).getView();
        ((TextView) login.findViewById(R.id.edtEmail)).setText(email);
        ((TextView) login.findViewById(R.id.edtPassword)).setText(password);
        return login;
    }

    protected static Fragment shownFragment(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static RecyclerView recycler(View root, int id) {
        RecyclerView view = root.findViewById(id);
        // Robolectric leaves views unmeasured, so the list is measured and laid out at exactly
        // 1080 by 4000 pixels to make it create child views; only rows that fit in those 4000
        // pixels become children for getChildAt.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** The drawer's own list of rows (the second child of the DrawerLayout). */
    protected static RecyclerView drawerMenu(HomeActivity activity) {
        ViewGroup drawer = activity.findViewById(R.id.home_drawer_layout);
        // getChildAt(1) takes the DrawerLayout's second child as the drawer panel, with the main
        // content first.
        return recycler(drawer.getChildAt(1), R.id.id_common_recycler_view);
    }

    /** The texts of the drawer's rows. */
    protected static String drawerRows(HomeActivity activity) {
        RecyclerView menu = drawerMenu(activity);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Rows are joined with a bar, so rows A and B give "A|B".
            rows.append(i == 0 ? "" : "|").append(((TextView) menu.getChildAt(i).findViewById(R.id.txtMenuText)).getText());
        }
        return rows.toString();
    }

    protected static void tapDrawerRow(HomeActivity activity, int position) {
        drawerMenu(activity).getChildAt(position).performClick();
        // Idling runs the click's fragment change, and what it posts, before the caller looks at
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The alert dialog that was shown last and still shows, or null. */
    protected static androidx.appcompat.app.AlertDialog shownAlert() {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searched from the newest dialog back, so the latest AlertDialog still showing wins;
        // dismissed dialogs remain in Robolectric's list, hence the isShowing check.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof androidx.appcompat.app.AlertDialog && dialogs.get(i).isShowing()) {
                return (androidx.appcompat.app.AlertDialog) dialogs.get(i);
            }
        }
        return null;
    }

    /** The message of the alert dialog that shows, or null when none shows. */
    protected static String dialogMessage() {
        androidx.appcompat.app.AlertDialog dialog = shownAlert();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Whether a progress spinner (the plain dialog of CustomProgressBar) shows. */
    protected static boolean spinnerShows() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // An exact class match picks plain Dialogs only, so AlertDialogs and other subclasses
            // never count as a spinner.
            if (dialog.getClass() == Dialog.class && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Shows another drawer row's screen at once, before any answer for the one shown comes. */
    protected static void leaveFor(HomeActivity home, int drawerRow) {
        drawerMenu(home).getChildAt(drawerRow).performClick();
        // executePendingTransactions shows the new fragment at once without idling the looper, so
        // no pending network answer is delivered before the switch.
        home.getSupportFragmentManager().executePendingTransactions();
    }

    /** How many requests the stand-in has had to the given path. */
    protected int requests(String path) {
        int count = 0;
        for (String request : mServer.requests.toArray(new String[0])) {
            // The space after the path keeps a path from matching longer ones: "jobs" counts "jobs
            // x" but not "jobs/add_job x"; the loop runs over an array taken once from the list.
            count += request.startsWith(path + " ") ? 1 : 0;
        }
        return count;
    }

    /** Waits for the screen's request for the team's locations and a little for its answer. */
    protected void waitForLocations() {
        // Waits only for the request to appear, then lets the looper run about 300 ms more; the
        // answer itself is not checked.
        waitFor("the locations", () -> mServer.requests.toString().contains("events/team_locations"));
        long end = System.currentTimeMillis() + 300;
        waitFor("their answer", () -> System.currentTimeMillis() > end);
    }

    /** Opens a picker through the screen's row, checks the given titles, and hands its result back to the host. */
    protected static void pick(Activity host, View screen, int row, Class<? extends LocationTypeActivity> picker, String... titles) {
        screen.findViewById(row).performClick();
        Intent request = nextStartedActivity(host);
        assertEquals(picker.getName(), request.getComponent().getClassName());
        // The picker is built from the very intent the host started, so it sees the same extras.
        LocationTypeActivity activity = Robolectric.buildActivity(picker, request).setup().get();
        RecyclerView choices = recycler(activity.findViewById(android.R.id.content), R.id.id_common_recycler_view);
        for (int i = 0; i < choices.getChildCount(); i++) {
            CheckBox choice = (CheckBox) choices.getChildAt(i);
            // Each choice is set explicitly: listed titles are checked and all others unchecked,
            // so a choice the picker shows as checked is cleared unless listed; each child is cast
            // to CheckBox.
            choice.setChecked(java.util.Arrays.asList(titles).contains(choice.getText().toString()));
        }
        activity.findViewById(R.id.txtDone).performClick();
        assertTrue(activity.isFinishing());
        // The picker's result intent goes back to the host as an OK result for the same request,
        // as the system would deliver it after finish().
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
    }

    protected static void pressDialogButton(int which) {
        // Idling afterwards runs what the button's handler posts, such as a screen change, before
        // the next check.
        shownAlert().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Only the view's own visibility is checked, so a visible TextView inside a hidden parent
        // still counts; texts come in depth-first order, each ending in a newline.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    protected static Intent nextStartedActivity(Activity activity) {
        // Robolectric removes the intent it returns, so a second call gives the next one or null;
        // tests use this to check that a tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }
}
