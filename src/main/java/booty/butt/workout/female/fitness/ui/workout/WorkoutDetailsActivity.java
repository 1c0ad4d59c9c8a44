/*
 * Shows one course's list of actions before a workout and starts the workout from it. initViews
 * reads the course from the CourseActionHolder singleton and fills the action list, either every
 * stored action (text-image mode) or the presenter's list for the course. initListeners then
 * builds the list view, banner and pulsing start button from that state, so it depends on
 * initViews having run first. Tapping an action puts the list in CourseActionHolder and opens
 * ActionDetailsActivity. The start button saves the course, publishes it to WorkoutState and opens
 * WorkoutMainActivity, while back opens a WorkoutBackWindow whose listener is a
 * WorkoutDetailsClickListener.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ads.BannerAdsManager;
import booty.butt.workout.female.fitness.base.BaseMvpActivity;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.base.navigation.ActivityNavigator;
import booty.butt.workout.female.fitness.base.recyclerview.listener.RecyclerClickListener;
import booty.butt.workout.female.fitness.data.dao.SportsActions;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.data.network.util.AdsConfig;
import booty.butt.workout.female.fitness.ui.ActionPositionExtras;
import booty.butt.workout.female.fitness.ui.workout.contract.ActionContract;
import booty.butt.workout.female.fitness.ui.workout.adapter.WorkoutActionAdapter;
import booty.butt.workout.female.fitness.ui.workout.presenter.CoursePresenter;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutStatsBuilder;
import booty.butt.workout.female.fitness.ui.workout.widget.WorkoutBackWindow;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.analytics.BaseTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkoutDetailsActivity extends BaseMvpActivity implements ActionContract.ActionModel {
    @BindView(R.id.recycler_action)
    RecyclerView mActionRecycler;
    @BindView(R.id.training_program_title)
    TextView mTitle;
    @BindView(R.id.training_program_back)
    ImageView mBack;
    @BindView(R.id.button_start)
    FrameLayout mStartView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    private WorkoutActionAdapter actionAdapter;

    /**
     * Created in initListeners and reused by every onBackPressed call.
     */
    private WorkoutBackWindow exitDialog;
    /**
     * Taken from CourseActionHolder in initViews; when it is null the activity finishes and all
     * course-dependent setup is skipped.
     */
    private SportsCourse course;
    /**
     * Either every stored action or the presenter's list for course; handed to CourseActionHolder
     * on a row tap or on start.
     */
    private List<SportsAction> actions;
    private LinearLayoutManager layoutManager;
    /**
     * Intent extra that is only sent to analytics when start is pressed; null when the extra is
     * absent.
     */
    private String startType;
    private boolean isFirstEntry;
    /**
     * When true the list shows all stored actions and the start button is hidden.
     */
    private boolean isTextImage;
    /**
     * Endless scale animation on the start button, built at the end of initListeners.
     */
    private AnimatorSet pulse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workout_details;
    }

    /**
     * Registered as an item-touch listener on the list; position is the tapped row and goes to
     * ActionDetailsActivity inside ActionPositionExtras.
     */
    RecyclerClickListener actionClickListener = new RecyclerClickListener() {
        @Override
        public void onItemClick(int position) {
            // Example: with an accepted tap stored at 1000 ms, a tap at 1300 ms is ignored, while
            // one at 1450 ms is accepted and becomes the new stored time.
            long now = System.currentTimeMillis();
            // The throttle time is the shared CommonUtils.timestamp, so a tap anywhere else
            // that updates it also blocks taps here. A stored time later than now (clock moved
            // back) counts as not fast and is overwritten.
            boolean fastClick;
            // taps within 400 ms of the last accepted one are ignored
            if (CommonUtils.timestamp < now && now - CommonUtils.timestamp < 400L) {
                fastClick = true;
            } else {
                CommonUtils.timestamp = now;
                fastClick = false;
            }
            if (!fastClick) {
                // The shared holder gets this screen's list before the detail screen opens.
                CourseActionHolder.getInstance().replaceActions(actions);
                ActivityNavigator.navigateTo(WorkoutDetailsActivity.this, ActionDetailsActivity.class, new ActionPositionExtras(position));
            }
        }
    };

    @Override
    protected void initViews() {
        super.initViews();
        // Holds the enter transition until initListeners has filled the views;
        // supportStartPostponedEnterTransition at its end releases it.
        supportPostponeEnterTransition();
        // Without an intent the defaults stay: startType null and both flags false.
        if (CommonUtils.isNotNull(getIntent())) {
            startType = getIntent().getStringExtra("EXTRA_WORKOUT_DETAILS_START_TYPE");
            isFirstEntry = getIntent().getBooleanExtra("EXTRA_IS_FIRST", false);
            isTextImage = getIntent().getBooleanExtra("EXTRA_IS_TEXT_IMAGE", false);
        }
        course = CourseActionHolder.getInstance().course;
        if (CommonUtils.isNotNull(course)) {
            Logger.logWarn(tag, course.toString());
            // Course calories and time go into the shared WorkoutState; the time is cast to int.
            WorkoutState.getInstance().courseCalories = course.getCalories();
            WorkoutState.getInstance().courseTime = (int) course.getCourseTime();

            if (isTextImage) actions = SportsActions.getSportsActionDao().loadAll();
            else actions = ((ActionContract.ActionPresenter) presenter).getActions(course);

            // Reads true only until the next line stores false, so the page event reports
            // USER_CLICK_FIRST as true only once while the stored flag is kept.
            boolean firstStart = PrefsHelper.getInstance().getBoolean("FIRST_START_WORKOUT_DETAILS", true);
            if (firstStart) {
                PrefsHelper.getInstance().putBoolean("FIRST_START_WORKOUT_DETAILS", false);
            }

            int courseType = course.getCourseType();
            int courseId = course.getCourseId();
            Map<String, Object> params = new HashMap<>();
            params.put("COURSE_TYPE", courseType);
            params.put("COURSE_NAME", SportsCourses.getCourseName(courseType));
            params.put("COURSE_ID", courseId);
            params.put("USER_CLICK_FIRST", firstStart);
            BaseTracker.track("page_coursedetail", params);
        } else finish();
    }

    @Override
    protected void initListeners() {
        setStatusBarStyle(false);
        exitDialog = new WorkoutBackWindow();
        exitDialog.listener = new WorkoutDetailsClickListener(this);

        // When course is null only the dialog and the pulse below are set up.
        if (CommonUtils.isNotNull(course)) {
            mTitle.setText(WorkoutStatsBuilder.getCompletionProgressText(course.getCourseId()));
            layoutManager = new LinearLayoutManager(FitnessApplication.getInstance());
            mActionRecycler.setLayoutManager(layoutManager);
            actionAdapter = new WorkoutActionAdapter(this);
            mActionRecycler.setItemAnimator(new DefaultItemAnimator());
            mActionRecycler.addOnItemTouchListener(actionClickListener);
            if (isTextImage) {
                mStartView.setVisibility(View.GONE);
            }
            // A null or empty list leaves the adapter without data, so the list shows no rows.
            if (CommonUtils.isNotEmpty(actions)) {
                actionAdapter.setData(actions);
            }
            mActionRecycler.setAdapter(actionAdapter);

            // The banner is requested only when the configured detail-screen frequency allows it;
            // on failure its layout is hidden.
            if (AdsConfig.shouldShow(FitnessApplication.config.bannerTrainDetailsFrequency)) {
                bannerAd = new BannerAdsManager(this, getResources().getStringArray(R.array.all_banner));
                bannerAd.load(new BannerAdsManager.BannerListener() {
                    @Override
                    public void onLoaded() {
                        mBannerLayout.setVisibility(View.VISIBLE);
                        bannerAd.show(mBannerLayout);

                        // Posted so the banner's height is read after layout; the list and start
                        // button get that much bottom padding so the banner does not cover them.
                        mBannerLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mActionRecycler.setPadding(0, 0, 0, mBannerLayout.getHeight());
                                mStartView.setPadding(0, 0, 0, mBannerLayout.getHeight());
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        mBannerLayout.setVisibility(View.GONE);
                    }
                });
            }
        }

        // 600 ms doubled gives 1200 ms per pass; REVERSE with repeat count -1 scales the button
        // 1.0 to 1.3 and back without end, X and Y together.
        int flAnimatorDelay = 600;
        pulse = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mStartView, "scaleX", new float[]{1.0f, 1.3f});
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(-1);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mStartView, "scaleY", new float[]{1.0f, 1.3f});
        objectAnimator2.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator2.setRepeatCount(-1);
        pulse.setDuration((long) (flAnimatorDelay * 2));
        pulse.play(objectAnimator).with(objectAnimator2);
        pulse.start();
        supportStartPostponedEnterTransition();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Logs the start click, saves the course through the presenter, hands the course and list to
     * WorkoutState and CourseActionHolder, then opens the workout screen and closes this one.
     */
    @OnClick(R.id.button_start)
    public void gotoWorkout() {
        // Same once-only pattern as the page flag, under a separate key for the start click.
        boolean firstClickGo = PrefsHelper.getInstance().getBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", true);
        if (firstClickGo) {
            PrefsHelper.getInstance().putBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", false);
        }
        int courseType = course.getCourseType();
        int courseId = course.getCourseId();
        Map<String, Object> params = new HashMap<>();
        params.put("COURSE_TYPE", courseType);
        params.put("COURSE_NAME", SportsCourses.getCourseName(courseType));
        params.put("COURSE_ID", courseId);
        params.put("USER_CLICK_WORKOUT_DETAILS_START", startType);
        params.put("USER_CLICK_FIRST", firstClickGo);
        BaseTracker.track("click_coursedetail_start", params);
        ((ActionContract.ActionPresenter) presenter).saveCourse(course);
        CourseActionHolder.getInstance().replaceActions(actions);
        WorkoutState.getInstance().currentCourse = course;
        ActivityNavigator.navigateTo(this, WorkoutMainActivity.class, null);
        finish();
        // Clearing the held course means a later launch of this screen with no new course set
        // finishes at once in initViews.
        CourseActionHolder.getInstance().course = null;
    }

    @Override
    protected MvpContract.PresenterContract createPresenter() {
        return new CoursePresenter();
    }

    /**
     * Does not close the screen itself; the dialog shows a two-button text naming the next
     * reminder when one is upcoming, otherwise a one-button text.
     */
    @Override
    public void onBackPressed() {
        if (ReminderClasses.isLatestReminderUpcoming()) {
            String backText = DisplayUtils.getFormattedString(R.string.workout_back_dialog_two_btn, ReminderClasses.getLatestReminderText());
            exitDialog.setAboveText(backText);
        } else
            exitDialog.setAboveText(FitnessApplication.getInstance().getString(R.string.workout_back_dialog_one_btn));
        exitDialog.setContent(FitnessApplication.getInstance().getString(R.string.workout_back_dialog_content));
        exitDialog.showDialog(getSupportFragmentManager());
    }

    @OnClick(R.id.training_program_back)
    public void onClose() {
        onBackPressed();
    }

    private BannerAdsManager bannerAd;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pulse repeats forever, so it is stopped here or it would keep this screen alive.
        pulse.cancel();
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * A FinishEvent posted on the Otto bus closes this screen.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Package-private, callable from classes in this package; clears the held course and sets the
     * application's exit flag before closing.
     */
    final void clearSessionAndFinish() {
        CourseActionHolder.getInstance().course = null;
        FitnessApplication.setExitFlag(true);
        finish();
    }
}
