/*
 * Runs the timers of the screen shown while one workout action is in progress. speakAction gives a
 * spoken countdown before the action, startActionTimer ticks once per unit of the action,
 * startTotalTimer counts the whole session in seconds, and computeProgressWeights works out each
 * action's share of the overall progress. State is shared through the WorkoutState singleton:
 * action ticks raise elapsedSeconds and stopActionTimer resets it, the total timer raises
 * timeSpent, and the weights go to progressValues. Each timer keeps its own Disposable, which is
 * disposed before a new one starts, and onDestroy or destroy disposes all three.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.ui.workout.callbacks.FinishWorkoutCallback;
import booty.butt.workout.female.fitness.ui.workout.contract.WorkoutDetailsContract;
import booty.butt.workout.female.fitness.ui.workout.contract.WorkoutDetailsContract.WorkoutDetailsModel;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.LanguageUtils;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 动作进行中Presenter
 *
 */

public final class ActionCountdownPresenter
        extends BaseWorkoutPresenter
        implements WorkoutDetailsContract.WorkoutDetailsPresenter
{
    /**
     * Subscription of the spoken pre-action countdown, replaced on each speakAction call.
     */
    private Disposable speechDisposable;
    /**
     * Subscription of the per-action tick timer, disposed by stopActionTimer and by onDestroy.
     */
    private Disposable actionDisposable;
    /**
     * Subscription of the whole-session timer that updates the total time display.
     */
    private Disposable tickDisposable;

    @Override
    public void speakAction(final SportsAction action, final int count)
    {
        // With no view attached, no countdown starts and the previous one is left running.
        if (getView() == null)
        {
            return;
        }

        // English systems count from 10, so the countdown can reach the case 10 branch below,
        // which reads out the action description. A count of 5 starts at the ready prompt.
        final int countdown
            = LanguageUtils.isEnglishSystem() ?
                10 : 5;

        // Cancels any earlier countdown first, so two countdowns never speak over each other.
        disposeQuietly(speechDisposable);
        speechDisposable = TimeUtil.countdown(countdown)
                .subscribe(new Consumer()
                {
                    @Override
                    public void accept(Object o) throws Exception {
                        final Integer value = (Integer) o;
                        ((WorkoutDetailsModel) getView()).showCountdown(value.intValue());

                        // As the value falls, 10 describes the action, 5 says ready, 4, 3 and 2
                        // speak "3", "2" and "1", 1 says go, and 0 starts the progress. Values 6
                        // to 9 only update the number on screen.
                        switch (value)
                        {
                            case 0:
                            {
                                ((WorkoutDetailsModel) getView()).startProgress();
                                break;
                            }
                            case 1:
                            {
                                final WorkoutDetailsModel model = (WorkoutDetailsModel) getView();
                                final String goMsg = LanguageUtils.getLocalizedString(R.string.tts_workout_go);
                                model.speak(goMsg);
                                break;
                            }
                            case 2:
                            {
                                final WorkoutDetailsModel model = (WorkoutDetailsModel) getView();
                                model.speak(Integer.toString(1));
                                break;
                            }
                            case 3:
                            {
                                final WorkoutDetailsModel model = (WorkoutDetailsModel) getView();
                                model.speak(Integer.toString(2));
                                break;
                            }
                            case 4:
                            {
                                final WorkoutDetailsModel model = (WorkoutDetailsModel) getView();
                                model.speak(Integer.toString(3));
                                break;
                            }
                            case 5:
                            {
                                final WorkoutDetailsModel model = (WorkoutDetailsModel)getView();
                                final String readyMsg = LanguageUtils.getLocalizedString(R.string.tts_workout_ready);
                                model.speak(readyMsg);
                                break;
                            }
                            case 10:
                            {
                                final WorkoutDetailsModel model = (WorkoutDetailsModel)getView();
                                final int currentIndex = WorkoutState.getInstance().actionIndex;
                                final String name = action.getName();
                                // A blank unit means the action is counted in repetitions, so the
                                // times unit is spoken. Otherwise it is spoken in seconds. For
                                // example, getTime 15 with a blank unit speaks 15 followed by the
                                // times string.
                                final boolean byCount = CommonUtils.isBlank(action.getUnit());
                                final String unit = byCount
                                        ? FitnessApplication.getInstance().getString(R.string.tts_unit_times)
                                        : FitnessApplication.getInstance().getString(R.string.tts_unit_seconds);
                                final String parameter = action.getTime() + unit;
                                // actionIndex is compared with 1 and with count, so it is treated
                                // as 1-based and count as the number of actions. The first case is
                                // tested before the last one, so a workout with only one action
                                // gets the first-action text.
                                final boolean isFirstAction = currentIndex == 1;
                                final boolean isLastAction = currentIndex == count;
                                final int resId = isFirstAction
                                        ? R.string.tts_workout_action_desc_first
                                        : isLastAction
                                        ? R.string.tts_workout_action_desc_last
                                        : R.string.tts_workout_action_desc_next;
                                final String speak = DisplayUtils.getFormattedString(resId, name, parameter);
                                model.speak(speak);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void startActionTimer(final SportsAction action)
    {
        disposeQuietly(actionDisposable);
        // Each tick lasts one action unit of getDuration milliseconds. take allows getTime + 2
        // ticks minus the ticks already counted in elapsedSeconds, so a restarted timer resumes:
        // time 20 with 5 elapsed gives 17 more ticks. Work is subscribed on io, but results are
        // observed on the main thread because the consumer touches the view.
        actionDisposable = Observable.interval((long)action.getDuration(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function()
                {
                    @Override
                    public Object apply(Object second) throws Exception {
                        // Turns the Long tick index into an int. The consumer below does not use
                        // the value.
                        return ((Long) second).intValue();
                    }
                })
                .take(action.getTime() + 2 - WorkoutState.getInstance().elapsedSeconds)
                .subscribe(new Consumer()
                {
                    @Override
                    public void accept(Object value) throws Exception {
                        WorkoutState workoutState = WorkoutState.getInstance();
                        // Every tick adds a second to elapsedSeconds, and stopActionTimer resets it
                        // to 0 for the next action.
                        workoutState.elapsedSeconds++;
                        ((WorkoutDetailsModel) getView()).onTick();
                    }
                });

    }

    /**
     * Weights each action by getTime × getDuration and stores each weight's share of the total.
     * For example, (10, 2000 ms) and (30, 0 ms) give 20000 and 30000, which become 0.4 and 0.6.
     */
    @Override
    public void computeProgressWeights(ArrayList<SportsAction> actions)
    {
        final ArrayList<Integer> weights = new ArrayList<Integer>();
        final ArrayList<Float> progressValues = new ArrayList<Float>();
        int total = 0;
        for (final SportsAction action : actions)
        {
            // Null actions are skipped, so when nulls are present, positions in progressValues no
            // longer line up with positions in actions.
            if (CommonUtils.isNotNull(action))
            {
                // A zero duration is counted as 1000 ms, so actions with no duration still carry
                // weight.
                final int d = action.getDuration() == 0 ? 1000 : action.getDuration();
                weights.add(action.getTime() * d);
                total += action.getTime() * d;
            }
        }
        for (final Integer weight : weights)
        {
            progressValues.add((float) weight.intValue() / total);
        }

        // The shares are published through WorkoutState instead of being returned.
        WorkoutState.getInstance().progressValues = progressValues;
    }

    @Override
    public MvpContract.LifecycleListener createModel() {
        return new FinishWorkoutCallback();
    }

    /**
     * Disposes all three subscriptions. WorkoutState values are left as they are.
     */
    @Override
    public void onDestroy()
    {
        disposeQuietly(speechDisposable);
        disposeQuietly(actionDisposable);
        disposeQuietly(tickDisposable);
    }

    @Override
    public void destroy()
    {
        // Releases the subscriptions before the base teardown runs.
        onDestroy();
        super.destroy();
    }

    @Override
    public void stopActionTimer()
    {
        // Resetting elapsedSeconds to 0 lets the next startActionTimer take its full tick count.
        disposeQuietly(actionDisposable);

        WorkoutState
        workoutState = WorkoutState.getInstance();
        workoutState.elapsedSeconds = 0;
    }

    @Override
    public void startTotalTimer()
    {
        disposeQuietly(tickDisposable);
        // Ticks every second, adds one to WorkoutState.timeSpent and shows it formatted. timeSpent
        // is never reset here, so a restart continues from the time already counted.
        tickDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function()
                {
                    @Override
                    public Object apply(Object timeTick) throws Exception {
                        return ((Long) timeTick).intValue();
                    }
                })
                .subscribe(new Consumer()
                {
                    @Override
                    public void accept(Object value) throws Exception {
                        WorkoutState workoutState = WorkoutState.getInstance();
                        workoutState.timeSpent++;
                        ((WorkoutDetailsModel) getView()).setTotalTime(
                                TimeUtil.formatDuration(WorkoutState.getInstance().timeSpent));
                    }
                });
    }
}
