/*
 * One static call builds an ACTION_SEND intent aimed at a single package, wraps the image path in
 * a content URI and starts it from the given activity.
 */
package booty.butt.workout.female.fitness.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Sends an image with a text to one app (Facebook, Instagram, Twitter) through ACTION_SEND; the
 * image is handed over by the app's FileProvider.
 */
public final class ShareLauncher {

    public static void shareToApp(Activity activity, String pkg, String imagePath, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // If no activity in pkg accepts the intent, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(pkg);
        // The authority is the app package plus ".fileprovider", so it must match a provider
        // declared with that authority whose paths cover imagePath, or getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", new File(imagePath)));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
