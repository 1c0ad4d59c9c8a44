/*
 * Eases contentView's scale back to 1 and paddingView's top padding back to 0 as the animator's
 * fraction runs from 0 to 1. The bottom padding is left unchanged. For example, with startScale
 * 1.2 and startPadding 60, a fraction of 0.5 gives a scale of 1.1 and a padding of 30.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.animation.ValueAnimator;

final class ZoomResetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    ZoomResetAnimatorListener(ZoomRecyclerView recyclerView, float startScale, int startPadding) {
        super();
        this.recyclerView = recyclerView;
        this.startScale = startScale;
        this.startPadding = startPadding;
    }

    private final ZoomRecyclerView recyclerView;
    private final float startScale;
    private final int startPadding;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator is built with ofFloat, so getAnimatedValue returns a Float.
        float fraction = (Float)animation.getAnimatedValue();
        this.recyclerView.contentView.setScaleX(startScale + (1.0F - startScale) * fraction);
        this.recyclerView.contentView.setScaleY(startScale + (1.0F - startScale) * fraction);
        this.recyclerView.paddingView.setPadding(0, (int)((1.0F - fraction) * (float)startPadding), 0, this.recyclerView.paddingView.getPaddingBottom());
    }
}
