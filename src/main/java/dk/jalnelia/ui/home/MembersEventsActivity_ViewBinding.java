/*
 * Binds the member events screen's toolbar, labels, swipe-menu list and reload row to the
 * activity's fields, and routes taps on the location row to onViewClicked. Views are found by id
 * under the given root, and a missing or wrongly typed view throws during binding. unbind() nulls
 * those fields and removes the row's listener, and throws if called a second time.
 */
package dk.jalnelia.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;

public class MembersEventsActivity_ViewBinding implements Unbinder {
  private MembersEventsActivity target;

  private View layJobTypeView;

  @UiThread
  public MembersEventsActivity_ViewBinding(MembersEventsActivity target) {
    // Uses the window's decor view as root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembersEventsActivity_ViewBinding(final MembersEventsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.mTxtJobType = Utils.findRequiredViewAsType(source, R.id.txtJobType, "field 'mTxtJobType'", TextView.class);
    target.mIdCommonRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_view_myevent, "field 'mIdCommonRecyclerView'", SwipeMenuRecyclerView.class);
    target.mTxtNoJobsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoJobsAvailable, "field 'mTxtNoJobsAvailable'", TextView.class);
    target.layLoadingJob = Utils.findRequiredViewAsType(source, R.id.layLoadingJob, "field 'layLoadingJob'", RelativeLayout.class);
    // This view is not stored on the activity; it is kept here only so unbind() can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.layJobType, "method 'onViewClicked'");
    layJobTypeView = view;
    // The tapped view is passed through, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersEventsActivity target = this.target;
    // Clearing target first makes a repeat unbind() fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTxtJobType = null;
    target.mIdCommonRecyclerView = null;
    target.mTxtNoJobsAvailable = null;
    target.layLoadingJob = null;

    // Detaching the listener drops the reference to the activity that the anonymous listener
    // holds.
    layJobTypeView.setOnClickListener(null);
    layJobTypeView = null;
  }
}
