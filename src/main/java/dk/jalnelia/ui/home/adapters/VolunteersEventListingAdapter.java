package dk.jalnelia.ui.home.adapters;

import android.content.Context;

import dk.jalnelia.ui.getResponse.EventData;

import java.util.ArrayList;

/**
 * A volunteer's shifts: the same rows as the user's own, btnJoinEvent leaves them.
 */
public class VolunteersEventListingAdapter extends MyEventListingAdapter {

    public VolunteersEventListingAdapter(Context context, ArrayList<EventData> list) {
        super(context, list);
    }
}
