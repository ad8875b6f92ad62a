/*
 * Writes Android log entries under a tag prefixed with TRuntime.: debug and error build the tag
 * with buildTag, then write only if Log.isLoggable allows that level.
 */
package app.log;

import android.os.Build;
import android.util.Log;

public final class TLog {
    public static void debug(String tag, String message, Object object) {
        String tag2 = buildTag(tag);
        // Checking first means String.format runs only when DEBUG is enabled; the message may use
        // at most the one argument.
        if (Log.isLoggable(tag2, Log.DEBUG)) {
            Log.d(tag2, String.format(message, object));
        }
    }

    public static void error(String tag, String message, Exception exception) {
        String tag2 = buildTag(tag);
        if (Log.isLoggable(tag2, Log.ERROR)) {
            Log.e(tag2, message, exception);
        }
    }

    // Before API 26 log tags are limited to 23 characters.
    public static String buildTag(String subTag) {
        if (Build.VERSION.SDK_INT < 26) {
            String tag = "TRuntime.".concat(subTag);
            // Example: a 20-character subTag gives 29 characters, cut to the first 23.
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
        return "TRuntime.".concat(subTag);
    }
}
