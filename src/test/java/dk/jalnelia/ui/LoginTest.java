/*
 * Tests of logging in and the menus it produces, of login and forgot-password errors, of logging
 * out and of the exit question in HomeActivity. Drawer rows are compared as one "|"-joined string.
 * UserSessionImpl is read directly to check what the session has stored. Several tests leave a
 * screen before a server answer arrives, to check that the late answer changes nothing.
 */
package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.UserDetails;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.fragments.CreateJobFragment;
import dk.jalnelia.ui.home.fragments.JobListingFragment;
import dk.jalnelia.ui.home.fragments.LoginFragment;
import dk.jalnelia.ui.home.fragments.MembersFragment;
import dk.jalnelia.ui.home.fragments.VacantGuardsCalenderFragment;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;

public class LoginTest extends AppTestBase {

    @Test
    public void teamLeaderWithEligibilityGetsSevenRows() {
        HomeActivity home = logIn("leder@jalnelia.dk", "leder123");
        // Seven rows for a team leader with eligibility; the stored user id is "1".
        assertEquals("Se job|Mine job|Opret nyt job|Ledige vagter|Mine vagter|Medlemmer|Log ud", drawerRows(home));
        assertEquals("1", new UserSessionImpl().getLoggedUserData().getUserId());
        // Row 5 in this menu is "Medlemmer".
        tapDrawerRow(home, 5);
        assertTrue(shownFragment(home) instanceof MembersFragment);
    }

    @Test
    public void otherRolesGetTheirMenus() {
        HomeActivity volunteer = logIn("frivillig@jalnelia.dk", "frivillig123");
        assertEquals("Se job|Ledige vagter|Mine vagter|Log ud", drawerRows(volunteer));
        // In the four-row volunteer menu, row 1 is "Ledige vagter".
        tapDrawerRow(volunteer, 1);
        assertTrue(shownFragment(volunteer) instanceof VacantGuardsCalenderFragment);

        // Logs out so the next logIn starts from an empty session.
        new UserSessionImpl().logout();
        HomeActivity newcomer = logIn("niels@jalnelia.dk", "niels123");
        // This user's login gives a menu with only the logout row.
        assertEquals("Log ud", drawerRows(newcomer));
    }

