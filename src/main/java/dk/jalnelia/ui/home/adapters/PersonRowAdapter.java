/*
 * Base for the person lists: a subclass gives a person's name, details line and id, and this class
 * inflates item_person, fills it and handles the tap. The tap builds a Bundle with the id under
 * "evId" and has ChangeActivityHelper open the activity class that the subclass constructor passed
 * in. mContext has to be an Activity, because it is cast to one on each tap.
 */
package dk.jalnelia.ui.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dk.jalnelia.R;

import java.util.ArrayList;

import shiva.joshi.common.helpers.ChangeActivityHelper;

/**
 * A list of people (name, e-mail and phone); a tap opens the person's shifts in the given
 * activity, with the person's id under "evId".
 */
abstract class PersonRowAdapter<T> extends RecyclerView.Adapter<PersonRowAdapter.PersonViewHolder> {

    private final Context mContext;
    private final ArrayList<T> mPeople;
    private final Class<? extends Activity> mShiftsActivity;

    PersonRowAdapter(Context context, ArrayList<T> people, Class<? extends Activity> shiftsActivity) {
        mContext = context;
        mPeople = people;
        mShiftsActivity = shiftsActivity;
    }

    protected abstract String name(T person);

    protected abstract String details(T person);

    /** The id that the shifts activity asks by. */
    protected abstract String id(T person);

    @NonNull
    @Override
    public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PersonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PersonViewHolder holder, int position) {
        T person = mPeople.get(position);
        holder.mTxtName.setText(name(person));
        holder.mTxtDetails.setText(details(person));
        // The listener is set again on every bind and captures this bind's person, so a recycled
        // row opens the person it shows now, not an earlier one.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("evId", id(person));
            // The context is cast only here, at tap time, so a context that is not an Activity
            // fails with ClassCastException only when a row is tapped.
            ChangeActivityHelper.changeActivity((Activity) mContext, mShiftsActivity, false, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return mPeople.size();
    }

    static class PersonViewHolder extends RecyclerView.ViewHolder {
        final TextView mTxtName;
        final TextView mTxtDetails;

        PersonViewHolder(View view) {
            super(view);
            mTxtName = view.findViewById(R.id.txtPersonName);
            mTxtDetails = view.findViewById(R.id.txtPersonDetails);
        }
    }
}
