/*
 * Shows the workout-complete totals as a count-up. For each fraction it receives, it scales time,
 * finished actions and calories from the shared WorkoutState singleton and writes them into the
 * fragment's three bound text views. Errors and completion are ignored, so only onNext changes the
 * screen.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.util.TimeUtil;

final class CompleteStatsObserver implements Observer<Float> {
    final WorkoutCompleteFragment fragment;

    CompleteStatsObserver(WorkoutCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Float fraction) {
        // Each total is scaled by the animated fraction and truncated. With timeSpent 600 at 0.5
        // this shows 300.
        int curTime = (int) (WorkoutState.getInstance().timeSpent * fraction);
        fragment.mCompleteTimeTv.setText(TimeUtil.formatDuration(curTime));

        // For example, finishedActions 12 at fraction 0.25 shows 3. Because of truncation, the
        // full totals appear only at fraction 1.
        int curCount = (int) (WorkoutState.getInstance().finishedActions * fraction);
        fragment.mCompleteGroupTv.setText(String.valueOf(curCount));

        int curKcal = (int) (WorkoutState.getInstance().burnedCalories * fraction);
        fragment.mCompleteKcalTv.setText(String.valueOf(curKcal));
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
