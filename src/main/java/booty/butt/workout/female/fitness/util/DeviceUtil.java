/*
 * Reads device facts: pixel conversion and screen width, whether a package is installed, the
 * ANDROID_ID raw or as a SHA-1 hash, and a two-letter country code from the SIM or network. The
 * lookups that can fail catch their exceptions and return false or an empty string instead of
 * throwing.
 */
package booty.butt.workout.female.fitness.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.util.Locale;

public final class DeviceUtil {

    /**
     * Uses the system display density, so no Context is needed; example: at density 1.5, 3 dp
     * gives 4.5, rounded to 5 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Width in pixels of the default display.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * A null or empty name returns false without a lookup; an unknown package makes
     * getApplicationInfo throw, which is caught and also gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * 获取androidId的sha1
     *
     * @param context    context
     * @return sha1 for androidId
     */
    @SuppressLint("DefaultLocale")
    public static String getAndroidIdHash(Context context) {
        StringBuilder sb = new StringBuilder();
        String androidIdHash = "";
        try {
            // A null ANDROID_ID makes getBytes throw below, so the method returns the empty
            // string.
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] message = androidId.getBytes("UTF-8");
            md.update(message, 0, message.length);
            byte[] digest = md.digest();
            // %02X writes each digest byte as two uppercase hex digits, negative bytes included
            // (0x0A gives 0A, -1 gives FF), so the 20-byte SHA-1 becomes 40 characters before
            // lowercasing.
            for (byte hex : digest) {
                sb.append(String.format("%02X", hex));
            }
            androidIdHash = sb.toString();
            androidIdHash = androidIdHash.toLowerCase();
        } catch (Exception e) {
        }
        return androidIdHash;
    }

    /**
     * 获取androidId
     *
     * @param context    context
     * @return androidId
     */
    @SuppressLint("DefaultLocale")
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Lowercases with the default locale; a null id throws here and leaves the empty
            // string.
            androidId = androidId.toLowerCase();
        } catch (Exception ignored) {}
        return androidId;
    }

    /**
     * Returns a lowercase two-letter code or the empty string; a missing TelephonyManager ends in
     * the catch with the empty string.
     */
    public static String getSimCountry(Context context) {
        String code = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            code = tm.getSimCountryIso();
            if (code != null && code.length() == 2)
                code = code.toLowerCase(Locale.US);
            else if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                code = "";
            } else {
                // Otherwise the network country is used under the same two-letter rule.
                code = tm.getNetworkCountryIso();
                if (code == null || code.length() != 2) {
                    code = "";
                } else {
                    code = code.toLowerCase(Locale.US);
                }
            }
        } catch (Exception ignored) {}

        return code;
    }
}
