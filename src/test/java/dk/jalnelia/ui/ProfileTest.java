/*
 * Tests of the profile screen and of the profile calls in JobListingServicesImpl. profileStart
 * launches HomeActivity with the extra that makes it show ProfileFragment, and profileShown
 * returns that screen's text. call drives one service method with key and value pairs and returns
 * the handler passed to its callback. A later call therefore sees any change an earlier one made
 * on the server.
 */
package dk.jalnelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import org.junit.Test;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.InterestListData;
import dk.jalnelia.ui.getResponse.InterestedModel;
import dk.jalnelia.ui.getResponse.UserDetails;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.fragments.JobListingFragment;
import dk.jalnelia.ui.home.fragments.ProfileFragment;
import dk.jalnelia.ui.rest.responsemodel.ResponseCallBackHandler;
import dk.jalnelia.ui.rest.responsemodel.ResponseHandler;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;

public class ProfileTest extends AppTestBase {

    private static HomeActivity profileStart() {
        // "IS_ADDITIONAL_KEY" set to "no" makes HomeActivity open on the profile instead of the
        // job list.
        Intent intent = new Intent().putExtra("IS_ADDITIONAL_KEY", "no");
        intent.setClassName("dk.jalnelia", HomeActivity.class.getName());
        HomeActivity home = startHome(intent);
        // The "·" appears only once the e-mail and mobile line has been filled in, so the profile
        // data has arrived; the drawer adapter must be set as well.
        waitFor("the profile", () -> shownFragment(home) instanceof ProfileFragment && shownFragment(home).getView() != null
                && texts(shownFragment(home).getView()).contains("·") && drawerMenu(home).getAdapter() != null);
        return home;
    }

    private static String profileShown() {
        // Starts a fresh HomeActivity on every call, so the text reflects what the server holds at
        // that moment.
        View profile = shownFragment(profileStart()).getView();
        return texts(profile);
    }

    /** Makes one service call with the given parameters and waits for its answer. */
    private static ResponseHandler call(BiConsumer<ResponseCallBackHandler, Map<String, Object>> service, String... params) {
        Map<String, Object> map = new HashMap<>();
        // Parameters are read as key, value pairs. For ("user_id", "2") the map is {user_id=2},
        // and an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        // A one-element array lets the callback lambda store the handler, since a lambda cannot
        // assign to a local variable.
        ResponseHandler[] answer = new ResponseHandler[1];
        service.accept(handler -> answer[0] = handler, map);
        waitFor("the answer", () -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void theProfileScreenShowsTheUsersProfileAndChoices() {
        logIn("leder@jalnelia.dk", "leder123");
        String shown = profileShown();
        // The profile shows name, e-mail · mobile, description, and job types and weeks as names,
        // not ids.
        assertTrue(shown, shown.contains("Lene Leder") && shown.contains("leder@jalnelia.dk · 20304050")
                && shown.contains("Leder af køkkenholdet.") && shown.contains("Jobtyper: Køkken\nArbejdsuger: Uge 26, Uge 27"));
    }

    @Test
    public void viewJobsAfterAProfileStartStaysOnTheJobList() {
        logIn("leder@jalnelia.dk", "leder123");
        HomeActivity home = profileStart();
        int before = mServer.requests.size();
        tapDrawerRow(home, 0);
        waitFor("the job list", () -> shownFragment(home).getView() != null
                && recycler(shownFragment(home).getView(), R.id.id_common_recycler_view).getAdapter().getItemCount() > 0);
        // Keeps waiting 300 ms after the list appears, so an answer to a request the profile start
        // had sent can still arrive before the checks.
        long end = System.currentTimeMillis() + 300;
        waitFor("any later answer", () -> System.currentTimeMillis() > end);
        assertTrue(shownFragment(home) instanceof JobListingFragment);
        // Only requests made after tapping the row are searched, and none of them may be for
        // my_teams.
        assertFalse(mServer.requests.subList(before, mServer.requests.size()).toString().contains("my_teams"));
    }

    @Test
    public void updateThenGetProfileShowsTheChangeAndEmptyNameIsRefused() {
        logIn("frivillig@jalnelia.dk", "frivillig123");
        JobListingServicesImpl services = new JobListingServicesImpl();
        // Job type "3" and weeks "1,3" are sent as ids and come back on the profile as "Oprydning"
        // and "Uge 26, Uge 28".
        ResponseHandler updated = call(services::updateProfile, "user_id", "2", "name", "Frede F. Frivillig",
                "mobile", "29998877", "description", "Kan også køre bil.", "jobtypes", "3", "workweeks", "1,3");
        assertTrue(updated.getMessage(), updated.isExecuted());
        assertEquals("Frede F. Frivillig", ((UserDetails) updated.getValue()).getName());
        String shown = profileShown();
        assertTrue(shown, shown.contains("Frede F. Frivillig") && shown.contains("29998877")
                && shown.contains("Jobtyper: Oprydning\nArbejdsuger: Uge 26, Uge 28"));

        // A name of only a space is refused with the server's message.
        ResponseHandler refused = call(services::updateProfile, "user_id", "2", "name", " ");
        assertFalse(refused.isExecuted());
        assertEquals("Navn skal udfyldes.", refused.getMessage());
    }

    @Test
    public void viewProfileInterestsAndDelete() {
        logIn("frivillig@jalnelia.dk", "frivillig123");
        JobListingServicesImpl services = new JobListingServicesImpl();
        InterestListData viewed = (InterestListData) call(services::viewProfile, "user_id", "2").getValue();
        // viewProfile returns job type names, while getInterest returns the selected ids.
        assertEquals(Arrays.asList("Køkken", "Bar"), viewed.getJobtypes());
        InterestedModel interests = (InterestedModel) call(services::getInterest, "user_id", "2").getValue();
        assertEquals(Arrays.asList("1", "2"), interests.getSelected_jobtypes());
        assertEquals(3, interests.getWorkweeks().size());
        assertEquals(Arrays.asList("Uge 27"), interests.getUser_interest_array().get(0).getWorkweeks());

        ResponseHandler deleted = call(services::deleteProfile, "user_id", "2");
        assertTrue(deleted.isExecuted());
        assertEquals("Din konto er slettet.", deleted.getMessage());
        // After the account is deleted, its old credentials get the same message as a wrong
        // password.
        ResponseHandler login = call(services::login, "username", "frivillig@jalnelia.dk", "password", "frivillig123");
        assertFalse(login.isExecuted());
        assertEquals("Forkert e-mail eller adgangskode.", login.getMessage());
    }
}
