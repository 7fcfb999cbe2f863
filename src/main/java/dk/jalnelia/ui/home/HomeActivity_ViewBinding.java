/*
 * Fills HomeActivity's annotated fields. The constructor finds each required view by id in the
 * source view, which is the window's decor view by default, and fails if a view is missing or has
 * the wrong type; it then loads the drawer text array from resources. unbind clears the four view
 * fields once, and a second call throws IllegalStateException. The string array is not cleared.
 */
package dk.jalnelia.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dk.jalnelia.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.home_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.dropdown = Utils.findRequiredViewAsType(source, R.id.spinnerTeam, "field 'dropdown'", Spinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_common_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // init later replaces this array with the row texts for the current login state.
    target.mDrawerItemText = res.getStringArray(R.array.drawer_menu_text);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Nulling target marks the binding as used, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.dropdown = null;
    target.mRecyclerView = null;
  }
}
