package booty.butt.workout.female.fitness.ui.workout.fragment;

import a.a.i;

import android.animation.ValueAnimator;

final class WorkoutCompleteAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final WorkoutCompleteFragment fragment;

    WorkoutCompleteAnimListener(WorkoutCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        WorkoutCompleteFragment frag = fragment;
        i.a(new WorkoutCompleteFragment$2(frag, animation))
        .b(a.a.g.a_2.b())
        .a(a.a.a.b.a_2.a())
        .a(new WorkoutCompleteFragment$1(frag));
    }
}
