/*
 * Shows the result screen after a workout session, reading the session totals from the shared
 * WorkoutState singleton into the stat labels and a share card, then animating a running figure or
 * first showing a week dialog on every seventh course day. A ReminderPresenter drives it through
 * the TrainModel callbacks: showSummary stores the summary figures, asks the presenter to award
 * experience and schedules a screenshot of the share card, while showExperience and
 * showReminderTime refresh the labels. Closing by back or by the close button saves the reminder,
 * opens TrainRecordingActivity, clears the shared session state and finishes the host activity.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ads.InterstitialAdsManager;
import booty.butt.workout.female.fitness.base.BaseActivity;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;
import booty.butt.workout.female.fitness.base.BaseWorkoutFragment;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.ui.health.widget.AddWeightDiaLog;
import booty.butt.workout.female.fitness.ui.main.entity.Range;
import booty.butt.workout.female.fitness.ui.share.ShareCard;
import booty.butt.workout.female.fitness.ui.workout.TrainRecordingActivity;
import booty.butt.workout.female.fitness.ui.workout.WorkoutMainActivity;
import booty.butt.workout.female.fitness.ui.workout.contract.TrainContract;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.ui.workout.presenter.ReminderPresenter;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutStatsBuilder;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutViewUtils;
import booty.butt.workout.female.fitness.ui.workout.widget.WonderfulDialog;
import booty.butt.workout.female.fitness.util.AnimationUtil;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.RxUtils;
import booty.butt.workout.female.fitness.util.ScreenshotSaver;
import booty.butt.workout.female.fitness.util.TimeUtil;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;
import booty.butt.workout.female.fitness.util.analytics.BaseTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements the back-handler interface so that the back key runs the same close path as the close
 * button instead of simply popping the fragment.
 */
