/*
 * Connects MyEventFragment's annotated fields to views in its inflated layout and sends clicks on
 * the location selector to onViewClicked. The constructor finds each view by id and type and
 * fails, quoting the field or method name, if one is missing; unbind reverses all of it.
 */
package dk.jalnelia.ui.home.fragments;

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

public class MyEventFragment_ViewBinding implements Unbinder {
  private MyEventFragment target;

  /**
   * Holds the clickable location selector so that unbind can remove its listener.
   */
  private View view775;

  @UiThread
  public MyEventFragment_ViewBinding(final MyEventFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtJobType = Utils.findRequiredViewAsType(source, R.id.txtJobType, "field 'mTxtJobType'", TextView.class);
    target.mIdCommonRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_view_myevent, "field 'mIdCommonRecyclerView'", SwipeMenuRecyclerView.class);
    target.mTxtNoJobsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoJobsAvailable, "field 'mTxtNoJobsAvailable'", TextView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.layLoadingJob = Utils.findRequiredViewAsType(source, R.id.layLoadingJob, "field 'layLoadingJob'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layJobType, "method 'onViewClicked'");
    view775 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so the picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEventFragment target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtJobType = null;
    target.mIdCommonRecyclerView = null;
    target.mTxtNoJobsAvailable = null;
    target.mSwiperefresh = null;
    target.layLoadingJob = null;

    view775.setOnClickListener(null);
    view775 = null;
  }
}
