/*
 * Binds the participant screen's toolbar, empty-list label and swipe-menu list to the activity's
 * fields by id; nothing here has a click handler. A missing or wrongly typed view throws during
 * binding, and unbind() nulls the three fields once, throwing on a second call.
 */
package dk.jalnelia.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;

public class ParticipantsVolunteerActivity_ViewBinding implements Unbinder {
  private ParticipantsVolunteerActivity target;

  @UiThread
  public ParticipantsVolunteerActivity_ViewBinding(ParticipantsVolunteerActivity target) {
    // Roots the lookup at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipantsVolunteerActivity_ViewBinding(ParticipantsVolunteerActivity target,
      View source) {
    // Kept so unbind() can find the activity; it is the only state this binding holds.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.mTxtNoJobsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoJobsAvailable, "field 'mTxtNoJobsAvailable'", TextView.class);
    target.mIdCommonRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_view_participants, "field 'mIdCommonRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantsVolunteerActivity target = this.target;
    // A cleared target means unbind() already ran, so the repeat is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTxtNoJobsAvailable = null;
    target.mIdCommonRecyclerView = null;
  }
}
