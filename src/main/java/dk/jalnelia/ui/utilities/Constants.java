/*
 * Groups the keys for preferences and Bundle extras, a layout value and a helper that asks the
 * user to confirm before leaving an activity.
 */
package dk.jalnelia.ui.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;

import dk.jalnelia.R;

import shiva.joshi.common.utilities.PreferencesUtil;

public class Constants {
    /**
     * Names the preferences file, and the private mode below limits access to this app.
     */
    public static final String PREFERENCE_NAME = "preference";
    /**
     * preference type
     */
    public static final int PREFERENCE_MODE = Context.MODE_PRIVATE;

    //==========================BUNDLE KEY ================================//
    public static final String IS_PROFILE = "isProfile";

    public static final String IS_SINGLE_SELECTION = "isSingleSelection";
    public static final String PARTICULAR_INTEREST_DATA = "interestParticular";
    public static final String IS_INTEREST = "isInterest";
    public static final String IS_MINE_JOBS = "isMineJobs";
    public static final String IS_ADDITIONAL_KEY = "IS_ADDITIONAL_KEY";
    public static final String JOB_LISTING_DATA = "jobListingData";
    public static final String JOB_TYPE_DATA = "jobType";
    public static final String PARTICULAR_JOB_DATA = "jobParticular";
    public static final String JOB_WEEKS_DATA = "jobWeeks";
    public static final String JOB_ID = "JOB_ID";
    public static final String CLASS_TYPE = "classType";


    // Message Types
    public static class Message {

        public static String USER_DATA = "_user_data";
    }

    public static class Layouts {
        public static final int progressLayout = -1;

    }

    static PreferencesUtil mPreferencesUtil;
    Gson mGson;

    /**
     * Shows a dialog with Yes and No buttons and the exit confirmation text. Yes finishes the
     * given activity, and No runs an empty callback after which AppDialogs' negative handler
     * dismisses the dialog.
     */
    public static void showExitConfirmation(final Activity context) {
        new AppDialogs(context).showInfoDialogBothButtons(context.getString(R.string.yes), context.getString(R.string.exit_confirmation),
                new AppDialogs.DialogInfo() {
                    @Override
                    public void onPositiveButton(DialogInterface dialogInterface, int i) {
                        context.finish();
                    }

                    @Override
                    public void onNegativeButton(DialogInterface dialogInterface, int i) {

                    }
                }, context.getResources().getString(R.string.no));
    }
}
