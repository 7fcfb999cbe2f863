/* Stand-in for the maker's common library (not served by any registry): starts activities, with extras. */
package shiva.joshi.common.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ChangeActivityHelper {

    /** Starts the activity; isFinish also finishes the current one. */
    public static void changeActivity(Activity activity, Class<?> target, boolean isFinish) {
        changeActivity(activity, target, isFinish, null);
    }

    public static void changeActivity(Activity activity, Class<?> target, boolean isFinish, Bundle bundle) {
        activity.startActivity(intent(activity, target, bundle));
        if (isFinish) {
            activity.finish();
        }
    }

    public static void changeActivityForResult(Activity activity, Class<?> target, int requestCode, Bundle bundle) {
        activity.startActivityForResult(intent(activity, target, bundle), requestCode);
    }

    public static void changeActivityForResultByFragment(Fragment fragment, Class<?> target, int requestCode, Bundle bundle) {
        fragment.startActivityForResult(intent(fragment.requireActivity(), target, bundle), requestCode);
    }

    private static Intent intent(Activity activity, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
