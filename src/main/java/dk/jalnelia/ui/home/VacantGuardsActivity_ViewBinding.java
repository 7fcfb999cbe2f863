/*
 * Binds the vacant guards screen's toolbar, labels, swipe-menu list, location row, swipe-refresh
 * layout and reload row to the activity's fields. The location row is both stored on the activity
 * and given a debouncing click listener that forwards the tapped view to onViewClicked. Lookup is
 * by id under the given root, so a missing or wrongly typed view throws while binding. unbind()
 * nulls all seven fields and removes the listener, and a second call throws.
 */
package dk.jalnelia.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;

public class VacantGuardsActivity_ViewBinding implements Unbinder {
  private VacantGuardsActivity target;

  private View layJobTypeView;

  @UiThread
  public VacantGuardsActivity_ViewBinding(VacantGuardsActivity target) {
    // The decor view of the activity's window is the lookup root, so binding must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VacantGuardsActivity_ViewBinding(final VacantGuardsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.mTxtJobType = Utils.findRequiredViewAsType(source, R.id.txtJobType, "field 'mTxtJobType'", TextView.class);
    target.mIdCommonRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_view_event, "field 'mIdCommonRecyclerView'", SwipeMenuRecyclerView.class);
    // One lookup serves both the field and the click handler; castView then checks it is a
    // RelativeLayout before storing it.
    view = Utils.findRequiredView(source, R.id.layJobType, "field 'mLayJobType' and method 'onViewClicked'");
    target.mLayJobType = Utils.castView(view, R.id.layJobType, "field 'mLayJobType'", RelativeLayout.class);
    layJobTypeView = view;
    // Rapid repeat taps are suppressed by the debouncing listener, and the tapped view is passed
    // on for onViewClicked to switch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtNoJobsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoJobsAvailable, "field 'mTxtNoJobsAvailable'", TextView.class);
    // Stored only; no refresh listener is attached here.
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.layLoadingJob = Utils.findRequiredViewAsType(source, R.id.layLoadingJob, "field 'layLoadingJob'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VacantGuardsActivity target = this.target;
    // Target is cleared before the fields, so a second unbind() stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTxtJobType = null;
    target.mIdCommonRecyclerView = null;
    target.mLayJobType = null;
    target.mTxtNoJobsAvailable = null;
    target.mSwiperefresh = null;
    target.layLoadingJob = null;

    // Kept separately from mLayJobType because that field is nulled above, while the listener
    // still needs removing here.
    layJobTypeView.setOnClickListener(null);
    layJobTypeView = null;
  }
}
