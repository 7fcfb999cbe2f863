/*
 * Fills the eight view fields of a LoginFragment from the inflated login layout and sets them back
 * to null in unbind. No listeners are set here, because the fragment attaches its own click
 * handler. Lookups run on the UI thread and throw if an id is missing or refers to a view of
 * another type.
 */
package dk.jalnelia.ui.home.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dk.jalnelia.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, so a second call throws IllegalStateException instead of touching
   * the fragment again.
   */
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error thrown when the view cannot be found or
    // cast.
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'mEdtEmail'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'mEdtPassword'", EditText.class);
    target.mBtnLogIn = Utils.findRequiredViewAsType(source, R.id.btnLogIn, "field 'mBtnLogIn'", Button.class);
    target.mBtnForgotPass = Utils.findRequiredViewAsType(source, R.id.btnForgotPass, "field 'mBtnForgotPass'", Button.class);
    target.mTvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'mTvForgotPassword'", TextView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    target.mCvPassword = Utils.findRequiredViewAsType(source, R.id.cvPassword, "field 'mCvPassword'", CardView.class);
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'mTvPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code using them after onDestroyView would
    // throw NullPointerException.
    target.mEdtEmail = null;
    target.mEdtPassword = null;
    target.mBtnLogIn = null;
    target.mBtnForgotPass = null;
    target.mTvForgotPassword = null;
    target.mTvLogin = null;
    target.mCvPassword = null;
    target.mTvPassword = null;
  }
}
