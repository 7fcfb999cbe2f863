package dk.jalnelia.ui.home.adapters;

import android.content.Context;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.EventData;

import java.util.ArrayList;

/**
 * Shifts that the user has joined: btnJoinEvent leaves them.
 */
public class VolunteersEventListingAdapter extends EventRowAdapter<EventData> {

    public VolunteersEventListingAdapter(Context context, ArrayList<EventData> list) {
        super(context, list);
    }

    @Override
    protected EventData event(EventData item) {
        return item;
    }

    @Override
    protected int joinLabel(EventData item) {
        return R.string.leave_event;
    }
}
