/*
 * Loads asset images, either as stored or scaled and center-cropped to an exact size, and offers
 * null and emptiness checks for strings, objects and collections. Every resource or asset access
 * goes through FitnessApplication.getInstance(), so the application object must exist before these
 * methods are called.
 */
package booty.butt.workout.female.fitness.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import booty.butt.workout.female.fitness.FitnessApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public final class CommonUtils {

    public static long timestamp = 0L;

    public static float getDimension(int resId) {
        return FitnessApplication.getInstance().getResources().getDimension(resId);
    }

    /**
     * Returns null when the asset can't be opened or decoded. Callers need a positive width and
     * height, since a zero gives an infinite ratio and a scaled size of 0.
     */
    public static Bitmap loadFittedBitmap(String assetPath, int width, int height) {
        final AssetManager mgr = FitnessApplication.getInstance().getResources().getAssets();

        Bitmap src = null;
        try (InputStream in = mgr.open(assetPath)) {
            src = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (src == null) {
            return null;
        }

        float origWidth = src.getWidth();
        float origHeight = src.getHeight();

        float ratioWidth = origWidth / width;
        float ratioHeight = origHeight / height;
        // The smaller ratio makes both scaled sides at least reach the target. Example: 1000x500
        // into 200x200 gives ratios 5 and 2.5, so the image is scaled by 2.5 to 400x200; the
        // height ratio is smaller, so the crop starts at x 100 and keeps the middle 200 columns.
        float ratio = Math.min(ratioWidth, ratioHeight);

        // Scale to cover the target size, then crop the center
        Bitmap scaleBt = Bitmap.createScaledBitmap(src, Math.round(origWidth / ratio),
                Math.round(origHeight / ratio), false);
        Bitmap resizedBt;
        if (ratioHeight < ratioWidth) {
            resizedBt = Bitmap.createBitmap(scaleBt, (scaleBt.getWidth() - width) / 2, 0, width,
                    height);
        } else {
            resizedBt = Bitmap.createBitmap(scaleBt, 0, (scaleBt.getHeight() - height) / 2, width,
                    height);
        }

        return resizedBt;
    }

    public static boolean isBlank(String str) {
        // Whitespace-only strings count as blank, since trim drops leading and trailing characters
        // up to the space character.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean allNotNull(Object... objects) {
        for (Object obj : objects) {
            if (obj == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    public static Bitmap loadAssetBitmap(String assetPath) {
        Bitmap bitmap = null;
        final AssetManager mgr = FitnessApplication.getInstance().getResources().getAssets();

        try (InputStream in = mgr.open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
