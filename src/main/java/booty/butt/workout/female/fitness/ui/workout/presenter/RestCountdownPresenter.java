/*
 * Runs the rest-step countdown. startCountDown replaces any running countdown with a new TimeUtil
 * countdown, whose ticks go to a CountdownTickConsumer bound to this presenter. stopCountDown and
 * onDestroy dispose it. countdownDisposable holds at most one countdown at a time, and the model
 * is a RestWorkoutCallback.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.ui.workout.callbacks.RestWorkoutCallback;
import booty.butt.workout.female.fitness.ui.workout.contract.RestContract;
import booty.butt.workout.female.fitness.util.TimeUtil;

/**
 * 动作准备Presenter
 *
 */

public final class RestCountdownPresenter
    extends BaseWorkoutPresenter
    implements RestContract.RestPresenter
{
    private io.reactivex.disposables.Disposable countdownDisposable;

    @Override
    public void startCountDown(final int seconds)
    {
        // With no view attached, nothing starts, and any countdown already running is left alone.
        if (getView() == null)
        {
            return;
        }
        // Disposing the previous countdown first keeps two countdowns from ticking at once. For
        // example, asking for 10 seconds subscribes a count of 11.
        disposeQuietly(countdownDisposable);
        // The consumer shows value minus 1, so the extra second makes the shown numbers line up
        // with the requested seconds.
        countdownDisposable = TimeUtil.countdown(seconds + 1)
                .subscribe(new CountdownTickConsumer(this));
    }

    @Override
    public void stopCountDown()
    {
        // Stops the countdown early. Since finishRest comes only from the tick at 0, it is not
        // called then.
        disposeQuietly(countdownDisposable);
    }

    @Override
    public MvpContract.LifecycleListener createModel()
    {
        return new RestWorkoutCallback();
    }

    @Override
    public void onDestroy()
    {
        // Disposing on destroy keeps ticks from reaching the presenter after it is gone.
        disposeQuietly(countdownDisposable);
    }
}
