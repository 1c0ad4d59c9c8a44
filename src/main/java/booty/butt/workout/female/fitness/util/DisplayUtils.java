/*
 * Reads display density and screen width from the application's display metrics once and caches
 * them in static fields, with -1 marking a value not yet read; dpToPx builds on the cached
 * density.
 */
package booty.butt.workout.female.fitness.util;

import booty.butt.workout.female.fitness.FitnessApplication;

public final class DisplayUtils {

    private static float density = -1;

    private static int screenWidth = -1;

    public static float getDensity() {
        if (density <= 0) {
            density = FitnessApplication.getInstance().getResources().getDisplayMetrics().density;
        }
        return density;
    }

    public static int dpToPx(float dp) {
        // Example: a density of 2.0 and 10.3 dp gives round(20.6) = 21 pixels.
        return Math.round(getDensity() * dp);
    }

    public static String getFormattedString(int stringId, Object... args) {
        return FitnessApplication.getInstance().getResources().getString(stringId, args);
    }

    public static int getScreenWidth() {
        if (screenWidth <= 0) {
            screenWidth = FitnessApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }
}
