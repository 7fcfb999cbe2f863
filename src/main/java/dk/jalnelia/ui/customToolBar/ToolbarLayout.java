/*
 * Wraps the toolbar inside an activity's layout and gives a screen one place to set its title,
 * show or hide its icons and search field, and handle the back arrow. The constructor finds the
 * toolbar in the activity, then looks up each child once and keeps the references, so every later
 * call works on those stored views. Show and hide calls switch between VISIBLE and GONE. The back
 * arrow is the only view given click handling here.
 */
package dk.jalnelia.ui.customToolBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dk.jalnelia.R;

public class ToolbarLayout {
    private static final String TAG = "ToolbarLayout";
    /**
     * Kept for the object's lifetime because the back arrow's click handler calls finish on it.
     */
    private final AppCompatActivity mActivity;
    RelativeLayout mToolbar;
    private ImageView mBackToolbar,mImgSettings,mImgToggle,mImgEdit,mImgDelete;
    ImageView mBackArrowImg;
    EditText mEdtSearchToolbar;
    private TextView mTitleToolbar;
    private OnDoneClickListener onDoneClickListener;
    private OnNextClickListener onNextClickListener;
    private OnCloseClickListener onCloseClickListener;
    private OnBackClickListener onBackClickListener;

    /**
     * Order matters: initViews searches inside mToolbar, so initToolbar must run first. If the
     * activity's layout has no view with the toolbar id, findViewById returns null and initViews
     * throws a NullPointerException.
     */
    public ToolbarLayout(AppCompatActivity activity) {
        this.mActivity = activity;
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        mToolbar = mActivity.findViewById(R.id.toolbar);
    }

    private void initViews() {
        mTitleToolbar = mToolbar.findViewById(R.id.txtTitle);
        mBackToolbar = mToolbar.findViewById(R.id.imgArrowBack);
        mImgSettings = mToolbar.findViewById(R.id.imgSettings);
        mImgToggle = mToolbar.findViewById(R.id.imgToggle);
        mImgEdit = mToolbar.findViewById(R.id.imgEdit);
        mImgDelete = mToolbar.findViewById(R.id.imgDelete);
        // Same id on the same parent as mBackToolbar, so both fields hold one view, and
        // visibleBackArrowImg and setBackVisible change the same arrow.
        mBackArrowImg = mToolbar.findViewById(R.id.imgArrowBack);
        mEdtSearchToolbar = mToolbar.findViewById(R.id.edtSearchToolbar);
        // The back arrow starts visible. It calls the listener given to setOnBackClickListener, or
        // finishes the activity when there is none. To change that, call setBackVisible(false) or
        // replace its click listener through getBackButton.
        mBackToolbar.setVisibility(View.VISIBLE);
        mBackToolbar.setOnClickListener(view -> {
            // The field is read on each click rather than captured, so a listener set after
            // construction still takes effect.
            if (onBackClickListener != null) {
                onBackClickListener.onClick();
            } else {
                mActivity.finish();
            }
        });
    }

    public interface OnDoneClickListener {
        void onDone(View v);
    }

    public interface OnNextClickListener {
        void onNext(View v);
    }

    public interface OnCloseClickListener {
        void onClose(View v);
    }

    public interface OnBackClickListener {
        void onClick();
    }

    public void setOnDoneClickListener(OnDoneClickListener onDoneClickListener) {
        this.onDoneClickListener = onDoneClickListener;
    }

    public void setOnNextClickListener(OnNextClickListener onNextClickListener) {
        this.onNextClickListener = onNextClickListener;
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    /**
     * Replaces any earlier listener; passing null brings back the finish fallback.
     */
    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public void setText(String text) {
        mTitleToolbar.setText(text);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view gives up its space in the RelativeLayout.
     */
    public void visibleBackArrowImg(boolean flag){

        if (flag) {
            mBackArrowImg.setVisibility(View.VISIBLE);
        } else {
            mBackArrowImg.setVisibility(View.GONE);
        }

    }
    public void visibleSearchEditTextToolbar(boolean flag){

        if (flag) {
            mEdtSearchToolbar.setVisibility(View.VISIBLE);
        } else {
            mEdtSearchToolbar.setVisibility(View.GONE);
        }

    }

    /**
     * The int is taken as a string resource id, so a number that is no resource id throws
     * Resources.NotFoundException.
     */
    public void setText(int text) {
        mTitleToolbar.setText(text);
    }

    public void setBackVisible(boolean flag) {
        if (flag) {
            mBackToolbar.setVisibility(View.VISIBLE);
        } else {
            mBackToolbar.setVisibility(View.GONE);
        }
    }

    public void setToggleVisible(boolean flag) {
        if (flag) {
            mImgToggle.setVisibility(View.VISIBLE);
        } else {
            mImgToggle.setVisibility(View.GONE);
        }
    }
    /**
     * Hands out the view itself, so callers attach their own click handling.
     */
    public ImageView returnEditImageview() {
        return mImgEdit;
    }
    public ImageView returnDeleteImageview() {
        return mImgDelete;
    }

    /**
     * Changes only visibility, not the view's enabled state.
     */
    public void setSettingsEnabled(boolean flag) {
        if (flag) {
            mImgSettings.setVisibility(View.VISIBLE);
        } else {
            mImgSettings.setVisibility(View.GONE);
        }
    }
    public void setEditVisible(boolean flag) {
        if (flag) {
            mImgEdit.setVisibility(View.VISIBLE);
        } else {
            mImgEdit.setVisibility(View.GONE);
        }
    }
    public void setDeleteVisible(boolean flag) {
        if (flag) {
            mImgDelete.setVisibility(View.VISIBLE);
        } else {
            mImgDelete.setVisibility(View.GONE);
        }
    }

    /**
     * A click listener set on this view replaces the one from initViews, so after that neither the
     * back listener nor finish runs.
     */
    public ImageView getBackButton() {
        return mBackToolbar;
    }
}
