/*
 * Person rows for a shift's participants: each row shows the name and "email · mobile", and a tap
 * passes the user id under "evId" to VolunteersEventsActivity.
 */
package dk.jalnelia.ui.home.adapters;

import android.content.Context;

import dk.jalnelia.ui.getResponse.UserDetails;
import dk.jalnelia.ui.home.VolunteersEventsActivity;

import java.util.ArrayList;

/**
 * The participants of a shift; a tap opens the volunteer's shifts.
 */
public class ParticipantsListingAdapter extends PersonRowAdapter<UserDetails> {

    public ParticipantsListingAdapter(Context context, ArrayList<UserDetails> list) {
        super(context, list, VolunteersEventsActivity.class);
    }

    @Override
    protected String name(UserDetails person) {
        return person.getName();
    }

    @Override
    protected String details(UserDetails person) {
        return person.getEmail() + " · " + person.getMobile();
    }

    @Override
    protected String id(UserDetails person) {
        // Here the user id, not a member number, is what the tap hands on as evId.
        return person.getUserId();
    }
}
