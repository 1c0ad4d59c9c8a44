/*
 * On each frame of a ValueAnimator, builds an Observable from an AnimatedValueSource over the
 * fragment and the animation. The source runs on the io scheduler, and a CompleteStatsObserver
 * receives the results on the Android main thread.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.animation.ValueAnimator;

final class WorkoutCompleteAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final WorkoutCompleteFragment fragment;

    WorkoutCompleteAnimListener(WorkoutCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A new stream is created and subscribed on every update call.
        Observable.create(new AnimatedValueSource(fragment, animation))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CompleteStatsObserver(fragment));
    }
}
