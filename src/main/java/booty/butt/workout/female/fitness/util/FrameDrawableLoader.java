/*
 * Builds a looping frame animation for a SportsAction from numbered PNG files in one asset folder,
 * every frame shown for the same duration.
 */
package booty.butt.workout.female.fitness.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.model.SportsAction;

import java.io.IOException;
import java.io.InputStream;

public final class FrameDrawableLoader {

    public static AnimationDrawable loadFrames(SportsAction sportsAction) {
        int speed = sportsAction.getSpeed();

        return loadFrames(sportsAction.getImagePath(), speed);
    }

    /**
     * Loads frames 1.png up to one less than the number of entries the folder lists; example: a
     * folder listing 5 entries yields 1.png to 4.png. A speed of 0 becomes 1000 ms per frame. On
     * IOException the drawable is returned with the frames added so far.
     */
    private static AnimationDrawable loadFrames(String assetPrefix, int speed) {
        AnimationDrawable drawable = new AnimationDrawable();
        InputStream is = null;
        try {
            AssetManager am = FitnessApplication.getInstance().getAssets();
            int length = am.list(assetPrefix).length;
            int frameDuration = (speed == 0) ? 1000 : speed;
            for (int i = 1; i < length; i++) {
                is = am.open(assetPrefix + "/" + i + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                drawable.addFrame(new BitmapDrawable(FitnessApplication.getInstance().getResources(), bitmap), frameDuration);
            }
            // Makes the animation repeat instead of stopping on the last frame.
            drawable.setOneShot(false);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the last stream if an exception left it open.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return drawable;
    }
}
