/*
 * Builds two short view animations; callers must start them.
 */
package booty.butt.workout.female.fitness.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class AnimationUtil {

    /**
     * Animates the view's rotation property from from to to degrees over 300 ms.
     */
    public static ObjectAnimator rotate(View view, float from, float to) {
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        rotateAnimator.setDuration(300);

        return rotateAnimator;
    }

    /**
     * Grows to 1.5 times around the view's centre in 500 ms, then one reverse repeat shrinks it
     * back, so one pulse lasts 1000 ms and ends at normal size.
     */
    public static ScaleAnimation createPulse() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(1);

        return scaleAnimation;
    }
}
