/*
 * Both entry points end in save, which renders the view at its current size into a bitmap and
 * writes it to one fixed cache file.
 */
package booty.butt.workout.female.fitness.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

/**
 * Draws a view (the share card, or a whole screen) into a JPEG in the app's cache, the image the
 * share sheet hands to other apps.
 */
public final class ScreenshotSaver {

    public static File save(View view) {
        // The same file name on every call, so each save overwrites the previous image.
        File file = new File(view.getContext().getCacheDir(), "share_screenshot.jpg");
        // The view must be laid out first: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        FileUtil.saveBitmap(file.getAbsolutePath(), bitmap);
        return file;
    }

    public static File saveScreenshot(Activity activity) {
        return save(activity.getWindow().getDecorView());
    }
}
