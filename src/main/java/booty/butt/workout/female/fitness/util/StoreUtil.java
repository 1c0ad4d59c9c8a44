/*
 * Opens an app's store page: the store app is tried first with an explicit component, and the web
 * page is used when that app is absent or its activity cannot be started. OpenStoreTask wraps the
 * same call as a Runnable for a given package.
 */
package booty.butt.workout.female.fitness.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import booty.butt.workout.female.fitness.FitnessApplication;

public final class StoreUtil {

    /**
     * A non-empty link is used as given; otherwise the URI is built from packageName, as a web URL
     * when webstore is true or a market URI when false.
     */
    private static Uri buildStoreUri(String link, String packageName, boolean webstore) {
        Uri uri;
        if (!TextUtils.isEmpty(link)) {
            uri = Uri.parse(link);
        } else if (webstore) {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        } else {
            uri = Uri.parse("market://details?id=" + packageName);
        }
        return uri;
    }

    /**
     * 打开商店
     *
     * @param link        链接
     * @param packageName 包名
     */
    public static void openAppStore(String link, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Starting an activity from the application context, not an Activity, requires
            // NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (DeviceUtil.isPackageInstalled(FitnessApplication.getInstance(), "com.android.vending")) {
                intent.setData(buildStoreUri(link, packageName, false));
                // Targets the store app's activity directly; if it cannot be found, the catch
                // below falls back to the web page.
                intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                FitnessApplication.getInstance().startActivity(intent);
            } else {
                openPlayStoreWeb(link, packageName);
            }// No Play Store
        } catch (ActivityNotFoundException e) {
            openPlayStoreWeb(link, packageName);
        }
    }

    /**
     * 打开网页商店
     *
     * @param link        链接
     * @param packageName 包名
     */
    private static void openPlayStoreWeb(String link, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(buildStoreUri(link, packageName, true));
        // When no installed app can open the URL, nothing is started and the method returns
        // quietly.
        if (intent.resolveActivity(FitnessApplication.getInstance().getPackageManager()) != null) {
            FitnessApplication.getInstance().startActivity(intent);
        }
    }

    public static final class OpenStoreTask implements Runnable {

        final String packageName;

        public OpenStoreTask(String packageName) {
            this.packageName = packageName;
        }

        public final void run() {
            // The empty link makes buildStoreUri use the package name.
            StoreUtil.openAppStore("", packageName);
        }
    }
}
