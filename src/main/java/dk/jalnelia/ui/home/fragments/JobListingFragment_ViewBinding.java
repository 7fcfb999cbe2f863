/*
 * Wires the views of a job listing layout into a JobListingFragment's fields and sends taps on two
 * layouts to the fragment's onViewClicked. unbind reverses this work by clearing the fields and
 * detaching both click listeners. The constructor runs on the UI thread and needs the layout under
 * source to be already inflated. unbind may be called only once, because a second call finds
 * target cleared and throws.
 */
package dk.jalnelia.ui.home.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;

public class JobListingFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null here means the binding has already been
   * released.
   */
  private JobListingFragment target;

  /**
   * Kept so that unbind can detach the click listener from the job-type layout after the
   * fragment's own field for it has been nulled.
   */
  private View boundLayJobTypeView;

  private View boundLayJobWeeksView;

  @UiThread
  public JobListingFragment_ViewBinding(final JobListingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is of another type.
    // The quoted text only names the field in that error message.
    target.mTxtJobType = Utils.findRequiredViewAsType(source, R.id.txtJobType, "field 'mTxtJobType'", TextView.class);
    target.mTxtJobWeek = Utils.findRequiredViewAsType(source, R.id.txtJobWeek, "field 'mTxtJobWeek'", TextView.class);
    target.mIdCommonRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_view, "field 'mIdCommonRecyclerView'", SwipeMenuRecyclerView.class);
    // Looked up first as a plain View because the same view gets both the field and a click
    // listener. castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layJobType, "field 'mLayJobType' and method 'onViewClicked'");
    target.mLayJobType = Utils.castView(view, R.id.layJobType, "field 'mLayJobType'", RelativeLayout.class);
    boundLayJobTypeView = view;
    // DebouncingOnClickListener ignores a further tap until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once. Both layouts send to the same
    // method, which has to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layJobWeeks, "field 'mLayJobWeeks' and method 'onViewClicked'");
    target.mLayJobWeeks = Utils.castView(view, R.id.layJobWeeks, "field 'mLayJobWeeks'", RelativeLayout.class);
    boundLayJobWeeksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxtNoJobsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoJobsAvailable, "field 'mTxtNoJobsAvailable'", TextView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.layLoadingJob = Utils.findRequiredViewAsType(source, R.id.layLoadingJob, "field 'layLoadingJob'", RelativeLayout.class);
    target.selectTeamLay = Utils.findRequiredViewAsType(source, R.id.selectTeamLay, "field 'selectTeamLay'", LinearLayout.class);
    target.selectedText = Utils.findRequiredViewAsType(source, R.id.selectedText, "field 'selectedText'", TextView.class);
    target.dropdown = Utils.findRequiredViewAsType(source, R.id.spinnerTeam, "field 'dropdown'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be cleared before anything else runs, so any later
    // unbind call hits the exception above.
    JobListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtJobType = null;
    target.mTxtJobWeek = null;
    target.mIdCommonRecyclerView = null;
    target.mLayJobType = null;
    target.mLayJobWeeks = null;
    target.mTxtNoJobsAvailable = null;
    target.mSwiperefresh = null;
    target.layLoadingJob = null;
    target.selectTeamLay = null;
    target.selectedText = null;
    target.dropdown = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes once the binding is released.
    boundLayJobTypeView.setOnClickListener(null);
    boundLayJobTypeView = null;
    boundLayJobWeeksView.setOnClickListener(null);
    boundLayJobWeeksView = null;
  }
}