    @Test
    public void teamLeaderWithoutEligibilityRowsOpenWhatTheySay() {
        HomeActivity home = logIn("tove@jalnelia.dk", "tove123");
        // Without eligibility the leader's menu has four rows, so "Opret nyt job" is row 2 and
        // "Log ud" is row 3 here, not row 6.
        assertEquals("Se job|Mine job|Opret nyt job|Log ud", drawerRows(home));
        tapDrawerRow(home, 2);
        assertTrue(shownFragment(home) instanceof CreateJobFragment);
        tapDrawerRow(home, 0);
        assertTrue(shownFragment(home) instanceof JobListingFragment);
        // Switching to the job list asks nothing; only the logout row opens a question.
        assertNull(dialogMessage());
        tapDrawerRow(home, 3);
        assertEquals("Vil du logge ud?", dialogMessage());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldSendsNothing() {
        HomeActivity home = startHome();
        View login = showLogin(home, "leder@jalnelia.dk", "forkert");
        login.findViewById(R.id.btnLogIn).performClick();
        waitFor("the error", () -> dialogMessage() != null);
        // The dialog shows the message the server sent, and the app stays on the login screen
        // without starting an activity.
        assertEquals("Forkert e-mail eller adgangskode.", dialogMessage());
        assertTrue(shownFragment(home) instanceof LoginFragment);
        assertNull(nextStartedActivity(home));

        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        ((EditText) login.findViewById(R.id.edtEmail)).setText("");
        login.findViewById(R.id.btnLogIn).performClick();
        // An empty e-mail is caught before any dialog: the field shows an error, and no dialog
        // appears.
        assertEquals("Indtast din e-mail", ((EditText) login.findViewById(R.id.edtEmail)).getError().toString());
        assertNull(dialogMessage());
    }

    @Test
    public void leavingTheLogInScreenBeforeItsAnswersComeIsSafe() {
        HomeActivity home = startHome();
        showLogin(home, "leder@jalnelia.dk", "forkert").findViewById(R.id.btnLogIn).performClick();
        // Switches to the job list before the login answer comes back.
        leaveFor(home, 0);
        // Waits until the answer has been handled, which is when the spinner is hidden.
        waitFor("the answer", () -> !spinnerShows());

        // The password is left empty because the forgot-password request needs only the e-mail.
        View login = showLogin(home, "leder@jalnelia.dk", "");
        login.findViewById(R.id.tvForgotPassword).performClick();
        login.findViewById(R.id.btnForgotPass).performClick();
        leaveFor(home, 0);
        waitFor("the answer", () -> !spinnerShows());
        // Neither late answer may show a dialog or take the screen away from the job list.
        assertTrue(shownFragment(home) instanceof JobListingFragment);
        assertNull(dialogMessage());
    }

    @Test
    public void theUserTypeOfASingleTeamWithoutAnIndexAndOfNoUser() {
        UserSessionImpl session = new UserSessionImpl();
        // A user with one team and no stored team index still gets that team's role as the user
        // type.
        session.login(new Gson().fromJson("{\"user_teams\": [{\"id\": \"12\", \"role\": \"2\"}]}", UserDetails.class));
        assertEquals(Integer.valueOf(2), session.getUserType());
        session.logout();
        // With no user logged in, the user type is 0.
        assertEquals(Integer.valueOf(0), session.getUserType());
    }

    @Test
    public void forgotPassword() {
        HomeActivity home = startHome();
        View login = showLogin(home, "ukendt@jalnelia.dk", "");
        login.findViewById(R.id.tvForgotPassword).performClick();
        // Forgot-password mode hides the password field and shows the forgot button.
        assertEquals(View.GONE, login.findViewById(R.id.cvPassword).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnForgotPass).getVisibility());

        login.findViewById(R.id.btnForgotPass).performClick();
        waitFor("the error", () -> dialogMessage() != null);
        // An unknown e-mail gets the server's error, and the screen stays in forgot mode, so the
        // address can be corrected and sent again.
        assertEquals("Der findes ingen bruger med den e-mail.", dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);

        ((EditText) login.findViewById(R.id.edtEmail)).setText("leder@jalnelia.dk");
        login.findViewById(R.id.btnForgotPass).performClick();
        waitFor("the answer", () -> dialogMessage() != null);
        assertEquals("Vi har sendt dig en e-mail med et link til en ny adgangskode.", dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // After the success dialog is closed, the screen returns to login mode.
        assertEquals(View.VISIBLE, login.findViewById(R.id.cvPassword).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogIn).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btnForgotPass).getVisibility());
    }

    @Test
    public void logOutAsksAndNoKeepsTheSession() {
        HomeActivity home = logIn("frivillig@jalnelia.dk", "frivillig123");
        tapDrawerRow(home, 3);
        assertEquals("Vil du logge ud?", dialogMessage());
        // The negative button keeps the session and the menu unchanged.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new UserSessionImpl().isLogin());
        assertEquals("Se job|Ledige vagter|Mine vagter|Log ud", drawerRows(home));

        tapDrawerRow(home, 3);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new UserSessionImpl().isLogin());
        // After logging out, the menu shrinks to the two logged-out rows and the job list is
        // shown.
        assertEquals("Se job|Log ind", drawerRows(home));
        assertTrue(shownFragment(home) instanceof JobListingFragment);
    }

    @Test
    public void twoQuickBackPressesAskToExit() {
        HomeActivity home = startHome();
        // The first back press shows no dialog; only a second one soon after asks to close the
        // app.
        home.onBackPressed();
        assertNull(dialogMessage());
        home.onBackPressed();
        assertEquals("Vil du lukke appen?", dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
