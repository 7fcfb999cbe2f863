/*
 * Rows for a day's shifts, where each EventResponse carries the shift and the user's level state
 * for it. joinLabel checks the flags in a fixed order and the first true one wins. When none holds
 * it returns event_full, which EventRowAdapter shows as a disabled button.
 */
package dk.jalnelia.ui.home.adapters;

import android.content.Context;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.getResponse.EventLevelTypes;
import dk.jalnelia.ui.getResponse.EventResponse;

import java.util.ArrayList;

/**
 * The shifts of a day; btnJoinEvent is labelled by the shift's level state for the user.
 */
public class VacantGuardsListingAdapter extends EventRowAdapter<EventResponse> {

    public VacantGuardsListingAdapter(Context context, ArrayList<EventResponse> list) {
        super(context, list);
    }

    @Override
    protected EventData event(EventResponse item) {
        return item.getEvent();
    }

    @Override
    protected int joinLabel(EventResponse item) {
        EventLevelTypes level = item.getLevelEvent();
        // Boolean.TRUE.equals treats a null flag as false instead of failing on unboxing. Example:
        // join false, leave null, showWaitinglist true and inWaitinglist true give
        // leave_waiting_list.
        if (Boolean.TRUE.equals(level.getJoin().getStatus())) {
            return R.string.join_event;
        } else if (Boolean.TRUE.equals(level.getLeaveEvent())) {
            return R.string.leave_event;
        } else if (Boolean.TRUE.equals(level.getShowWaitinglist())) {
            return Boolean.TRUE.equals(level.getInWaitinglist()) ? R.string.leave_waiting_list : R.string.join_waiting_list;
        }
        return R.string.event_full;
    }
}