public class WorkoutCompleteFragment extends BaseWorkoutFragment implements InterstitialAdsManager.InterstitialListener,
        BaseDialogFragment.DismissListener, TrainContract.TrainModel, com.github.ikidou.fragmentBackHandler.FragmentBackHandler {
    /**
     * A new bottom sheet is built on each share click and kept here, so it holds only the most
     * recent one.
     */
    BottomSheetDialog shareDialog;
    @BindView(R.id.complete_motion_woman)
    ImageView mCompleteMotionWoman;
    @BindView(R.id.complete_type_tet)
    TextView mCompleteTypeTet;
    @BindView(R.id.complete_day_tet)
    TextView mCompleteDayTet;
    @BindView(R.id.txt_time)
    TextView mCompleteTimeTv;
    @BindView(R.id.txt_group)
    TextView mCompleteGroupTv;
    @BindView(R.id.txt_kcal)
    TextView mCompleteKcalTv;
    @BindView(R.id.share_card)
    ShareCard mShareCard;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.ivLight)
    RadioButton mIvLight;
    @BindView(R.id.ivModerate)
    RadioButton mIvModerate;
    @BindView(R.id.ivHard)
    RadioButton mIvHard;
    @BindView(R.id.complete_reminder_switch)
    SwitchCompat mCompleteReminderSwitch;
    @BindView(R.id.reminder_layout)
    RelativeLayout mReminderLayout;
    @BindView(R.id.reminder_time)
    TextView mReminderTime;
    /**
     * Stays 0 when the summary's total is empty or null; otherwise it holds the parsed value.
     */
    private int totalDays = 0;
    /**
     * Copied from summary.isTodayFirst and passed on in the close intent only when the course's
     * last day has been finished.
     */
    private boolean startWithAnimation;
    /**
     * The 3-second linear 0 to 1 animator; playRunAnimation cancels a running one before it
     * replaces it, because both the interstitial close and the week dialog dismissal can start it
     * again.
     */
    private ValueAnimator countAnimator;
    /**
     * The one-second screenshot timer; it is disposed in onDestroyView so the capture cannot run
     * after the views are gone.
     */
    private Disposable subscription;
    /**
     * Holds "0" until showSummary copies the burned calories in, so an earlier refreshStats call
     * shows 0.
     */
    private String kcal = "0";
    private String actionName = "";
    private int finishedDays = 0;
    private int planDays = 0;
    private int experience = 0;
    private int totalExperience = 0;
    /**
     * Set once the weight dialog reports success over the event bus.
     */
    private boolean weightUpdated = false;
    /**
     * Null until a feel button is tapped; onDestroyView sends it to analytics only when it is
     * non-empty.
     */
    private String difficulty;

    /**
     * Cancels and detaches any running view animation, so when a new feel button is chosen only
     * that button keeps pulsing.
     */
    private static void clearAnimation(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
            view.setAnimation(null);
        }
    }

    /**
     * Reads everything from WorkoutState and needs currentCourse to be set; initListeners calls it
     * only in its non-null branch, and showSummary and showExperience call it again after kcal or
     * the presenter data change.
     */
    private void refreshStats() {
        mCompleteTimeTv.setText(TimeUtil.formatDuration(WorkoutState.getInstance().timeSpent));
        mCompleteGroupTv.setText(String.valueOf(WorkoutState.getInstance().finishedActions));
        mCompleteKcalTv.setText(kcal);

        // 更新当前课程锻炼完成度
        int courseNameId = WorkoutState.getInstance().currentCourse.getCourseType();
        mCompleteTypeTet.setText(SportsCourses.getCourseName(courseNameId));
        String completionProgressText = WorkoutStatsBuilder
                .getCompletionProgressText(WorkoutState.getInstance().currentCourse.getCourseId());
        mCompleteDayTet.setText(completionProgressText);
        // The share title shows the course id plus one, so course id 0 appears as day 1.
        mShareCard.mShareTitleTv.setText(DisplayUtils.getFormattedString(R.string.share_card_title,
                String.valueOf(WorkoutState.getInstance().currentCourse.getCourseId() + 1)));
        mShareCard.mShareTimeTv.setText(TimeUtil.formatDuration(WorkoutState.getInstance().timeSpent));
        mShareCard.mShareKcalTv.setText(DisplayUtils.getFormattedString(R.string.share_unit_kcal, kcal));
    }

    /**
     * Scales the figure from 1.4 down to 1.0 over 3000 ms while the run_woman frame drawable
     * plays, and drives WorkoutCompleteAnimListener from a separate 0 to 1 animator of the same
     * length.
     */
    private void playRunAnimation() {
        if (countAnimator != null && countAnimator.isRunning()) {
            countAnimator.cancel();
        }

        ObjectAnimator animation1 = ObjectAnimator.ofFloat(mCompleteMotionWoman, "scaleX", 1.4f, 1.0f);
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(mCompleteMotionWoman, "scaleY", 1.4f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(3000);
        animSet.play(animation1).with(animation2);
        animSet.start();
        // A fresh animator is created on every call; only the scale set is left to finish on its
        // own.
        countAnimator = ValueAnimator.ofFloat(0f, 1.0f);

        mCompleteMotionWoman.setImageResource(R.drawable.run_woman);
        // The cast needs run_woman to inflate as an AnimationDrawable; any other drawable type
        // would throw ClassCastException here.
        AnimationDrawable img = (AnimationDrawable) mCompleteMotionWoman.getDrawable();
        img.start();

        countAnimator.addUpdateListener(new WorkoutCompleteAnimListener(this));
        countAnimator.setInterpolator(new LinearInterpolator());
        countAnimator.setDuration(3000);
        countAnimator.start();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_workout_complete;
    }

    @Override
    protected final void initViews() {
        super.initViews();
    }

    /**
     * Runs the completion setup: restores the status bar, shows ads, speaks the completion phrase,
     * then either fills the screen or leaves when no course is set.
     */
    @Override
    protected final void initListeners() {
        // Leave fullscreen
        BaseActivity activity = (WorkoutMainActivity) getActivity();
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Clears only the fullscreen bit and keeps every other window flag.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attributes);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ((WorkoutMainActivity) getActivity()).showSystemUi();
        ((WorkoutMainActivity) getActivity()).setStatusBarStyle(false);

        // 广告
        WorkoutMainActivity adActivity = (WorkoutMainActivity) getActivity();
        // The listener is registered before show so that the interstitial's callbacks, onClosed
        // among them, reach this fragment.
        if (adActivity.completeInterstitialAd != null && adActivity.completeInterstitialAd.isLoaded()) {
            adActivity.completeInterstitialAd.setListener(this);
            adActivity.completeInterstitialAd.show();
        }
        // Moves the banner into this screen by emptying the activity's other banner containers and
        // showing it in this fragment's layout.
        if (((WorkoutMainActivity) getActivity()).isBannerReady()) {
            WorkoutMainActivity bannerActivity = (WorkoutMainActivity) getActivity();
            if (bannerActivity.primaryBannerLayout != null) {
                bannerActivity.primaryBannerLayout.removeAllViews();
            }
            if (bannerActivity.secondaryBannerLayout != null) {
                bannerActivity.secondaryBannerLayout.removeAllViews();
            }
            bannerActivity.fallbackBannerLayout = mBannerLayout;
            bannerActivity.fallbackBannerLayout.setVisibility(View.VISIBLE);
            bannerActivity.bannerAd.show(bannerActivity.fallbackBannerLayout);
        }
        String tts = getResources().getString(R.string.tts_workout_complete);
        FitnessApplication.getInstance().speak(tts);

        // Without a current course none of the stats can be read, so the session is cleared and
        // the activity ends.
        if (WorkoutState.getInstance().currentCourse == null) {
            // No current course: reset the session and leave
            CourseActionHolder.getInstance().clearActions();
            WorkoutState.getInstance().reset();
            getActivity().finish();
        } else {
            refreshStats();

            // Every 7th day show the week completion dialog
            int day = WorkoutState.getInstance().currentCourse.getCourseId() + 1;
            // Only whole weeks open the dialog, and the animation then waits for onDismissed; any
            // other day plays it at once.
            if (day % 7 == 0) {
                int weekNum = day / 7;

                int den = 4;
                if (weekNum > 1 && den % weekNum == 0) {
                    int factor = den / weekNum;
                    weekNum = weekNum / factor;
                    den = den / factor;
                }
                String completion = String.valueOf(weekNum).concat("/").concat(String.valueOf(den));
                if (weekNum == den) {
                    completion = getString(R.string.common_all);
                }
                WonderfulDialog dialog = new WonderfulDialog();
                dialog.content = getString(R.string.wonderful_content, completion);
                dialog.dismissListener = this;
                dialog.showDialog(getFragmentManager());
            } else {
                playRunAnimation();
            }
            // A nonzero reminder state checks the switch, which isReminderSwitchOn reports, and
            // takes the current time as the reminder time.
            if (((TrainContract.TrainPresenter) presenter).checkReminderState() != 0) {
                mCompleteReminderSwitch.setChecked(true);
                ((TrainContract.TrainPresenter) presenter).captureReminderTime();
            }
        }
    }

    /**
     * Any exception from the base loading resets the session and closes the activity rather than
     * leaving a half-filled screen.
     */
    @Override
    protected final void loadData() {
        try {
            super.loadData();
        } catch (Exception e) {
            // Loading failed: reset the session and leave
            CourseActionHolder.getInstance().clearActions();
            WorkoutState.getInstance().reset();
            getActivity().finish();
        }
    }

    @Override
    public final boolean onBackPressed() {
        onClose();
        // Returning true tells the back handler that the press has been consumed.
        return true;
    }

    @Override
    public final boolean isReminderSwitchOn() {
        return mCompleteReminderSwitch.isChecked();
    }

    @OnClick(R.id.complete_current_layout)
    public void onClickCurrentLayout() {
        // Its result comes back as the "UPDATE_WEIGHT_DIALOG" bus event handled in onReceive.
        AddWeightDiaLog fragment = new AddWeightDiaLog();
        fragment.show(getFragmentManager(), "");
        AppsFlyerTracker.getInstance().trackEvent("CLICK_COMPLETE_WEIGHT");
    }

    @OnClick(R.id.top_btn_share)
    public void onClickShare() {
        // Each of the three share icons gets its own listener that holds this fragment.
        shareDialog = new BottomSheetDialog(getActivity());
        View inflate = View.inflate(getActivity(), R.layout.share_bottom_dialog, null);
        inflate.findViewById(R.id.iv_success_facebook).setOnClickListener(new FacebookShareListener(this));
        inflate.findViewById(R.id.ic_success_inc).setOnClickListener(new InstagramShareListener(this));
        inflate.findViewById(R.id.ic_success_twitter).setOnClickListener(new TwitterShareListener(this));
        shareDialog.setContentView(inflate);
        shareDialog.show();
    }

    @OnClick(R.id.top_btn_close)
    public void onClose() {
        ((TrainContract.TrainPresenter) presenter).saveReminder();

        // The course figures are read before WorkoutState is reset at the end of this method.
        int courseType = WorkoutState.getInstance().currentCourse.getCourseType();
        int maxContinuousDays = SportsCourses.getContinuousDays(courseType);
        int courseIndex = WorkoutState.getInstance().currentCourse.getCourseId();

        Intent intent = new Intent(getActivity(), TrainRecordingActivity.class);
        // Only the course's last day adds the extras: with 30 continuous days and course id 29, 29
        // + 1 equals 30, so the health page and completed-course range are requested.
        if (maxContinuousDays == (courseIndex + 1)) {
            intent.putExtra("START_WITH_ANIMATION", startWithAnimation);
            Range rangeValue = new Range();
            rangeValue.end = maxContinuousDays;
            // The range's start carries the course type, and its end carries the day count.
            rangeValue.start = courseType;
            intent.putExtra("GO_HEALTH_PAGE", true);
            intent.putExtra("COMPLETE_COURSE", rangeValue);
        }

        intent.putExtra("EXTRA_IS_TOP", false);
        startActivity(intent);
        // The next activity is started before the shared state is cleared and this activity
        // finishes.
        CourseActionHolder.getInstance().clearActions();
        WorkoutState.getInstance().reset();
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the pending screenshot timer before the difficulty choice is sent to analytics.
        RxUtils.dispose(subscription);
        if (!TextUtils.isEmpty(difficulty)) {
            Map<String, Object> map = new HashMap<>();
            map.put("USER_CLICK_DIFFICULTY", difficulty);
            BaseTracker.track("select_difficulty", map);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * An Otto subscriber that receives every String posted on the bus; only the weight-dialog key
     * has any effect.
     */
    @Subscribe
    public void onReceive(String key) {
        if (TextUtils.equals(key, "UPDATE_WEIGHT_DIALOG")) {
            weightUpdated = true;
            Toast.makeText(getContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Speech stops and both refresh events are posted on every stop, not only when the screen
        // closes.
        FitnessApplication.getInstance().stopSpeaking();
        EventBus.post("WEEK_PLAN_CHANGE");
        EventBus.post("PARTICIPATE_COURSE");
    }

    @OnClick({R.id.ivLight, R.id.ivModerate, R.id.ivHard})
    public void onViewClicked(View view) {
        // All three buttons are cleared first, so the chosen one is the only one pulsing.
        clearAnimation(mIvLight);
        clearAnimation(mIvModerate);
        clearAnimation(mIvHard);
        switch (view.getId()) {
            case R.id.ivLight:
                difficulty = getString(R.string.workout_feel_light);
                mIvLight.startAnimation(AnimationUtil.createPulse());
                break;
            case R.id.ivModerate:
                difficulty = getString(R.string.workout_feel_moderate);
                mIvModerate.startAnimation(AnimationUtil.createPulse());
                break;
            case R.id.ivHard:
                difficulty = getString(R.string.workout_feel_hard);
                mIvHard.startAnimation(AnimationUtil.createPulse());
                break;
            // Other view ids leave difficulty as it was.
            default:
                break;
        }
    }

    @Override
    protected final MvpContract.PresenterContract createPresenter() {
        return new ReminderPresenter();
    }

    @Override
    public final void onLoaded() {

    }

    @Override
    public final void showExperience(int exp) {
        experience = exp;
        // experience keeps the latest value, while totalExperience adds up every value received.
        totalExperience += exp;
        refreshStats();
    }

    /**
     * Pads each part to two digits; hour 7 and minute 5 show as "07:05".
     */
    @Override
    public final void showReminderTime(int hour, int minute) {
        String strHour = String.valueOf(hour);
        String strMinute = String.valueOf(minute);
        if (strHour.length() < 2) {
            strHour = "0".concat(strHour);
        }
        if (strMinute.length() < 2) {
            strMinute = "0".concat(strMinute);
        }
        mReminderTime.setText(strHour.concat(":").concat(strMinute));
    }

    @Override
    public final void showSummary(TrainingSummary summary) {
        // A null summary leaves every field and label as it was.
        if (summary == null) {
            return;
        }
        this.startWithAnimation = summary.isTodayFirst;

        String s = summary.totalDays;
        // Empty or null totals leave totalDays at 0. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(s)) {
            totalDays = Integer.parseInt(s);
        }
        // Reads true by default and then writes false, so USER_CLICK_FIRST is true only on the
        // first completion screen ever shown.
        boolean isClick = PrefsHelper.getInstance().getBoolean("FIRST_START_WORKOUT_COMPLETE", true);
        if (isClick)
            PrefsHelper.getInstance().putBoolean("FIRST_START_WORKOUT_COMPLETE", false);
        int courseType = WorkoutState.getInstance().currentCourse.getCourseType();
        int courseId = WorkoutState.getInstance().currentCourse.getCourseId();
        Map<String, Object> map = new HashMap<>();
        map.put("COURSE_TYPE", courseType);
        map.put("COURSE_NAME", SportsCourses.getCourseName(courseType));
        map.put("COURSE_ID", courseId);
        map.put("USER_CLICK_FIRST", isClick);
        BaseTracker.track("page_complete", map);
        // Set kcal
        kcal = String.valueOf(WorkoutState.getInstance().burnedCalories);

        // Set the days finished this week
        finishedDays = WorkoutViewUtils.countFinished(summary.courseRecords);

        actionName = WorkoutState.getInstance().currentAction.getName();
        // Run after kcal is set, so the labels show the burned calories instead of "0".
        refreshStats();
        WorkoutState.getInstance().continuousDays = Integer.valueOf(summary.continuousDays);
        // weekGoalReached marks a week whose finished days reach the plan's days (the week bonus).
        planDays = summary.weekDays;
        WorkoutState.getInstance().weekGoalReached = (finishedDays == planDays);
        ((TrainContract.TrainPresenter) presenter).awardExperience();
        // Waits one second so the share card has been laid out and filled before ScreenshotSaver
        // captures it on the main thread.
        subscription = Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object aLong) throws Exception {
                        ScreenshotSaver.save(WorkoutCompleteFragment.this.mShareCard);
                    }
                });
        Logger.log(tag, summary);
    }

    /**
     * Restarts the run animation after this callback, as onDismissed does for the week dialog.
     */
    @Override
    public final void onClosed() {
        playRunAnimation();
    }

    @Override
    public final void setVisibility(int visibility) {
        // Only the reminder row is shown or hidden; the rest of the screen keeps its visibility.
        mReminderLayout.setVisibility(visibility);
    }

    @Override
    public final void onFailed() {

    }

    @Override
    public final void onImpression() {

    }

    @Override
    public final Context getViewContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    /**
     * Called by the week dialog, which registers this fragment as its dismiss listener, so the run
     * animation starts once the dialog closes.
     */
    @Override
    public final void onDismissed() {
        playRunAnimation();
    }

}
