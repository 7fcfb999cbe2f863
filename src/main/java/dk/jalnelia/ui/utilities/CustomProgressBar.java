/*
 * Wraps a KProgressHUD spinner that each instance builds once, with the app's green background and
 * user cancelling allowed, and shows it with a label or hides it on request.
 */
package dk.jalnelia.ui.utilities;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.kaopiz.kprogresshud.KProgressHUD;

import dk.jalnelia.R;

import shiva.joshi.common.logger.AppLogger;

public class CustomProgressBar {

    private KProgressHUD mKProgressHUD;

    public CustomProgressBar(Context mContext) {
        if (mKProgressHUD == null) {
            mKProgressHUD = KProgressHUD.create(mContext)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_status_bar))
                    .setMaxProgress(100)
                    .setCancellable(true);
        }

    }

    /**
     * True sets the label and shows the spinner, while false dismisses it only if it is showing,
     * so repeated hides do nothing. Any exception from either path is logged and not rethrown.
     */
    public void showHideProgressBar(boolean isShowHide,String label) {
        if (mKProgressHUD == null) {
            return;
        }
        try {
            if (isShowHide) {
                mKProgressHUD.setLabel(label);
                mKProgressHUD.show();
            } else {
                if (mKProgressHUD.isShowing()) {
                    mKProgressHUD.dismiss();
                }
            }
        } catch (Exception e) {
            AppLogger.Logger.error("ContentValues", e.getMessage(), e);
        }
    }
}
