package dk.jalnelia.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dk.jalnelia.ui.getResponse.EventData;
import dk.jalnelia.ui.pagination.GenericAdapter;

import java.util.ArrayList;

public class VolunteersEventListingAdapter extends GenericAdapter<EventData> {

    public VolunteersEventListingAdapter(Context context, ArrayList<EventData> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
    }
}
