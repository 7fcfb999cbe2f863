/*
 * Drives the navigation drawer from two parallel arrays: mTexts gives the row count and each row's
 * text, and mIcons gives the icon at the same index. mIcons must therefore be at least as long as
 * mTexts, or binding throws ArrayIndexOutOfBoundsException. A tap on a row calls back to the
 * HomeActivity passed in, with the row's position at the time of the tap.
 */
package dk.jalnelia.ui.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dk.jalnelia.R;
import dk.jalnelia.ui.home.HomeActivity;

/**
 * The drawer rows: row N shows icon N and text N, and a tap calls back with the row's position.
 */
public class NavigationMenuAdapter extends RecyclerView.Adapter<NavigationMenuAdapter.MenuViewHolder> {

    private final MenuItemCallBack mMenuItemCallBack;
    private final String[] mTexts;
    private final int[] mIcons;

    public NavigationMenuAdapter(HomeActivity activity, String[] texts, int[] icons) {
        // The activity is kept only through its MenuItemCallBack side, so HomeActivity has to
        // implement that interface for this assignment to compile.
        mMenuItemCallBack = activity;
        mTexts = texts;
        mIcons = icons;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.mImgIcon.setImageResource(mIcons[position]);
        holder.mTxtText.setText(mTexts[position]);
        // getAdapterPosition is read at click time instead of capturing position, so the callback
        // gets the row's current place; it is NO_POSITION (-1) while the adapter is being updated.
        holder.itemView.setOnClickListener(v -> mMenuItemCallBack.onMenuItemSelected(holder.getAdapterPosition(), v));
    }

    @Override
    public int getItemCount() {
        return mTexts.length;
    }

    public interface MenuItemCallBack {
        void onMenuItemSelected(int position, View view);
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImgIcon;
        final TextView mTxtText;

        MenuViewHolder(View view) {
            super(view);
            mImgIcon = view.findViewById(R.id.imgMenuIcon);
            mTxtText = view.findViewById(R.id.txtMenuText);
        }
    }
}
