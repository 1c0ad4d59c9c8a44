/*
 * Static helpers that convert between cm and inches and between kg and pounds, rounding each
 * result to four significant digits, plus a count of the digits after the decimal point in a typed
 * number.
 */
package booty.butt.workout.female.fitness.ui.health.util;

import android.text.TextUtils;

public final class UnitConverter {
    // Rounds to four significant digits
    private static double roundToPrecision(double d) {
        if (d == 0.0d) {
            return 0.0d;
        }
        // Example: 72.5749 gives log10 about 1.86, ceil 2, pow 100, so the result is 72.57. Zero
        // is returned earlier because log10(0) is negative infinity.
        double pow = Math.pow(10.0d, 4.0d - ((int) Math.ceil(Math.log10(d < 0.0d ? -d : d))));
        return Math.round(d * pow) / pow;
    }

    public static float cmToInch(float cm) {
        return (float) roundToPrecision(cm / 2.54f);
    }

    public static int countDecimalPlaces(String text) {
        if (TextUtils.isEmpty(text) || !text.contains(".")) {
            return 0;
        }
        String[] split = text.split("\\.");
        // "12.345" gives 3. "1.2.3" splits into three parts and "12." into one part, so both give
        // 0.
        return split.length == 2 ? split[split.length - 1].length() : 0;
    }

    public static float inchToCm(float inches) {
        return (float) roundToPrecision(inches * 2.54f);
    }

    public static float kgToLb(float kg) {
        // kgToLb divides by 0.45359237 (kg per pound) and lbToKg multiplies by it.
        return (float) roundToPrecision(kg / 0.45359237d);
    }

    public static float lbToKg(float lb) {
        return (float) roundToPrecision(lb * 0.45359237f);
    }
}
