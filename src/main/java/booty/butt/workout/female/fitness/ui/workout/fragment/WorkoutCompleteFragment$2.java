package booty.butt.workout.female.fitness.ui.workout.fragment;

import a.a.j;
import a.a.k;

import android.animation.ValueAnimator;

final class WorkoutCompleteFragment$2 implements k<Float> {
    final WorkoutCompleteFragment fragment;
    final ValueAnimator animator;

    WorkoutCompleteFragment$2(WorkoutCompleteFragment fragment, ValueAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public final void a(j<Float> emitter) throws Exception {
        // Emits the animator's value at the moment of the call, boxed as a Float.
        emitter.a(((Float) animator.getAnimatedValue()).floatValue());
    }
}
