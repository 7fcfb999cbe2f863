/*
 * The one-argument constructor searches the window's decor view, so it works only after
 * setContentView has put the layout there. findRequiredViewAsType throws when an id is missing or
 * its view is not a TextView, and the message names the field.
 */
package dk.jalnelia.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dk.jalnelia.R;

/**
 * Binds the detail's four text views into JobDetailActivity; unbind() clears them, once only.
 */
public class JobDetailActivity_ViewBinding implements Unbinder {
  private JobDetailActivity target;

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    // Delegates with the decor view as the root that the ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target, View source) {
    this.target = target;

    target.mTxtDetailTitle = Utils.findRequiredViewAsType(source, R.id.txtDetailTitle, "field 'mTxtDetailTitle'", TextView.class);
    target.mTxtDetailWhen = Utils.findRequiredViewAsType(source, R.id.txtDetailWhen, "field 'mTxtDetailWhen'", TextView.class);
    target.mTxtDetailPlace = Utils.findRequiredViewAsType(source, R.id.txtDetailPlace, "field 'mTxtDetailPlace'", TextView.class);
    target.mTxtDetailDescription = Utils.findRequiredViewAsType(source, R.id.txtDetailDescription, "field 'mTxtDetailDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and nulled before anything is cleared, so a second unbind finds null and
    // throws instead of clearing twice.
    JobDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDetailTitle = null;
    target.mTxtDetailWhen = null;
    target.mTxtDetailPlace = null;
    target.mTxtDetailDescription = null;
  }
}
