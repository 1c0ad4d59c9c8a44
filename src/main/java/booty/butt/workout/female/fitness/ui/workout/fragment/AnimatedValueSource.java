/*
 * Reads a ValueAnimator's current value and emits it once to each subscriber, without completing.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.animation.ValueAnimator;

final class AnimatedValueSource implements ObservableOnSubscribe<Float> {
    final WorkoutCompleteFragment fragment;
    final ValueAnimator animator;

    AnimatedValueSource(WorkoutCompleteFragment fragment, ValueAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public final void subscribe(ObservableEmitter<Float> emitter) throws Exception {
        // Emits the animator's value at the moment of the call, boxed as a Float.
        emitter.onNext(((Float) animator.getAnimatedValue()).floatValue());
    }
}
