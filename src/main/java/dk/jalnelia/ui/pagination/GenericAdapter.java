/*
 * Base RecyclerView adapter for paged lists: each item's layoutId() becomes its view type, the
 * progress layout type gets a built-in loading row, and subclasses create and bind all other rows.
 * Binding the last row calls the load-more listener once. isLoading then stays true until
 * notifyRefreshDataChanged runs after new data arrives, and setMoreDataAvailable(false) stops
 * further requests. Subclasses call handleClick on a row view to forward its clicks, with the item
 * at the row's current position, to the item and name listeners.
 */
package dk.jalnelia.ui.pagination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dk.jalnelia.R;
import dk.jalnelia.ui.utilities.Constants;

import java.util.ArrayList;

public abstract class GenericAdapter<T extends ViewModel> extends RecyclerView.Adapter {

    /**
     * Set when a load-more request fires and cleared only by notifyRefreshDataChanged, so only one
     * request is outstanding at a time.
     */
    private boolean isLoading = false;
    private boolean isMoreDataAvailable = true;
    private ArrayList<? extends T> itemList;
    private OnLoadMoreListener loadMoreListener;
    public OnItemClickListener<T> onItemClickListener;
    public OnNameClickListener<T> onNameClickListener;
    public Context context;

    public GenericAdapter(Context context, ArrayList<? extends T> itemList) {
        this.context = context;
        this.itemList = itemList;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks this adapter for view types or
        // bindings.
        return itemList != null ? itemList.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position).layoutId();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener){
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public void setOnNameClickListener(OnNameClickListener listener){
        this.onNameClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the progress layout's view type shows the loading indicator
        if(viewType==Constants.Layouts.progressLayout){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_item, parent, false);
            return new ProgressViewHolder(view);
        }

        return onCreateView(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Fires on the last row: with 20 items, binding position 19 triggers one load-more. Later
        // binds do nothing while isLoading is true, more data is marked unavailable, or no
        // listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

        onBindView(holder, position);
    }

    protected abstract RecyclerView.ViewHolder onCreateView(Context context, ViewGroup parent, int viewType);

    protected abstract void onBindView(RecyclerView.ViewHolder holder, int position);


    public Context getContext(){
        return context;
    }


    /**
     * Refreshes all rows and reopens the load-more trigger; call it after the requested page has
     * been added to the list.
     */
    public void notifyRefreshDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * The position is read at click time through getLayoutPosition, so it matches the row's
     * current place even after the list shifts. When both listeners are set, both run, the item
     * listener first.
     */
    protected void handleClick(View item, final RecyclerView.ViewHolder vh){
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list has no item to hand over, so the click is dropped.
                if(itemList.size()<= 0){
                    return;
                }

                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(v, vh.getLayoutPosition(), itemList.get(vh.getLayoutPosition()));
                }

                if(onNameClickListener!=null){
                    onNameClickListener.onNameClick(v, vh.getLayoutPosition(), itemList.get(vh.getLayoutPosition()));
                }
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener<T>{
        void onItemClick(View view, int layoutPosition,  T owner);
    }

    public interface OnNameClickListener<T>{
        void onNameClick(View view, int layoutPosition, T owner);
    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressViewHolder(View view) {
            super(view);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        private EmptyViewHolder(View view) {
            super(view);
        }
    }

    private class ErrorViewHolder extends RecyclerView.ViewHolder {
        private ErrorViewHolder(View view) {
            super(view);
        }
    }
}
