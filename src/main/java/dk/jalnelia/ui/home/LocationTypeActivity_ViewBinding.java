/*
 * Binds the location picker screen's views to its fields and wires the Done text to the activity's
 * click handler. The constructor looks up each view by id in the given root and stores it on the
 * target, and unbind() clears those fields and the listener. unbind() may run only once per
 * binding, since it throws once the target has been cleared.
 */
package dk.jalnelia.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dk.jalnelia.R;

public class LocationTypeActivity_ViewBinding implements Unbinder {
  private LocationTypeActivity target;

  private View txtDoneView;

  @UiThread
  public LocationTypeActivity_ViewBinding(LocationTypeActivity target) {
    // With no root given, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationTypeActivity_ViewBinding(final LocationTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mIdCommonRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_view, "field 'mIdCommonRecyclerView'", RecyclerView.class);
    // Utils.findRequiredView throws if the id is absent from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.txtDone, "field 'mTxtDone' and method 'onViewClicked'");
    target.mTxtDone = Utils.castView(view, R.id.txtDone, "field 'mTxtDone'", TextView.class);
    txtDoneView = view;
    // The debouncing listener suppresses rapid repeat clicks, so onViewClicked is not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationTypeActivity target = this.target;
    // The target is nulled first, so a second unbind() call reaches this throw instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCommonRecyclerView = null;
    target.mTxtDone = null;
    target.toolbar = null;

    // Removing the listener drops its reference to the activity held through the anonymous class.
    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
  }
}
