/*
 * Person rows for team members: each row shows the name and "email · mobile". On a tap,
 * PersonRowAdapter puts the member number under "evId" and opens MembersEventsActivity.
 */
package dk.jalnelia.ui.home.adapters;

import android.content.Context;

import dk.jalnelia.ui.getResponse.Members;
import dk.jalnelia.ui.home.MembersEventsActivity;

import java.util.ArrayList;

/**
 * The team's members; a tap opens the member's shifts by member number.
 */
public class MembersListingAdapter extends PersonRowAdapter<Members> {

    public MembersListingAdapter(Context context, ArrayList<Members> list) {
        super(context, list, MembersEventsActivity.class);
    }

    @Override
    protected String name(Members person) {
        return person.getName();
    }

    @Override
    protected String details(Members person) {
        // A null e-mail or mobile appears as the text null in the joined line.
        return person.getEmail() + " · " + person.getMobile();
    }

    @Override
    protected String id(Members person) {
        return person.getMemberNumber();
    }
}
