/*
 * The constructor finds the three fields' views by id and assigns them straight to the activity's
 * package-visible fields. It sets a debouncing click listener on each of the two buttons, and each
 * listener forwards the clicked view to onViewClicked, where the view's id picks the action. The
 * buttons are kept so that unbind can detach their listeners, and after unbind the activity's
 * fields are null.
 */
package dk.jalnelia.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dk.jalnelia.R;

/**
 * Binds ViewApplicantsActivity's list, search field and empty text, and wires the search and
 * delete clicks to onViewClicked; unbind() undoes it, once only.
 */
public class ViewApplicantsActivity_ViewBinding implements Unbinder {
  private ViewApplicantsActivity target;

  private View boundSearchView;

  private View boundDeleteView;

  @UiThread
  public ViewApplicantsActivity_ViewBinding(ViewApplicantsActivity target) {
    // Uses the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewApplicantsActivity_ViewBinding(final ViewApplicantsActivity target, View source) {
    this.target = target;

    // Reused for both buttons; the fields below keep each one for unbind.
    View view;
    target.mIdCommonRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_view, "field 'mIdCommonRecyclerView'", RecyclerView.class);
    target.mEdtSearchApplicant = Utils.findRequiredViewAsType(source, R.id.edtSearchApplicant, "field 'mEdtSearchApplicant'", EditText.class);
    target.mTxtNoJobsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoJobsAvailable, "field 'mTxtNoJobsAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSearchApplicant, "method 'onViewClicked'");
    boundSearchView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has passed on, so a
    // double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeleteApplicants, "method 'onViewClicked'");
    boundDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewApplicantsActivity target = this.target;
    // target is read and nulled first, so a second call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCommonRecyclerView = null;
    target.mEdtSearchApplicant = null;
    target.mTxtNoJobsAvailable = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    boundSearchView.setOnClickListener(null);
    boundSearchView = null;
    boundDeleteView.setOnClickListener(null);
    boundDeleteView = null;
  }
}
