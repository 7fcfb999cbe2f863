package dk.jalnelia.ui.home.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;

import dk.jalnelia.ui.getResponse.UserDetails;

import java.util.ArrayList;

public class ParticipantsListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<UserDetails> mList;

    public ParticipantsListingAdapter(Context context, ArrayList<UserDetails> list) {
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
