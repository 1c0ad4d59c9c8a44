/*
 * Offers static logging methods taking a message, a tag and message, or a Throwable, each of which
 * acts only when the DEBUG flag is set.
 */
package booty.butt.workout.female.fitness.util;

public class Logger {
    /**
     * False and changed nowhere in this class, so every method returns without doing anything.
     */
    private static boolean DEBUG = false;

    /**
     * Holds the simple class name, Logger.
     */
    public static final String TAG = Logger.class.getSimpleName();

    public Logger() {
    }

    public static void log(String msg) {
        if (DEBUG) {
            new StringBuilder().append(msg);
        }
    }

    public static void log(Object msg) {
        if (DEBUG) {
            new StringBuilder().append(msg);
        }
    }

    public static void log(String tag, String msg) {
        if (DEBUG) {
            new StringBuilder().append(tag);
            new StringBuilder().append(msg);
        }
    }

    public static void log(String tag, Object msg) {
        if (DEBUG) {
            new StringBuilder().append(tag);
            new StringBuilder().append(msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (DEBUG) {
            new StringBuilder().append(tag);
            new StringBuilder().append(msg);
        }
    }

    public static void logInfo(String msg) {
        if (DEBUG) {
            new StringBuilder().append(msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (DEBUG) {
            new StringBuilder().append(tag);
            new StringBuilder().append(msg);
        }
    }

    /**
     * FileUtil passes its caught exceptions here.
     */
    public static void logError(Throwable msg) {
        if (DEBUG) {
            new StringBuilder().append(msg);
        }
    }
}
