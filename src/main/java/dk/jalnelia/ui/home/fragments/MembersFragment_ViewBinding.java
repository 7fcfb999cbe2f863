/*
 * Binds the members list and its empty-state text view from the inflated layout into a
 * MembersFragment, and sets both back to null in unbind. Lookups throw if an id is absent or
 * refers to a view of the wrong type, and unbind may run only once.
 */
package dk.jalnelia.ui.home.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;

public class MembersFragment_ViewBinding implements Unbinder {
  private MembersFragment target;

  @UiThread
  public MembersFragment_ViewBinding(MembersFragment target, View source) {
    this.target = target;

    target.mTxtNoJobsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoMembersAvailable, "field 'mTxtNoJobsAvailable'", TextView.class);
    target.mIdCommonRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_members, "field 'mIdCommonRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtNoJobsAvailable = null;
    target.mIdCommonRecyclerView = null;
  }
}
