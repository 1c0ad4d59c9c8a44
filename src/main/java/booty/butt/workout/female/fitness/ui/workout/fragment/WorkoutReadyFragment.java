/*
 * Runs one exercise of a workout session on screen. It picks the current action from sportsActions
 * by WorkoutState.actionIndex, which is 1-based, and shows that action's frame animation, name,
 * counters, ring and progress line. Timing goes to an ActionCountdownPresenter, and this fragment
 * implements the model callbacks (showCountdown, startProgress, onTick, setTotalTime) that the
 * contract declares. Session data is shared through the WorkoutState singleton, and onTick uses
 * elapsedSeconds to decide when the action ends and which getFragmentClass screen comes next.
 * Previous, next, pause and restart stop or restart the presenter's action timer before the index
 * changes. Bus events carry IntValue codes, string commands and IntBox restart requests.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseWorkoutFragment;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.event.model.IntBox;
import booty.butt.workout.female.fitness.data.event.model.IntValue;
import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.network.util.AdsConfig;
import booty.butt.workout.female.fitness.ui.workout.WorkoutMainActivity;
import booty.butt.workout.female.fitness.ui.workout.contract.WorkoutDetailsContract;
import booty.butt.workout.female.fitness.ui.workout.presenter.ActionCountdownPresenter;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutViewUtils;
import booty.butt.workout.female.fitness.ui.workout.widget.CircleProgressUpdateListener;
import booty.butt.workout.female.fitness.ui.workout.widget.CircleProgressView;
import booty.butt.workout.female.fitness.ui.workout.widget.ProgressLine;
import booty.butt.workout.female.fitness.ui.workout.widget.WorkoutBackWindow;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.FrameDrawableLoader;
import booty.butt.workout.female.fitness.util.LanguageUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.analytics.BaseTracker;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ikidou.fragmentBackHandler.FragmentBackHandler;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WorkoutReadyFragment extends BaseWorkoutFragment<WorkoutDetailsContract.WorkoutDetailsPresenter, WorkoutDetailsContract.WorkoutDetailsModel>
        implements WorkoutDetailsContract.WorkoutDetailsModel, FragmentBackHandler {

    /**
     * Action now on screen, set by startAction from index actionIndex - 1. startProgress and
     * onTick read its time, duration and rest from here.
     */
    private SportsAction action;
    /**
     * True when the action's unit is not blank. It chooses step 2 over 3 and makes onTick speak a
     * final countdown instead of every count.
     */
    private boolean isTimed;
    private AnimationDrawable animation;
    private WorkoutBackWindow backDialog;
    /**
     * Lets only one auto-dismiss timer be scheduled while the back dialog is up. Both the timer
     * and onPause clear it.
     */
    private boolean backDialogShowing;
    /**
     * Set when the pause screen is opened, so repeated pause requests navigate only once.
     * onRestartWorkoutEvent clears it.
     */
    private boolean restarting;

    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.txt_ready_countdown)
    TextView mActionCountDownTv;
    @BindView(R.id.progress_workout)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.txt_workout_progress)
    TextView mWorkoutProgressTv;
    @BindView(R.id.progressline)
    ProgressLine mProgressLine;
    @BindView(R.id.tv_workout_total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.iv_ready_music_switch)
    ImageView mMusicSwitchIv;
    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;
    /**
     * Holds the back dialog's dismiss timer. onPause clears it so the timer cannot fire after the
     * fragment pauses.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workout_ready;
    }

    /**
     * Weights are computed and actionTotal is recorded only for a non-empty list. advanceAction
     * uses actionTotal as its upper bound.
     */
    @Override
    protected void initViews() {
        super.initViews();
        if (CommonUtils.isNotEmpty(sportsActions)) {
            presenter.computeProgressWeights(sportsActions);
            WorkoutState.getInstance().actionTotal = sportsActions.size();
        }
    }

    @Override
    protected void initListeners() {
        // Starts the current action from zero: elapsedSeconds is reset and the action is
        // announced. The back dialog is built after that; its dismissal hides the system UI again,
        // and its buttons are handled by a ReadyDialogClickListener that holds this fragment.
        startAction(true);
        backDialog = new WorkoutBackWindow();
        backDialog.dismissListener = () -> ((WorkoutMainActivity) getActivity()).hideSystemUi();
        backDialog.listener = new ReadyDialogClickListener(this);
    }

    @Override
    protected WorkoutDetailsContract.WorkoutDetailsPresenter createPresenter() {
        return new ActionCountdownPresenter();
    }

    @OnClick({R.id.txt_action_count, R.id.txt_action_title})
    public void gotoActionDetails() {
        // Stops music and speech without the pause screen, so step becomes 5 before the screen at
        // class 7 is opened.
        stopWorkout(false);
        workoutActivity.navigateTo(WorkoutState.getInstance().getFragmentClass(7), true);
    }

    @OnClick(R.id.btn_action_switch_last)
    public void onClickLastAction() {
        if (!isFastClick()) {
            presenter.stopActionTimer();
            WorkoutState state = WorkoutState.getInstance();
            // actionIndex is 1-based and never drops below 1. On the first action, this restarts
            // the same action from zero.
            if (state.actionIndex > 1) {
                state.actionIndex -= 1;
            }
            startAction(true);
        }
    }

    @OnClick(R.id.btn_action_switch_next)
    public void onClickNextAction() {
        if (!isFastClick()) {
            advanceAction();
            // advanceAction has already moved the index, so actionIndex - 1 is the action now
            // shown. On the last action the index stays put and that action is reported again.
            SportsAction currentAction = sportsActions.get(WorkoutState.getInstance().actionIndex - 1);
            if (currentAction != null) {
                int action_id = currentAction.getActionId();
                String action_name = currentAction.getName();
                Map<String, Object> data = new HashMap<>();
                data.put("SPORTS_ACTION_ID", action_id);
                data.put("SPORTS_ACTION_NAME", action_name);
                BaseTracker.track("click_courseid_actionid_next", data);
            }
        }
    }

    @OnClick(2131755597)
    public void onClickWorkoutPause() {
        AppsFlyerTracker.getInstance().trackEvent("click_pause");
        // Opens the pause screen, unless one is already pending.
        stopWorkout(true);
    }

    @OnClick(R.id.iv_ready_music_switch)
    public void onMusicSwitch() {
        // The "MusicStatic" preference counts as on when unset. The icon's selected state mirrors
        // it, and IntValue(0) is posted when music is turned off, IntValue(1) when it is turned
        // on.
        if (PrefsHelper.getInstance().getBoolean("MusicStatic", true)) {
            PrefsHelper.getInstance().putBoolean("MusicStatic", false);
            mMusicSwitchIv.setSelected(false);
            EventBus.post(new IntValue(0));
        } else {
            PrefsHelper.getInstance().putBoolean("MusicStatic", true);
            mMusicSwitchIv.setSelected(true);
            EventBus.post(new IntValue(1));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The workout stops on pause unless step is 6 or 4. The back dialog is also closed, and
        // any pending dismiss timer is dropped.
        if (WorkoutState.getInstance().step != 6
                && WorkoutState.getInstance().step != 4) {
            stopWorkout(false);
        }
        backDialogShowing = false;
        if (backDialog != null && backDialog.isAdded()) {
            backDialog.dismiss();
        }
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        // The animation is stopped only if one was loaded and is running; the presenter is
        // released before the base class is destroyed.
        if (CommonUtils.isNotNull(animation) && animation.isRunning()) {
            animation.stop();
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @Subscribe
    public void onShowBanner(String type) {
        if (TextUtils.equals(type, "TYPE_SHOW_BANNER")) {
            ((WorkoutMainActivity) getActivity()).showPrimaryBanner(mBannerLayout);
        } else if (TextUtils.equals(type, "SHOW_PAUSE")) {
            if (WorkoutState.getInstance().step == 5) {
                stopWorkout(true);
            }
        }
    }

    @Subscribe
    public void onRestartWorkoutEvent(IntBox num) {
        // Clearing restarting lets a later pause open the pause screen again. Step is restored
        // from isTimed for every value; 0 starts the next action from zero, while 1 and 2 resume
        // the current action and keep elapsedSeconds.
        restarting = false;
        WorkoutState.getInstance().step = isTimed ? 2 : 3;
        if (num.value == 0) {
            advanceAction();
        } else if (num.value == 1) {
            resumeCurrentAction();
        } else if (num.value == 2) {
            resumeCurrentAction();
        }
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, the same value getViewContext returns.
        return getActivity();
    }

    @Override
    public void startProgress() {
        mActionCountDownTv.setVisibility(View.INVISIBLE);
        mWorkoutProgressTv.setVisibility(View.VISIBLE);
        restartAnimation();
        // Both values are seconds, scaled by the per-count duration in milliseconds. For a counted
        // action with time 12 and duration 2500, total is 12*2500/1000 = 30; with elapsedSeconds
        // 4, progress is 10, so the ring animates for the remaining 20 s. A timed action has
        // duration 1000, so total equals its time.
        int total = action.getTime() * action.getDuration() / 1000;
        int progress = WorkoutState.getInstance().elapsedSeconds * action.getDuration() / 1000;
        // The old animator is cancelled first, so two animators never drive the same ring.
        if (mCircleProgressView.animator != null) {
            mCircleProgressView.animator.cancel();
        }
        mCircleProgressView.max = total;
        mCircleProgressView.progress = progress;
        mCircleProgressView.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        mCircleProgressView.animator.addUpdateListener(new CircleProgressUpdateListener(mCircleProgressView));
        mCircleProgressView.animator.setInterpolator(new LinearInterpolator());
        // remaining seconds, never negative
        int remaining = mCircleProgressView.max - mCircleProgressView.progress >= 0
                ? mCircleProgressView.max - mCircleProgressView.progress : 0;
        // The animator needs milliseconds, so the remaining seconds are multiplied by 1000.
        mCircleProgressView.animator.setDuration(remaining * 1000);
        mCircleProgressView.animator.start();
        presenter.startActionTimer(action);
        // 2: timed action, 3: counted action
        WorkoutState.getInstance().step = isTimed ? 2 : 3;
    }

    @Override
    public void showCountdown(int second) {
        // Empties the ring and stops its animator before the countdown label is shown.
        mWorkoutProgressTv.setVisibility(View.INVISIBLE);
        mCircleProgressView.max = 0;
        mCircleProgressView.progress = 0;
        mCircleProgressView.invalidate();
        if (mCircleProgressView.animator != null) {
            mCircleProgressView.animator.cancel();
        }
        // set action count down view
        Context context = mActionCountDownTv.getContext();
        // Maps the presenter's value to a label. 4, 3 and 2 show "3", "2" and "1"; 1 shows the go
        // text; 5 and 10 show the ready text; 0 hides the label. Any other value leaves the label
        // as it was.
        switch (second) {
            case 0:
                mActionCountDownTv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mActionCountDownTv.setText(context.getString(R.string.workout_go_count_down));
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(56.0F);
                WorkoutViewUtils.playEntryAnimation(mActionCountDownTv);
                break;
            case 2:
                mActionCountDownTv.setText("1");
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(76.0F);
                WorkoutViewUtils.playEntryAnimation(mActionCountDownTv);
                break;
            case 3:
                mActionCountDownTv.setText("2");
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(76.0F);
                WorkoutViewUtils.playEntryAnimation(mActionCountDownTv);
                break;
            case 4:
                mActionCountDownTv.setText("3");
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(76.0F);
                WorkoutViewUtils.playEntryAnimation(mActionCountDownTv);
                break;
            case 5:
            case 10:
                mActionCountDownTv.setText(context.getString(R.string.workout_ready_count_down));
                mActionCountDownTv.setVisibility(View.VISIBLE);
                mActionCountDownTv.setTextSize(34.0F);
                // The ready text plays no entry animation, so alpha and scale are set back to full
                // size here.
                mActionCountDownTv.setAlpha(1.0F);
                mActionCountDownTv.setScaleX(1.0F);
                mActionCountDownTv.setScaleY(1.0F);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTotalTime(String time) {
        mTotalTimeTv.setText(time);
    }

    /**
     * Reads elapsedSeconds from WorkoutState and handles three ranges: up to the action's time,
     * exactly time + 1, and beyond. For a timed action with time 30, tick 26 speaks the localized
     * countdown phrase, 28, 29 and 30 speak "3", "2" and "1", 27 and other ticks post IntValue(6),
     * and 31 posts IntValue(4).
     */
    @Override
    public void onTick() {
        int progress = WorkoutState.getInstance().elapsedSeconds;
        if (progress <= action.getTime()) {
            if (isTimed) {
                if (progress == action.getTime()) {
                    String str = Integer.toString(1);
                    FitnessApplication.getInstance().speak(str);
                } else if (progress == action.getTime() - 1) {
                    String str = Integer.toString(2);
                    FitnessApplication.getInstance().speak(str);
                } else if (progress == action.getTime() - 2) {
                    String str = Integer.toString(3);
                    FitnessApplication.getInstance().speak(str);
                } else if (progress == action.getTime() - 4) {
                    String text = LanguageUtils.getLocalizedString(R.string.tts_workout_countdown_3_s);
                    FitnessApplication.getInstance().speak(text);
                } else {
                    EventBus.post(new IntValue(6));
                }
            } else {
                // A counted action speaks every count aloud, 1, 2, 3 and so on up to its time.
                String text = Integer.toString(progress);
                FitnessApplication.getInstance().speak(text);
            }
            // set count text
            WorkoutViewUtils.setActionCountQuoted(mWorkoutProgressTv, progress, action.getTime(), isTimed);
        } else if (progress == action.getTime() + 1 && isTimed) {
            EventBus.post(new IntValue(4));
        } else if (progress > action.getTime() + 1) {
            WorkoutState.getInstance().finishedActions += 1;
            // The action is the last one when the list is empty or when the 1-based index equals
            // the list size.
            boolean isLastAction = CommonUtils.isEmpty(sportsActions)
                    || WorkoutState.getInstance().actionIndex == sportsActions.size();
            if (isLastAction) {
                // 课程结束
                EventBus.post("CLOSE_WINDOW");
                // The end-of-course music event is posted only when the music preference is on.
                if (PrefsHelper.getInstance().getBoolean("MusicStatic", true)) {
                    EventBus.post(new IntValue(2));
                }
                presenter.onDestroy();
                workoutActivity.navigateTo(WorkoutState.getInstance().getFragmentClass(6), true);
            } else if (action.getRest() == 0) {
                // 不需要 Get ready
                advanceAction();
            } else {
                // 进入 Get ready
                WorkoutState.getInstance().restSeconds = action.getRest();
                if (CommonUtils.isNotEmpty(sportsActions)) {
                    // Because actionIndex is 1-based, get(actionIndex) is the following action. It
                    // is stored as pendingAction for the rest screen at class 4.
                    SportsAction nextAction = sportsActions.get(WorkoutState.getInstance().actionIndex);
                    WorkoutState.getInstance().pendingAction = nextAction;
                }
                workoutActivity.navigateTo(
                        WorkoutState.getInstance().getFragmentClass(4), true);
            }
        }
        // The progress line is redrawn on every tick, including ticks that navigate away.
        WorkoutViewUtils.updateProgressLine(mProgressLine,
                WorkoutState.getInstance().actionIndex, WorkoutState.getInstance().elapsedSeconds, action.getTime());
    }

    @Override
    public void speak(String words) {
        FitnessApplication.getInstance().speak(words);
    }


    /**
     * Handles back only when this is the only visible fragment; otherwise it returns false and
     * leaves the press to the caller.
     */
    @Override
    public boolean onBackPressed() {
        boolean isConsumed = false;
        if (((WorkoutMainActivity) getActivity()).countVisibleFragments() == 1) {
            // With an upcoming reminder, the dialog's header includes that reminder's text;
            // otherwise the one-button text is used.
            if (ReminderClasses.isLatestReminderUpcoming()) {
                String text = DisplayUtils.getFormattedString(R.string.workout_back_dialog_two_btn,
                        ReminderClasses.getLatestReminderText());
                backDialog.setAboveText(text);
            } else {
                backDialog.setAboveText(FitnessApplication.getInstance()
                        .getString(R.string.workout_back_dialog_one_btn));
            }
            backDialog.setContent(FitnessApplication.getInstance()
                    .getString(R.string.workout_back_dialog_content));
            // The dialog is shown on every press, but the flag makes sure only the first press
            // schedules a dismiss.
            backDialog.showDialog(getFragmentManager());
            isConsumed = true;
            // The delay runs on the io scheduler, and the result comes back on the main thread,
            // where the dialog is touched.
            if (!backDialogShowing) {
                backDialogShowing = true;
                // dismiss the back dialog automatically after three seconds
                Disposable disposable = Observable.just("")
                        .delay(3000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            backDialogShowing = false;
                            if (backDialog != null && backDialog.isAdded()) {
                                backDialog.dismiss();
                            }
                        });
                disposables.add(disposable);
            }
        }
        return isConsumed;
    }

    /**
     * Saves the session as an unfinished CourseRecord, then clears the held actions, resets
     * WorkoutState and closes the activity. Every WorkoutState value is read before reset() is
     * called.
     */
    final void finishWorkout() {
        FitnessApplication.setWorkoutRunning(true);
        Logger.logWarn("workoutmain", "" + FitnessApplication.isWorkoutRunning());
        EventBus.post("PARTICIPATE_COURSE");

        CourseRecord record = WorkoutState.getInstance().currentRecord;
        // timeSpent is in seconds; multiplying by 1000L gives milliseconds as a long, so a large
        // value cannot overflow int.
        record.setTime(WorkoutState.getInstance().timeSpent * 1000L);

        // The division is done in double, so courseCalories / courseTime is not truncated. With
        // courseCalories 3, courseTime 4 and timeSpent 100, the result is 75.0. A courseTime of 0
        // gives Infinity or NaN instead of throwing.
        double calories = (double) WorkoutState.getInstance().courseCalories
                / WorkoutState.getInstance().courseTime * WorkoutState.getInstance().timeSpent;
        // burnedCalories rounds up, while the record below truncates. 74.2 gives 75 here and 74 in
        // the record.
        WorkoutState.getInstance().burnedCalories = (int) Math.ceil(calories);
        Logger.logWarn("WorkoutComplete -- calculateCalories", "Calories == " + calories);
        record.setCalories((int) calories);

        record.setFinish(false);
        record.setCourseType(record.getCourseType());
        WorkoutState.getInstance().currentRecord = record;
        // save record to database
        CourseRecords.saveCourseRecord(record);
        CourseActionHolder.getInstance().clearActions();
        WorkoutState.getInstance().reset();
        getActivity().finish();
    }

    /**
     * Pauses audio and the presenter. With showPause the pause screen opens, but only once until a
     * restart event clears restarting; without it, step is set to 5.
     */
    private void stopWorkout(boolean showPause) {
        if (PrefsHelper.getInstance().getBoolean("MusicStatic", true)) {
            EventBus.post(new IntValue(0));
        }
        FitnessApplication.getInstance().stopSpeaking();
        presenter.onDestroy();
        if (showPause) {
            // A repeat pause request still stops music and speech, but does not open a second
            // pause screen.
            if (restarting) {
                return;
            }
            restarting = true;
            workoutActivity.navigateTo(WorkoutState.getInstance().getFragmentClass(5), true);
        } else {
            // Without the pause screen, step 5 is recorded. A later "SHOW_PAUSE" event only acts while
            // step is 5.
            WorkoutState.getInstance().step = 5;
        }
    }

    /**
     * fromStart true resets elapsedSeconds and announces the action; false calls startProgress and
     * keeps the elapsed count. Any exception, such as an index outside the list or a null list,
     * clears the actions, resets the state and closes the activity.
     */
    private void startAction(boolean fromStart) {
        try {
            action = sportsActions.get(WorkoutState.getInstance().actionIndex - 1);
            Logger.logWarn(tag, action.toString());
            if (fromStart) {
                WorkoutState.getInstance().elapsedSeconds = 0;
                presenter.speakAction(action, sportsActions.size());
            } else {
                startProgress();
            }
            presenter.startTotalTimer();
            // isTimed and the duration are set here, after fromStart is handled, and they are used
            // by the later ticks.
            isTimed = CommonUtils.isNotBlank(action.getUnit());
            // A zero duration counts as one second, as in computeProgressWeights.
            if (isTimed || action.getDuration() == 0) {
                action.setDuration(1000);
            }
            WorkoutState.getInstance().currentAction = action;
            // A new frame animation is loaded on every call. restartAnimation calls start()
            // without a null check, so it relies on this field being set.
            animation = FrameDrawableLoader.loadFrames(action);
            mActionAnimIv.setImageDrawable(animation);
            restartAnimation();
            // set action name
            WorkoutViewUtils.setActionName(mActionTitleTv, action.getActionId());

            // set count text
            WorkoutViewUtils.setActionCountQuoted(mWorkoutProgressTv,
                    1, action.getTime(), isTimed);

            // set action count view
            WorkoutViewUtils.setActionCountText(mActionCountTv,
                    WorkoutState.getInstance().actionIndex, sportsActions.size());

            // set progress line view
            WorkoutViewUtils.updateProgressLine(mProgressLine,
                    WorkoutState.getInstance().actionIndex, WorkoutState.getInstance().elapsedSeconds,
                    action.getTime());

            // update btn
            WorkoutViewUtils.updateSwitchButtons(mLastView, mNextView,
                    WorkoutState.getInstance().actionIndex, sportsActions.size());

            // update music icon
            WorkoutViewUtils.updateMusicIcon(mMusicSwitchIv);

            // The banner is attached only when the activity reports it ready; otherwise the
            // TYPE_SHOW_BANNER event attaches it later.
            if (((WorkoutMainActivity) getActivity()).isBannerReady()) {
                ((WorkoutMainActivity) getActivity()).showPrimaryBanner(mBannerLayout);
            }
        } catch (Exception e) {
            CourseActionHolder.getInstance().clearActions();
            WorkoutState.getInstance().reset();
            getActivity().finish();
        }
    }

    /**
     * Stopping first makes a running AnimationDrawable replay from its first frame, since start()
     * on a running drawable does nothing.
     */
    private void restartAnimation() {
        if (CommonUtils.isNotNull(animation) && animation.isRunning()) {
            animation.stop();
        }
        animation.start();
    }

    /**
     * Moves to the next action and starts it from zero. The index is capped at actionTotal, so on
     * the last action that action restarts.
     */
    private void advanceAction() {
        presenter.stopActionTimer();
        WorkoutState state = WorkoutState.getInstance();
        if (state.actionIndex < state.actionTotal) {
            state.actionIndex += 1;
        }
        startAction(true);
        // this is the last one
        if (WorkoutState.getInstance().actionIndex == WorkoutState.getInstance().actionTotal) {
            WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
            if (AdsConfig.shouldShow(FitnessApplication.config.completeFrequency)) {
                if (activity.completeInterstitialAd != null && !activity.completeInterstitialAd.isLoaded()) {
                    activity.completeInterstitialAd.load(null);
                }
            }
        }
    }

    /**
     * Restores the running step, resumes music if the preference is on, and continues the current
     * action from its elapsed seconds.
     */
    private void resumeCurrentAction() {
        WorkoutState.getInstance().step = isTimed ? 2 : 3;
        if (PrefsHelper.getInstance().getBoolean("MusicStatic", true)) {
            EventBus.post(new IntValue(1));
        }
        startAction(false);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }
}
