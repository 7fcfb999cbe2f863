/*
 * Connects the annotated view fields of VolunteersEventsActivity to the views in its layout and
 * routes clicks on layJobType to onViewClicked. unbind clears those fields and removes the click
 * listener again.
 */
package dk.jalnelia.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;

public class VolunteersEventsActivity_ViewBinding implements Unbinder {
    private VolunteersEventsActivity target;

    private View view2131362147;

    public VolunteersEventsActivity_ViewBinding(VolunteersEventsActivity target) {
        // Searches from the window's decor view, so it must run after setContentView has set the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when its view is missing. The description string names the field or
     * method in that error.
     */
    public VolunteersEventsActivity_ViewBinding(final VolunteersEventsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.mTxtJobType = Utils.findRequiredViewAsType(source, R.id.txtJobType, "field 'mTxtJobType'", TextView.class);
        target.mIdCommonRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_view_myevent, "field 'mIdCommonRecyclerView'", SwipeMenuRecyclerView.class);
        target.mTxtNoJobsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoJobsAvailable, "field 'mTxtNoJobsAvailable'", TextView.class);
        target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
        target.layLoadingJob = Utils.findRequiredViewAsType(source, R.id.layLoadingJob, "field 'layLoadingJob'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layJobType, "method 'onViewClicked'");
        // The clicked view is kept so that unbind can remove its listener later.
        view2131362147 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VolunteersEventsActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mTxtJobType = null;
        target.mIdCommonRecyclerView = null;
        target.mTxtNoJobsAvailable = null;
        target.mSwiperefresh = null;
        target.layLoadingJob = null;

        // Removing the listener stops the view from holding a reference to the activity.
        view2131362147.setOnClickListener(null);
        view2131362147 = null;
    }
}
