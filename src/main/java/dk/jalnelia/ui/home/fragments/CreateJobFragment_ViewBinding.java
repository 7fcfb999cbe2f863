/*
 * Connects the job form to CreateJobFragment. The constructor looks up ten views by id and writes
 * them into the fragment's fields. It then sets click listeners on the image-picker text and the
 * save button, both calling onViewClicked. The two clickable views are kept so that unbind can
 * remove their listeners. unbind also nulls the fragment's fields and the target, and a second
 * call throws IllegalStateException.
 */
package dk.jalnelia.ui.home.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dk.jalnelia.R;

/**
 * Binds the job form's views into CreateJobFragment's fields and wires the image and save clicks
 * to onViewClicked; unbind() undoes it, once only.
 */
public class CreateJobFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that to detect a repeated call.
   */
  private CreateJobFragment target;

  /**
   * Kept only so unbind can clear this view's listener.
   */
  private View boundPickImageView;

  private View boundSaveJobView;

  @UiThread
  public CreateJobFragment_ViewBinding(final CreateJobFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view has another type;
    // the quoted text names the field in that error.
    target.mEdtJobTitle = Utils.findRequiredViewAsType(source, R.id.edtJobTitle, "field 'mEdtJobTitle'", EditText.class);
    target.mEdtJobDescription = Utils.findRequiredViewAsType(source, R.id.edtJobDescription, "field 'mEdtJobDescription'", EditText.class);
    target.mEdtJobHours = Utils.findRequiredViewAsType(source, R.id.edtJobHours, "field 'mEdtJobHours'", EditText.class);
    target.mEdtJobStartDate = Utils.findRequiredViewAsType(source, R.id.edtJobStartDate, "field 'mEdtJobStartDate'", EditText.class);
    target.mEdtJobEndDate = Utils.findRequiredViewAsType(source, R.id.edtJobEndDate, "field 'mEdtJobEndDate'", EditText.class);
    target.mEdtJobDemands = Utils.findRequiredViewAsType(source, R.id.edtJobDemands, "field 'mEdtJobDemands'", EditText.class);
    target.mSpinnerJobType = Utils.findRequiredViewAsType(source, R.id.spinnerJobType, "field 'mSpinnerJobType'", Spinner.class);
    target.mSpinnerJobStatus = Utils.findRequiredViewAsType(source, R.id.spinnerJobStatus, "field 'mSpinnerJobStatus'", Spinner.class);
    target.mLayJobWeekChoices = Utils.findRequiredViewAsType(source, R.id.layJobWeekChoices, "field 'mLayJobWeekChoices'", LinearLayout.class);
    target.mTxtImageName = Utils.findRequiredViewAsType(source, R.id.txtImageName, "field 'mTxtImageName'", TextView.class);
    // The quoted text names the method that needs this view, for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.txtPickImage, "method 'onViewClicked'");
    boundPickImageView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveJob, "method 'onViewClicked'");
    boundSaveJobView = view;
    // Same routing as the picker: onViewClicked tells the two views apart by their id.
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
    CreateJobFragment target = this.target;
    // The target is copied into a local first so its fields can still be cleared after this.target
    // is nulled; a repeated call finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops them from holding on to the destroyed view hierarchy.
    target.mEdtJobTitle = null;
    target.mEdtJobDescription = null;
    target.mEdtJobHours = null;
    target.mEdtJobStartDate = null;
    target.mEdtJobEndDate = null;
    target.mEdtJobDemands = null;
    target.mSpinnerJobType = null;
    target.mSpinnerJobStatus = null;
    target.mLayJobWeekChoices = null;
    target.mTxtImageName = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it.
    boundPickImageView.setOnClickListener(null);
    boundPickImageView = null;
    boundSaveJobView.setOnClickListener(null);
    boundSaveJobView = null;
  }
}
