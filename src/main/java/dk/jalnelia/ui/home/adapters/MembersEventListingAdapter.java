/*
 * Shows a member's shifts as plain rows: each MemberEventsData item serves as its own EventData,
 * and a join label of 0 makes EventRowAdapter hide the button layout on every row.
 */
package dk.jalnelia.ui.home.adapters;

import android.content.Context;

import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.getResponse.MemberEventsData;

import java.util.ArrayList;

/**
 * A member's shifts, shown without buttons.
 */
public class MembersEventListingAdapter extends EventRowAdapter<MemberEventsData> {

    public MembersEventListingAdapter(Context context, ArrayList<MemberEventsData> list) {
        super(context, list);
    }

    @Override
    protected EventData event(MemberEventsData item) {
        return item;
    }

    @Override
    protected int joinLabel(MemberEventsData item) {
        return 0;
    }
}
