/*
 * Holds the date list and its empty text of a VacantGuardsCalenderFragment for ButterKnife. The
 * constructor writes both views from the given root into the fragment's fields, and unbind() nulls
 * them again. Clearing target first makes a second unbind() throw.
 */
package dk.jalnelia.ui.home.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dk.jalnelia.R;

/**
 * Binds the date list and its empty text into VacantGuardsCalenderFragment; unbind() clears them,
 * once only.
 */
public class VacantGuardsCalenderFragment_ViewBinding implements Unbinder {
  private VacantGuardsCalenderFragment target;

  @UiThread
  public VacantGuardsCalenderFragment_ViewBinding(VacantGuardsCalenderFragment target, View source) {
    this.target = target;

    // Fails when either id is missing from the layout or names a view of another type.
    target.mIdCommonRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_view, "field 'mIdCommonRecyclerView'", RecyclerView.class);
    target.mTxtNoJobsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoJobsAvailable, "field 'mTxtNoJobsAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VacantGuardsCalenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCommonRecyclerView = null;
    target.mTxtNoJobsAvailable = null;
  }
}
