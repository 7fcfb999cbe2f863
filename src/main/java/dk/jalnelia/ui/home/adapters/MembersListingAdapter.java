package dk.jalnelia.ui.home.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;

import dk.jalnelia.ui.getResponse.Members;

import java.util.ArrayList;

public class MembersListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<Members> mList;

    public MembersListingAdapter(Context context, ArrayList<Members> list) {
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
