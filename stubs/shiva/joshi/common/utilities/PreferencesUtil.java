/* Stand-in for the maker's common library (not served by any registry): strings and flags in SharedPreferences. */
package shiva.joshi.common.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {

    private final SharedPreferences mPreferences;

    public PreferencesUtil(Context context, String name, int mode) {
        mPreferences = context.getSharedPreferences(name, mode);
    }

    public void savePreferences(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    public String getPreferences(String key) {
        return mPreferences.getString(key, null);
    }

    public void savePreferencesBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean getPreferencesBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }
}
