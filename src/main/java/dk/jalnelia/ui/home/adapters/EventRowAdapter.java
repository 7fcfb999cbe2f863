/*
 * Shared base for the shift lists: a subclass supplies only the shift an item shows (event) and
 * the join button's label (joinLabel), and this class builds and fills the rows. onCreateView
 * makes a holder and registers the four tappable views once per holder. onBindView then reads the
 * item at the position from the same list that was handed to GenericAdapter. A label of 0 hides
 * the whole button layout, and the event_full label shows the button but disables it.
 */
package dk.jalnelia.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.pagination.GenericAdapter;
import dk.jalnelia.ui.pagination.ViewModel;

import java.util.ArrayList;

/**
 * A list of shifts on item_vacant_guards_listing: title, time and place, and the join and
 * calendar buttons. A tap on the title, lay_click, btnJoinEvent or btnAddToCal reaches the item
 * click listener with that view.
 */
abstract class EventRowAdapter<T extends ViewModel> extends GenericAdapter<T> {

    /**
     * The same list reference as the one given to the superclass, so positions read here match the
     * ones GenericAdapter counts.
     */
    private final ArrayList<T> mItems;

    EventRowAdapter(Context context, ArrayList<T> items) {
        super(context, items);
        mItems = items;
    }

    /** The shift that the item shows. */
    protected abstract EventData event(T item);

    /** The join button's label for the item, or 0 where the row has no buttons. */
    protected abstract int joinLabel(T item);

    @Override
    protected RecyclerView.ViewHolder onCreateView(Context context, ViewGroup parent, int viewType) {
        // viewType is inflated as a layout resource id, so the view type coming from the
        // superclass has to be a layout id.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        EventViewHolder holder = new EventViewHolder(view);
        // Clicks are wired once, when the holder is made; rebinding the holder to another item
        // does not register the views again.
        handleClick(holder.mTxtTitle, holder);
        handleClick(view.findViewById(R.id.lay_click), holder);
        handleClick(holder.mBtnJoinEvent, holder);
        handleClick(view.findViewById(R.id.btnAddToCal), holder);
        return holder;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        T item = mItems.get(position);
        EventData event = event(item);
        EventViewHolder eventHolder = (EventViewHolder) holder;
        eventHolder.mTxtTitle.setText(event.getTitle());
        // A date D, start F and end E show as "D F - E"; a null part shows as the text null
        // through string concatenation.
        eventHolder.mTxtTime.setText(event.getDate() + " " + event.getFrom_time() + " - " + event.getEnd_time());
        eventHolder.mTxtPlace.setText(event.getLocation());
        int label = joinLabel(item);
        // Visibility is set both ways on every bind, because a recycled holder may come from a row
        // that was in the other state.
        eventHolder.mLayButtons.setVisibility(label == 0 ? View.GONE : View.VISIBLE);
        if (label != 0) {
            eventHolder.mBtnJoinEvent.setText(label);
            // Only event_full disables the button; enabled is set on each bind so that a recycled
            // disabled button turns usable again for another label.
            eventHolder.mBtnJoinEvent.setEnabled(label != R.string.event_full);
        }
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {
        final TextView mTxtTitle;
        final TextView mTxtTime;
        final TextView mTxtPlace;
        final Button mBtnJoinEvent;
        final View mLayButtons;

        EventViewHolder(View view) {
            super(view);
            mTxtTitle = view.findViewById(R.id.txtEventTitle);
            mTxtTime = view.findViewById(R.id.txtEventTime);
            mTxtPlace = view.findViewById(R.id.txtEventPlace);
            mBtnJoinEvent = view.findViewById(R.id.btnJoinEvent);
            mLayButtons = view.findViewById(R.id.layEventButtons);
        }
    }
}
