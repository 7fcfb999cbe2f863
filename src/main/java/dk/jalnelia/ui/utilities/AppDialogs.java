/*
 * Wraps a single AlertDialog, created in the constructor, and provides methods that fill in the
 * message and buttons and then show it. setTitle returns the wrapper so it can be chained before a
 * show call. The two simple variants set the app name as the title themselves and override any
 * earlier title. Every show method configures the same dialog, so a later call on the same
 * instance reconfigures it. Button clicks are handled inline or passed to a DialogInfo callback.
 */
package dk.jalnelia.ui.utilities;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import dk.jalnelia.R;
import dk.jalnelia.ui.home.ViewApplicantsActivity;

public class AppDialogs {
    private AlertDialog alertDialog;
    private Context mContext;


    public AppDialogs(Context mContext) {
        this.mContext = mContext;
        // The dialog is built only here, so each later setter changes this one instance.
        alertDialog = new AlertDialog.Builder(mContext).create();
    }

    public AppDialogs setTitle(String title) {
        alertDialog.setTitle(title);
        return this;
    }

    public void showSimpleInfoDialog(String positiveButtonName, String message) {


        // Touches outside the dialog do not close it, so only the button closes it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonName, (dialogInterface, i) ->
        {
            dialogInterface.dismiss();

        });
        alertDialog.show();

    }

    public void showSimpleInfoDialogFinish(String positiveButtonName, String message, ViewApplicantsActivity context) {
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonName, (dialogInterface, i) ->
        {
            dialogInterface.dismiss();
            // The dialog is dismissed before the given activity finishes, so the screen closes
            // once the user acknowledges the message.
            context.finish();
        });
        alertDialog.show();

    }


    public void showInfoDialog(String positiveButtonName, String message, final DialogInfo dialogInfo) {
        alertDialog.setMessage(message);
        // Unlike the other variants, this one leaves the title and outside-touch setting unchanged
        // and passes the click straight to the callback.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonName, (dialogInterface, i) -> dialogInfo.onPositiveButton(dialogInterface, i));
        alertDialog.show();
    }


    /**
     * Callbacks for button clicks. showInfoDialog only calls onPositiveButton, but implementers
     * must still provide onNegativeButton.
     */
    public interface DialogInfo {
        void onPositiveButton(DialogInterface dialogInterface, int i);

        void onNegativeButton(DialogInterface dialogInterface, int i);
    }

    public void showInfoDialogBothButtons(String positiveButtonName, String message, final DialogInfo dialogInfo, String negativeText) {
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonName, (dialogInterface, i) -> dialogInfo.onPositiveButton(dialogInterface, i));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeText, (dialog, which) -> {
            dialogInfo.onNegativeButton(dialog, which);
            // The callback runs first, and the dialog is dismissed afterwards.
            alertDialog.dismiss();
        });
        alertDialog.show();
    }


}
