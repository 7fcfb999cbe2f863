/*
 * Subclasses supply the id and the text of an item. The adapter makes a bare CheckBox per row and
 * keeps the check state only in the caller's set, never in the views, so recycled rows show the
 * right state. The caller owns both the list and the set and must call a notify method after
 * changing the list.
 */
package dk.jalnelia.ui.home.adapters;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Set;

/**
 * A list of check boxes, one an item; checking one adds its id to the given set, unchecking
 * removes it.
 */
public abstract class CheckListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<? extends T> mItems;
    private final Set<String> mCheckedIds;

    public CheckListAdapter(List<? extends T> items, Set<String> checkedIds) {
        mItems = items;
        mCheckedIds = checkedIds;
    }

    protected abstract String id(T item);

    protected abstract String text(T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(parent.getContext());
        // Padding is in pixels, not dp.
        checkBox.setPadding(16, 24, 16, 24);
        return new RecyclerView.ViewHolder(checkBox) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = mItems.get(position);
        CheckBox checkBox = (CheckBox) holder.itemView;
        // The old listener is removed first; otherwise setChecked on a recycled box would fire the
        // previous item's listener and add or remove that item's id.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(text(item));
        checkBox.setChecked(mCheckedIds.contains(id(item)));
        // Captures the item bound here, so each listener changes only its own row's id.
        checkBox.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                mCheckedIds.add(id(item));
            } else {
                mCheckedIds.remove(id(item));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
