/*
 * Thin static wrappers over android.util.Log at four levels; each checks the shared enabled flag
 * first and, when set, returns whatever the matching Log call returns.
 */
package common;

import android.util.Log;

public final class AppLog {
    public static int verbose(String tag, String msg) {
        return enabled ? Log.v(tag, msg) : 0;
    }

    public static int debug(String tag, String msg) {
        return enabled ? Log.d(tag, msg) : 0;
    }

    public static int warning(String tag, String msg) {
        return enabled ? Log.w(tag, msg) : 0;
    }

    public static int error(String tag, String msg) {
        return enabled ? Log.e(tag, msg) : 0;
    }

    // Logging is switched off; every call returns 0 without writing.
    private static boolean enabled = false;
}
