/* Stand-in for the maker's common library (not served by any registry): the logger the app calls. */
package shiva.joshi.common.logger;

import android.util.Log;

public class AppLogger {

    public static class Logger {
        public static void error(String tag, String message, Throwable throwable) {
            Log.e(tag, String.valueOf(message), throwable);
        }

        public static void error(String tag, String message) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
