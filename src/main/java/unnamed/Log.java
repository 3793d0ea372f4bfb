/*
 * Sends debug messages to android.util.Log; inside this package its name hides that class.
 */
package unnamed;

/**
 * Debug logging for the query builders.
 */
class Log {
    static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
