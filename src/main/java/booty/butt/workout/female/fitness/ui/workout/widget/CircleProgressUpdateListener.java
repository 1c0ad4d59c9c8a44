/*
 * Drives a CircleProgressView's progress from a ValueAnimator, one callback per frame; the view
 * draws from the field this listener sets.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.animation.ValueAnimator;

/**
 * Copies each animated value into the view's animatedFraction and redraws it.
 */
public final class CircleProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleProgressView view;

    public CircleProgressUpdateListener(CircleProgressView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws.
        view.animatedFraction = (Float) valueAnimator.getAnimatedValue();
        // invalidate only schedules onDraw, so several updates within one frame are drawn once.
        view.invalidate();
    }
}
