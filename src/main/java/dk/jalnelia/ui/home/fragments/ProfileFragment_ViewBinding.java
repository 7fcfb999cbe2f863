/*
 * Holds the four profile TextViews of a ProfileFragment for ButterKnife. The constructor looks up
 * each view in the given root and writes it into the fragment's field, and unbind() writes null
 * back into the same fields. Clearing the target reference first means the pair can run only once,
 * in that order.
 */
package dk.jalnelia.ui.home.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dk.jalnelia.R;

/**
 * Binds the profile's four text views into ProfileFragment; unbind() clears them, once only.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field in its message, when the id is absent
    // from the layout or the view is not a TextView, so the layout must carry all four ids.
    target.mTxtProfileName = Utils.findRequiredViewAsType(source, R.id.txtProfileName, "field 'mTxtProfileName'", TextView.class);
    target.mTxtProfileContact = Utils.findRequiredViewAsType(source, R.id.txtProfileContact, "field 'mTxtProfileContact'", TextView.class);
    target.mTxtProfileDescription = Utils.findRequiredViewAsType(source, R.id.txtProfileDescription, "field 'mTxtProfileDescription'", TextView.class);
    target.mTxtProfileInterests = Utils.findRequiredViewAsType(source, R.id.txtProfileInterests, "field 'mTxtProfileInterests'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind() finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtProfileName = null;
    target.mTxtProfileContact = null;
    target.mTxtProfileDescription = null;
    target.mTxtProfileInterests = null;
  }
}
