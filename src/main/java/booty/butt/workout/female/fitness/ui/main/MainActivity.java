/*
 * Runs the home screen: a swipeable banner of five pages, where indices 0 to 2 are 28-day plan
 * pages and 3 and 4 are other pages, plus a sliding side menu, a banner ad and several dialogs.
 * initListeners builds one StageAdapter and one LinearLayoutManager per plan page, and the code
 * indexes both lists by the same page number. Later the presenter calls showSectionsSelected,
 * which inflates the pages, binds each adapter to its page and links the tab strip. Bus events and
 * reset dialogs then change progress through updateStageProgress, which writes the new day count
 * into the adapter's guide that startCourse, onPageSelected and onAnimationFinished read. Wherever
 * a page number comes from the banner, the code checks it is below 3 before touching the plan
 * lists.
 */
package booty.butt.workout.female.fitness.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ads.BannerAdsManager;
import booty.butt.workout.female.fitness.base.BaseMvpActivity;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.base.navigation.ActivityNavigator;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.local.gen.CourseRecordDao;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.data.model.TrainingGuideModel;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.ui.WorkoutDetailsLauncher;
import booty.butt.workout.female.fitness.ui.main.adapter.StageAdapter;
import booty.butt.workout.female.fitness.ui.main.contract.MainContract;
import booty.butt.workout.female.fitness.ui.main.entity.Range;
import booty.butt.workout.female.fitness.ui.main.presenter.MainPresenter;
import booty.butt.workout.female.fitness.ui.main.widget.ResetDialog;
import booty.butt.workout.female.fitness.ui.main.widget.StageView;
import booty.butt.workout.female.fitness.ui.main.widget.slidingmenu.SlidingMenu;
import booty.butt.workout.female.fitness.ui.profile.AboutUsActivity;
import booty.butt.workout.female.fitness.ui.profile.VoiceOptionActivity;
import booty.butt.workout.female.fitness.ui.workout.TrainRecordingActivity;
import booty.butt.workout.female.fitness.ui.workout.dialog.RateDialog;
import booty.butt.workout.female.fitness.ui.workout.dialog.UpdateDialog;
import booty.butt.workout.female.fitness.ui.workout.widget.WorkoutBackWindow;
import booty.butt.workout.female.fitness.util.AppVersionUtils;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.NotificationHelper;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.StoreUtil;
import booty.butt.workout.female.fitness.util.TimeUtil;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;
import booty.butt.workout.female.fitness.util.analytics.BaseTracker;
import booty.butt.workout.female.fitness.widget.BackDialog;
import booty.butt.workout.female.fitness.widget.SlidingTabLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the listener for page changes, clicks, the side menu's open, close and drag, and the
 * day-select, stage-click and animation-finish callbacks of each StageAdapter, so all of them work
 * on the fields below.
 */
public class MainActivity extends BaseMvpActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, StageAdapter.DaySelectListener, StageAdapter.StageClickListener, MainContract.MainView, StageView.AnimationFinishListener, SlidingMenu.OnOpenedListener, SlidingMenu.OnClosedListener, SlidingMenu.OnDragListener {
    @BindView(R.id.slidingmenulayout)
    public SlidingMenu mSlideMenu;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.tl_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.home_banner)
    BGABanner mHomeBanner;
    @BindView(R.id.home_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.iv_new)
    ImageView mNewImg;
    @BindView(R.id.iv_point)
    ImageView mPointImg;
    /**
     * Plan page roots are null until showSectionsSelected inflates them, so getStageList and
     * scrollStageTo can only run after that call.
     */
    View page0View;
    View page1View;
    View page2View;
    @BindView(R.id.v_shadow)
    View mShadow;
    /**
     * Kept in step by onMenuOpened and onMenuClosed, and read by onKeyUp so that back closes an
     * open menu instead of running the exit flow.
     */
    private boolean menuOpened;
    /**
     * Holds three adapters, one per plan page; the list index is the page number and matches
     * stageLayoutManagers.
     */
    private ArrayList<StageAdapter> stageAdapters;
    private ArrayList<LinearLayoutManager> stageLayoutManagers;
    /**
     * Width in pixels that stays visible when the menu is open, and the divisor that turns the
     * drag offset into shadow alpha in onMenuSlide.
     */
    private int menuOffset;
    private BannerAdsManager bannerManager;
    /**
     * Set by the "SHOW_RATE" bus event and consumed once in onAnimationFinished, so the rate check
     * waits for the stage animation.
     */
    private boolean showRateOnResume;
    /**
     * Taken from the launch intent in initViews and cleared in onResume after the first workout is
     * opened, so that launch runs once.
     */
    private boolean isFirstStart;
    private BackDialog backDialog;
    private WorkoutBackWindow workoutBackDialog;
    /**
     * Makes showSectionsSelected send the page_home event only on its first run for this activity
     * instance.
     */
    private boolean firstHomeLoad = true;
    int stageListHeight;
    /**
     * Set once the workout back window has been shown; after that, back goes straight to finish()
     * in onKeyUp.
     */
    boolean backDialogShown = false;
    /**
     * The dialogs are created on first use and then reused; each show method checks which of them
     * are visible before opening another.
     */
    private UpdateDialog updateDialog;
    private ResetDialog resetDialog;
    private UpdateDialog previewUpdateDialog;
    private RateDialog rateDialog;

    /**
     * Has no bounds check: page must be 0 to 2, and callers check the banner index against 3
     * first.
     */
    private StageAdapter getStageAdapter(int page) {
        return stageAdapters.get(page);
    }

    /**
     * Returns null for any page outside 0 to 2, so callers must pass a plan page.
     */
    RecyclerView getStageList(int page) {
        switch (page) {
            case 0:
                return page0View.findViewById(R.id.stage_list);
            case 1:
                return page1View.findViewById(R.id.stage_list);
            case 2:
                return page2View.findViewById(R.id.stage_list);
        }
        return null;
    }

    /**
     * Each adapter reports animation end, day taps and header taps back to this activity, and gets
     * its own reset listener bound to itself.
     */
    private StageAdapter createStageAdapter() {
        StageAdapter stageAdapter = new StageAdapter();
        stageAdapter.animationFinishListener = this;
        stageAdapter.daySelectListener = this;
        stageAdapter.stageClickListener = this;
        stageAdapter.resetListener = new ResetDialogListener(this, stageAdapter);
        return stageAdapter;
    }

    /**
     * Refreshes the header of an already bound page for a new day count. If bindStageView has not
     * yet set headerView, nothing changes, not even the guide.
     */
    void updateStageProgress(int trainingDays, int page) {
        StageAdapter stageAdapter = stageAdapters.get(page);
        View bannerView = stageAdapter.headerView;

        if (bannerView != null) {
            TextView mDatLeft = (TextView) bannerView.findViewById(R.id.tv_dat_left);
            TextView mTvProgress = (TextView) bannerView.findViewById(R.id.tv_progress);
            // 28 is the number of days in a plan, so the label shows how many days are left; for
            // example, 10 days trained gives 18.
            String daysLeft = DisplayUtils.getFormattedString(R.string.days_left, 28 - trainingDays);
            mDatLeft.setText(daysLeft);
            // Float division gives the share done. For 10 days, 10 / 28 * 100 = 35.714…, rounded
            // half-up to 35.71 for the text, while the bar shows 35.
            BigDecimal bigDecimal = new BigDecimal(trainingDays / 28f * 100);
            double progress = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            ProgressBar mPbProgress = (ProgressBar) bannerView.findViewById(R.id.pb_progress);
            mPbProgress.setMax(100);
            mTvProgress.setText(String.valueOf(progress).concat("%"));
            mPbProgress.setProgress((int) progress);

            // Writes the count back into the adapter's guide, which other methods read as the
            // current progress of this plan.
            stageAdapter.trainingGuide.trainingDays = trainingDays;
            stageAdapter.planIndex = page;
        }
    }

    /**
     * Builds a fresh header for one plan page, fills its days-left text and progress the same way
     * as updateStageProgress, and hands the header, guide and page index to the adapter at that
     * page.
     */
    private void bindStageView(View pageView, TrainingGuideModel guide, int page) {
        View bannerView = getLayoutInflater().inflate(R.layout.item_main_banner, null);
        View stageBg = bannerView.findViewById(R.id.stage_bg);
        stageBg.setBackgroundResource(guide.bgId);
        TextView mDatLeft = (TextView) bannerView.findViewById(R.id.tv_dat_left);
        TextView mTvProgress = (TextView) bannerView.findViewById(R.id.tv_progress);

        String daysLeft = DisplayUtils.getFormattedString(R.string.days_left, 28 - guide.trainingDays);
        mDatLeft.setText(daysLeft);
        BigDecimal bigDecimal = new BigDecimal(guide.trainingDays / 28f * 100);
        double progress = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        ProgressBar mPbProgress = (ProgressBar) bannerView.findViewById(R.id.pb_progress);
        mPbProgress.setMax(100);
        mTvProgress.setText(String.valueOf(progress).concat("%"));
        mPbProgress.setProgress((int) progress);

        RecyclerView stageList = pageView.findViewById(R.id.stage_list);
        StageAdapter stageAdapter = stageAdapters.get(page);
        stageAdapter.headerView = bannerView;
        stageAdapter.trainingGuide = guide;
        stageAdapter.planIndex = page;

        stageList.setAdapter(stageAdapter);
        // Each page gets its own layout manager from the same index, which scrollStageTo and
        // onReceiveCompleteCourseInfo use later to find rows.
        stageList.setLayoutManager(stageLayoutManagers.get(page));
    }

    /**
     * Takes a row index rather than a day number; callers pass trainingDays / 7 capped at 3. Row 0
     * scrolls at once, while other rows are posted to run later on the list's queue through
     * ScrollToPositionRunnable.
     */
    private void scrollStageTo(int day, int page) {
        RecyclerView stageList = getStageList(page);

        if (day == 0) {
            stageList.scrollToPosition(0);
        } else {
            LinearLayoutManager layoutManager = stageLayoutManagers.get(page);
            stageList.post(new ScrollToPositionRunnable(this, layoutManager, day));
        }
    }

    private void refreshStage(int page) {
        stageAdapters.get(page).notifyDataSetChanged();
    }

    /**
     * Opens the workout for the plan page now showing, and does nothing on pages 3 and 4. Types
     * "go", "banner" and "back" ignore position and use trainingDays, which is the next unfinished
     * day, while "item" keeps the tapped day.
     */
    private void startCourse(String startType, int position) {
        int currentPage = mHomeBanner.getCurrentItem();
        if (currentPage >= 3) {
            return;
        }
        StageAdapter stageAdapter = getStageAdapter(currentPage);
        int stage = stageAdapter.planIndex;
        int trainingDays = stageAdapter.trainingGuide.trainingDays;

        boolean isFirstClick = false;
        if (TextUtils.equals("go", startType)) {
            // The flag defaults to true and is cleared on first read, so USER_CLICK_FIRST is true
            // only for the very first "go" tap.
            isFirstClick = PrefsHelper.getInstance().getBoolean("FIRST_START_HOME_CLICK_GO", true);
            if (isFirstClick) {
                PrefsHelper.getInstance().putBoolean("FIRST_START_HOME_CLICK_GO", false);
            }
            position = trainingDays;
        } else if (TextUtils.equals("item", startType)) {
            isFirstClick = PrefsHelper.getInstance().getBoolean("FIRST_START_HOME_CLICK_ITEM", true);
            if (isFirstClick) {
                PrefsHelper.getInstance().putBoolean("FIRST_START_HOME_CLICK_ITEM", false);
            }
        } else {
            position = trainingDays;
        }
        // Caps the day index at 27, the last of 28 days, so a finished plan with trainingDays 28
        // opens day 27 instead of going past the end.
        SportsCourse sportsCourse = ((MainContract.Presenter) presenter).getCourse(Math.min(position, 27), stage);
        Logger.logInfo("TAG", "============clickGo=========>>>1:" + sportsCourse.toString());
        Logger.logInfo("TAG", "============clickGo=========>>>2:" + startType);
        WorkoutDetailsLauncher.startWorkoutDetailsWithType(this, sportsCourse, startType, false);
        // The analytics event records the plan index and name, a course id derived from the day,
        // the start type and the first-click flag.
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("COURSE_TYPE", stage);
        eventValues.put("COURSE_NAME", SportsCourses.getCourseName(stage));
        eventValues.put("COURSE_ID", SportsCourses.previousIndex(position));
        eventValues.put("USER_CLICK_HOME_COURSE_START",  startType);
        eventValues.put("USER_CLICK_FIRST", isFirstClick);
        BaseTracker.track("click_home_start", eventValues);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Hides the bottom layout on pages 3 and 4. On a plan page it redraws the list and scrolls to
     * the current week's row; for example, 15 days gives 15 / 7 = 2, and 28 days gives 4, capped
     * to 3.
     */
    @Override
    public void onPageSelected(int position) {

        Logger.logInfo("TAG", "=========onPageSelected=========>>>1:" + position);
        if (position >= 3) {
            mBottomLayout.setVisibility(View.GONE);
            return;
        }
        mBottomLayout.setVisibility(View.VISIBLE);

        StageAdapter stageAdapter = getStageAdapter(position);
        int trainingDays = stageAdapter.trainingGuide.trainingDays;
        refreshStage(position);
        scrollStageTo(Math.min(trainingDays / 7, 3), position);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected final MvpContract.PresenterContract createPresenter() {
        return new MainPresenter();
    }

    /**
     * Reads whether the activity was opened straight from the splash flow, then posts an event on
     * the bus so the splash screen can finish.
     */
    @Override
    protected void initViews() {

        super.initViews();
        if (CommonUtils.isNotNull(getIntent())) {
            isFirstStart = getIntent().getBooleanExtra("EXTRA_IS_FIRST", false);
        }
        EventBus.post("EVENT_FINISH_SPLASH");
    }

    /**
     * Sets up the side menu, both back dialogs, the per-page adapters and layout managers, and the
     * banner ad. The adapters and managers must exist before the presenter delivers plans to
     * showSectionsSelected.
     */
    @Override
    protected void initListeners() {
        setStatusBarStyle(false);
        mSlideMenu.setOnDragListener(this);
        mSlideMenu.setFadeEnabled(false);
        mSlideMenu.setOnOpenedListener(this);
        mSlideMenu.setOnClosedListener(this);
        // Keeps 110/360 of the screen width visible; a 1080 px wide screen gives 1080 * 110 / 360
        // = 330 px.
        menuOffset = DeviceUtil.getScreenWidth(this.getApplicationContext()) * 110 / 360;
        mSlideMenu.setBehindOffset(menuOffset);

        workoutBackDialog = new WorkoutBackWindow();
        workoutBackDialog.listener = new ExitDialogClickListener(this);
        backDialog = new BackDialog();
        backDialog.buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "back" falls into startCourse's default branch, so the dialog's button starts
                // the next unfinished day.
                startCourse("back", 0);
            }
        };
        // Dismissing the dialog clears IS_FIRST_OPEN_INSTALL, so the first branch in onKeyUp,
        // which reads it with default true, no longer shows this dialog.
        backDialog.dismissListener = () -> PrefsHelper.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);

        stageAdapters = new ArrayList<>(3);
        stageAdapters.add(createStageAdapter());
        stageAdapters.add(createStageAdapter());
        stageAdapters.add(createStageAdapter());

        stageLayoutManagers = new ArrayList<>(3);
        stageLayoutManagers.add(new LinearLayoutManager(this));
        stageLayoutManagers.add(new LinearLayoutManager(this));
        stageLayoutManagers.add(new LinearLayoutManager(this));
        bannerManager = new BannerAdsManager(this, getResources().getStringArray(R.array.all_banner));
        // The ad container becomes visible only after a successful load and is hidden on failure.
        bannerManager.load(new BannerAdsManager.BannerListener() {
            @Override
            public void onLoaded() {
                mBannerLayout.setVisibility(View.VISIBLE);
                bannerManager.show(mBannerLayout);
            }

            @Override
            public void onFailed() {
                mBannerLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showRateDialog() {
        // Skips the rate prompt while an update, plan-completion or preview dialog is on screen,
        // so two dialogs never stack.
        if (updateDialog != null && updateDialog.isShowing()
                || resetDialog != null && resetDialog.isShowing()
                || previewUpdateDialog != null && previewUpdateDialog.isShowing()) {
            return;
        }
        if (this.rateDialog == null) {
            this.rateDialog = new RateDialog();
            this.rateDialog.setFragmentManager(getSupportFragmentManager());
        }
        this.rateDialog.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the inherited stopCheckEnabled flag when the user acts on the dialog;
                // onStart sets it back to true.
                stopCheckEnabled = false;
            }
        };
        rateDialog.showDialog();
    }

    @Override
    public void onDailyFirstOpen() {
        EventBus.post("UPDATE_CONFIG");
    }

    /**
     * Offset 0 means the menu is fully closed and the shadow is hidden. Otherwise alpha grows up
     * to 0.3 as the drag reaches menuOffset; for example, 165 of 330 px gives 0.15.
     */
    @Override
    public void onMenuSlide(float offset) {
        if (offset == 0) {
            mShadow.setVisibility(View.GONE);
        } else {
            mShadow.setAlpha(Math.abs(offset) / menuOffset * 0.3f);
            mShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStageClick() {
         startCourse("banner",0);
    }

    /**
     * Turns a week row (1-based) and a day slot into a 0-based plan day: week 2, slot 3 gives 7 +
     * 3 = 10. Any day up to trainingDays opens. A later day shows the back dialog instead; for
     * example, with trainingDays 8, day 10 is blocked and the dialog names day 9.
     */
    @Override
    public void onDaySelected(int week, int position, TrainingGuideModel guideModel) {
        boolean isShow = true;
        int trainingDays = guideModel.trainingDays;
        int stageDay = (week - 1) * 7 + position;
        if (stageDay > trainingDays) {
            isShow = false;
        }
        if (!isShow) {
            String desc = DisplayUtils.getFormattedString(R.string.app_back_dialog_btn, String.valueOf(guideModel.trainingDays + 1));
            backDialog.setContent(desc);

            desc = FitnessApplication.getInstance().getString(R.string.please_finish_previous);
            backDialog.hintText = desc;
            // hintView may not exist until the dialog builds its view, so the text is also kept in
            // hintText for the dialog to use later.
            if (backDialog.hintView != null) {
                backDialog.hintView.setText(desc);
            }

            backDialog.show(getSupportFragmentManager(), "");
            return;
        }
        startCourse("item", stageDay);
    }

    @Override
    public void showNewBadge(boolean isShow) {
        mNewImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUpdateDot(boolean isShow) {
        mPointImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Shows a forced update that cannot be cancelled, reusing one dialog instance with the latest
     * path and content.
     */
    @Override
    public void showRecord(UpdateConfig record) {
        if (this.updateDialog == null) {
            this.updateDialog = new UpdateDialog();
            this.updateDialog.setFragmentManager(getSupportFragmentManager());
        }
        updateDialog.updateUrl = record.path;
        updateDialog.contentHtml = record.content;
        updateDialog.forceUpdate = true;
        UpdateDialog dialog = updateDialog.disableCancel();
        dialog.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCheckEnabled = false;
            }
        };
        dialog.showDialog();
    }

    /**
     * Offers to move on after a finished plan. It looks only at plans after position and picks the
     * first one whose trainingDays is not 28. For example, days [28, 5, 28] with position 0 pick
     * plan 1, and position 2 finds nothing, so no dialog appears.
     */
    @Override
    public void showSections(List<TrainingGuideModel> list, int position) {
        // A forced update dialog takes priority, so the completion prompt is dropped while it is
        // visible.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        int nextPlanIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            int trainingDays = list.get(i).trainingDays;
            if (position == i || trainingDays == 28) {
                continue;
            }
            if (i > position) {
                nextPlanIndex = i;
                break;
            }
        }

        if (nextPlanIndex != -1) {
            String nextPlanTitle = list.get(nextPlanIndex).title;
            String title = DisplayUtils.getFormattedString(R.string.completed_course, list.get(position).title, nextPlanTitle);
            if (!TextUtils.isEmpty(title)) {
                if (this.resetDialog == null) {
                    this.resetDialog = new ResetDialog();
                    this.resetDialog.setFragmentManager(getSupportFragmentManager());
                }
                resetDialog.hintText = title;
                resetDialog.titleText = getString(R.string.congratulations);
                resetDialog.cancelText = getString(R.string.common_dialog_negative_btn);
                resetDialog.okText = getString(R.string.common_dialog_positive_btn);

                // The loop variable is not effectively final, so a copy is needed for the
                // anonymous listener.
                int finalNextPlanIndex = nextPlanIndex;
                resetDialog.resultListener = new ResetDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirmed) {
                        // On confirm, the chosen plan becomes the stored GUIDE_PAGE,
                        // HAS_FINISH_CHECKED_COURSE is reset, and the banner swipes to it; cancel
                        // changes nothing.
                        if (confirmed) {
                            AppsFlyerTracker.getInstance().trackEvent("click_planguide_yes");
                            PrefsHelper.getInstance().putInt("GUIDE_PAGE", finalNextPlanIndex);
                            PrefsHelper.getInstance().putBoolean("HAS_FINISH_CHECKED_COURSE", false);
                            mHomeBanner.getViewPager().setCurrentItem(finalNextPlanIndex, true);
                        }
                    }
                };
                resetDialog.showDialog();
            }
        }
    }

    /**
     * Shows an optional, cancellable update unless the forced update or plan-completion dialog is
     * already visible.
     */
    @Override
    public void showRecordPreview(UpdateConfig record) {
        if (updateDialog != null && updateDialog.isShowing()
                || resetDialog != null && resetDialog.isShowing()) {

            return;
        }

        if (this.previewUpdateDialog == null) {
            this.previewUpdateDialog = new UpdateDialog();
            this.previewUpdateDialog.setFragmentManager(getSupportFragmentManager());
        }
        previewUpdateDialog.updateUrl = record.path;
        previewUpdateDialog.contentHtml = record.content;
        previewUpdateDialog.forceUpdate = false;
        previewUpdateDialog.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCheckEnabled = false;
            }
        };
        previewUpdateDialog.showDialog();
    }

    /**
     * Needs at least three guides in the list, one per plan page. It builds all five pages, binds
     * the plan pages, scrolls the selected page to its week, and links the tab strip to the
     * banner's pager.
     */
    @Override
    public void showSectionsSelected(List<TrainingGuideModel> list, int selectedPosition) {

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        page0View = layoutInflater.inflate(R.layout.item_layout, null);

        // Deferred with post; StageHeightRunnable gets this activity and runs later on the view's
        // queue.
        page0View.post(new StageHeightRunnable(this));

        bindStageView(page0View, list.get(0), 0);

        page1View = layoutInflater.inflate(R.layout.item_layout, null);
        bindStageView(page1View, list.get(1), 1);

        page2View = layoutInflater.inflate(R.layout.item_layout, null);
        bindStageView(page2View, list.get(2), 2);
        refreshStage(0);
        refreshStage(1);
        refreshStage(2);

        TrainingGuideModel model = list.get(selectedPosition);

        // Only the selected page is scrolled; the other plan pages keep their default position
        // until onPageSelected runs for them.
        scrollStageTo(Math.min(model.trainingDays / 7, 3), selectedPosition);

        List<View> viewList = new ArrayList<View>();
        viewList.add(page0View);
        viewList.add(page1View);
        viewList.add(page2View);
        // Pages 3 and 4 have no adapter or layout manager, which is why page indices are checked
        // against 3 elsewhere.
        viewList.add(layoutInflater.inflate(R.layout.item_train_page, null));
        viewList.add(layoutInflater.inflate(R.layout.item_profile_page, null));

        mHomeBanner.setData(viewList);
        // A limit of 4 keeps all five pages alive, so the inflated plan pages and their lists stay
        // valid while other pages show.
        mHomeBanner.getViewPager().setOffscreenPageLimit(4);
        mHomeBanner.setAutoPlayAble(false);
        mHomeBanner.setOnPageChangeListener(this);

        String[] titles = FitnessApplication.getInstance().getResources().getStringArray(R.array.main_tab_name);
        ViewPager viewPager = mHomeBanner.getViewPager();
        // The tab strip needs a pager with an adapter and exactly one title per page; here that is
        // five, and anything else throws.
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        if (titles.length != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        mTabLayout.viewPager = viewPager;
        mTabLayout.titles = new ArrayList<>();
        Collections.addAll(mTabLayout.titles, titles);
        // Removing before adding keeps the tab strip registered only once if this method runs
        // again.
        mTabLayout.viewPager.removeOnPageChangeListener(mTabLayout);
        mTabLayout.viewPager.addOnPageChangeListener(mTabLayout);
        mTabLayout.notifyDataSetChanged();
        // The tab index is capped at 3, while the banner itself goes to selectedPosition.
        mTabLayout.setCurrentTab(Math.min(selectedPosition, 3));
        mHomeBanner.setCurrentItem(selectedPosition);

        if (firstHomeLoad) {
            firstHomeLoad = false;
            // FIRST_START_HOME defaults to true and is cleared at once, so only the first home
            // load ever reports USER_CLICK_FIRST as true.
            boolean isFirstOpen = PrefsHelper.getInstance().getBoolean("FIRST_START_HOME", true);
            if (isFirstOpen) {
                PrefsHelper.getInstance().putBoolean("FIRST_START_HOME", false);
            }
            int trainingDays = model.trainingDays;
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("COURSE_TYPE",  selectedPosition);
            eventMap.put("COURSE_NAME", SportsCourses.getCourseName(selectedPosition));
            eventMap.put("COURSE_ID", SportsCourses.previousIndex(trainingDays));
            eventMap.put("USER_CLICK_FIRST",  isFirstOpen);
            BaseTracker.track("page_home", eventMap);
        }
    }

    /**
     * Called when a stage animation ends. It first runs any rate check deferred by "SHOW_RATE",
     * then, on a plan page that is fully done (28 days) and matches the stored GUIDE_PAGE, offers
     * the next plan. The default of -1 never matches a page, so nothing is offered while no plan
     * is stored.
     */
    @Override
    public final void onAnimationFinished() {
        if (isFinishing()) {
            return;
        }

        if (showRateOnResume) {
            ((MainContract.Presenter) presenter).checkRateDialog();
            showRateOnResume = false;
        }

        int currentPage = mHomeBanner.getCurrentItem();
        if (currentPage < 3) {
            StageAdapter adapter = getStageAdapter(currentPage);
            int position = adapter.planIndex;
            // 判断是否完整的一个章节都完成
            TrainingGuideModel data = adapter.trainingGuide;
            if (data.trainingDays == 28 && position == PrefsHelper.getInstance().getInt("GUIDE_PAGE", -1)) {
                // Collects the three current guides in page order so showSectionsSelected's
                // indices line up with showSections' position.
                List<TrainingGuideModel> list = new ArrayList<>();
                list.add(stageAdapters.get(0).trainingGuide);
                list.add(stageAdapters.get(1).trainingGuide);
                list.add(stageAdapters.get(2).trainingGuide);
                showSections(list, position);
            }
        }
    }

    /**
     * Closes back dialogs still attached from an earlier back press when the screen becomes
     * visible again, and turns stopCheckEnabled back on.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (workoutBackDialog != null && workoutBackDialog.isAdded()) {
            workoutBackDialog.dismiss();
        }

        if (backDialog != null && backDialog.isAdded()) {
            backDialog.dismiss();
        }

        this.stopCheckEnabled = true;
    }

    @Override
    public final void onMenuOpened() {
        menuOpened = true;
    }

    @Override
    public final void onMenuClosed() {
        menuOpened = false;
    }

    /**
     * Releases the banner ad and its listener, cancels the app's notification and marks the app as
     * not in the background.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefsHelper.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", false);
        if (bannerManager != null) {
            bannerManager.clearListener();
            bannerManager.destroy();
            bannerManager = null;
        }
        NotificationHelper.cancelNotification(this);
        FitnessApplication.setInBackground(false);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Returning true consumes the back key, so the system never finishes the
        // activity on its own here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open menu takes priority: back only closes it.
            if (menuOpened) {
                mSlideMenu.toggle();
            } else {

                // Loads today's course records, from day start to day end, to tell whether the
                // user trained today.
                List todayRecords = CourseRecords.getCourseRecordDao().queryBuilder()
                        .where(CourseRecordDao.Properties.Date.between(TimeUtil.getDayStart(), TimeUtil.getDayEnd()))
                        .build().list();
                boolean noWorkoutToday = todayRecords == null || todayRecords.size() == 0;
                boolean isInBackGround = FitnessApplication.isAppInBackground();
                Logger.logWarn("onKeyUp", String.valueOf(isInBackGround));
                List<CourseRecord> courseRecords = CourseRecords.getRecentCourseRecords();
                // The first exit prompt appears only while IS_FIRST_OPEN_INSTALL is still set, the
                // dialog is not detached, there is no workout today, the back window has not been
                // shown and the app is in the foreground; it labels day 1 as the day to start.
                if (PrefsHelper.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", true) && !backDialog.isDetached() && noWorkoutToday && !backDialogShown && !isInBackGround) {
                    backDialog.show(getSupportFragmentManager(), "");
                    String desc = DisplayUtils.getFormattedString(R.string.app_back_dialog_btn, String.valueOf(1));
                    backDialog.setContent(desc);
                } else if (!backDialogShown && !isInBackGround && (courseRecords == null || courseRecords.size() == 0)) {
                    workoutBackDialog.show(getSupportFragmentManager(), "");
                    backDialogShown = true;

                    // The reminder time is read as hour at index 0 and minute at index 1. Before
                    // that time today, the two-button text with the reminder is used; at or after
                    // it, the one-button text. For a 20:30 reminder, 20:45 picks one-button and
                    // 20:10 picks two-button.
                    int[] latestReminderTime = ReminderClasses.getLatestReminderTime();
                    int hourOfDay, minuteOfHour, reminderHour, reminderMinute;
                    if (latestReminderTime != null) {
                        Calendar calendar = Calendar.getInstance();
                        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                        minuteOfHour = calendar.get(Calendar.MINUTE);
                        reminderHour = latestReminderTime[0];
                        reminderMinute = latestReminderTime[1];
                        String desc = DisplayUtils.getFormattedString(R.string.workout_back_dialog_two_btn, ReminderClasses.getLatestReminderText());
                        if (hourOfDay > reminderHour) {
                            desc = FitnessApplication.getInstance().getString(R.string.workout_back_dialog_one_btn);
                        } else if (hourOfDay == reminderHour && minuteOfHour >= reminderMinute) {
                            desc = FitnessApplication.getInstance().getString(R.string.workout_back_dialog_one_btn);
                        }
                        workoutBackDialog.setAboveText(desc);
                        desc = FitnessApplication.getInstance().getString(R.string.workout_back_dialog_content);
                        workoutBackDialog.setContent(desc);
                    } else {
                        // Without a reminder time the activity finishes right after the window is
                        // shown.
                        finish();
                    }
                } else {
                    // Every other case, including a second back press after the window was shown,
                    // simply finishes.
                    finish();
                }
            }
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @OnClick({2131755607, 2131755608, 2131755609, 2131755402, 2131755610, 2131755611, 2131755612, 2131755463,
            2131755250, 2131755606, 2131755468})
    @Override
    public void onClick(View view) {
        // Menu entries open their screen and then toggle the side menu closed; "go" starts the
        // next day of the current plan.
        switch (view.getId()) {
            case R.id.iv_sliding_bar_layout:
                mSlideMenu.toggle();
                break;
            case R.id.tv_go:
                startCourse("go", 0);
                break;
            case R.id.tv_setting:
                ActivityNavigator.navigateTo(this, VoiceOptionActivity.class, null);
                mSlideMenu.toggle();
                break;
            case R.id.bottom_layout:
                // Keeps the tab strip and the banner on the same page, index 3.
                mTabLayout.setCurrentTab(3);
                mHomeBanner.setCurrentItem(3);
                mSlideMenu.toggle();
                break;
            case R.id.tv_workout_record://训练足迹
                ActivityNavigator.navigateTo(this, TrainRecordingActivity.class, null);
                mSlideMenu.toggle();
                break;
            case R.id.tv_physical_date://健身数据
                ActivityNavigator.navigateTo(this, PhysicalActivity.class, null);
                mSlideMenu.toggle();
                break;
            case R.id.tv_select_plan://选择计划
                ActivityNavigator.navigateTo(this, SelectPlanActivity.class, null);
                mSlideMenu.toggle();
                break;
            case R.id.tv_about_us:
                ActivityNavigator.navigateTo(this, AboutUsActivity.class, null);
                mSlideMenu.toggle();
                break;
            case R.id.tv_rate_us:
                AppsFlyerTracker.getInstance().trackEvent("click_rate");
                // Rate and feedback leave the app, so stopCheckEnabled is cleared before leaving;
                // onStart sets it again on return.
                stopCheckEnabled = false;
                mSlideMenu.toggle();
                StoreUtil.openAppStore("", "booty.butt.workout.female.fitness");
                break;
            case R.id.tv_facebook:
                AppsFlyerTracker.getInstance().trackEvent("click_feedback");
                stopCheckEnabled = false;
                mSlideMenu.toggle();
                AppVersionUtils.sendFeedback();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Handles string events from the bus: "SHOW_RATE" only sets a flag for onAnimationFinished,
     * "UPDATE_SHOW" asks the presenter to reload update records, and "EVENT_SELECT_PLAN" jumps to
     * the stored plan.
     */
    @Subscribe
    public void onReceive(String event) {

        if (TextUtils.equals(event, "SHOW_RATE")) {
            showRateOnResume = true;
        } else if (TextUtils.equals(event, "UPDATE_SHOW")) {
            ((MainContract.Presenter) presenter).loadRecords(true);
        } else if (TextUtils.equals(event, "EVENT_SELECT_PLAN")) {
            // The event can come before the views are bound, so it is ignored while the banner is
            // null.
            if (mHomeBanner == null) {
                return;
            }
            // GUIDE_PAGE defaults to 0 here, the first plan, unlike onAnimationFinished where -1
            // means no plan is stored.
            int guidePage = PrefsHelper.getInstance().getInt("GUIDE_PAGE", 0);
            mTabLayout.setCurrentTab(guidePage);
            mHomeBanner.setCurrentItem(guidePage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On a launch straight from the splash flow, day 0 of the stored plan opens at once with
        // type "splash", and the flag is cleared so returning here does not open it again.
        if (isFirstStart) {
            int page = PrefsHelper.getInstance().getInt("GUIDE_PAGE", 0);
            SportsCourse sportsCourse = SportsCourses.getSportsCourse(0, page);
            WorkoutDetailsLauncher.startWorkoutDetailsWithType(this, sportsCourse, "splash", true);
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("COURSE_TYPE", page);
            eventValues.put("COURSE_NAME", SportsCourses.getCourseName(page));
            eventValues.put("COURSE_ID", SportsCourses.previousIndex(0));
            eventValues.put("USER_CLICK_HOME_COURSE_START", "splash");
            BaseTracker.track("click_home_start", eventValues);
            isFirstStart = false;
        }
    }

    @Subscribe
    public void onFinishReceive(FinishEvent finishEvent) {
        finish();
    }

    /**
     * Replaces the stored intent so later getIntent calls see the newest one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Range.start is the plan index and Range.end the days completed. The header progress updates
     * only for plans 0 to 2, then the list scrolls to the week row and the day marker on that row
     * is restarted.
     */
    @Subscribe
    public void onReceiveCompleteCourseInfo(Range range) {
        final int position = range.start, days = range.end;
        switch (position) {
            case 0:
                updateStageProgress(days, 0);
                break;
            case 1:
                updateStageProgress(days, 1);
                break;
            case 2:
                updateStageProgress(days, 2);
                break;
        }

        int row;
        //第一周，选中索引是1
        if (days <= 7) {
            row = 1;
        } else if (days <= 14) {//第二周，选中索引是2
            row = 2;
        } else if (days <= 21) {//第三周,选中索引是3
            row = 3;
        } else {//第四周,选中索引是4
            row = 4;
        }
        getStageList(position).scrollToPosition(row);

        LinearLayoutManager layoutManager = stageLayoutManagers.get(position);
        // Returns null when that row is not laid out yet, and the marker step is then skipped.
        View rowView = layoutManager.findViewByPosition(row);
        if (rowView != null) {
            StageView mSvStageInfo = rowView.findViewById(R.id.sv_stage_info);
            if (mSvStageInfo != null) {
                mSvStageInfo.stage = StageView.normalizeDay(days);
                // Each stage puts the crown on the previous day's icon and marks the next day's
                // text as current; stage 7 marks the finish icon.
                switch (mSvStageInfo.stage) {
                    case 1:
                        mSvStageInfo.crownView = mSvStageInfo.sundayIcon;
                        mSvStageInfo.currentView = mSvStageInfo.mondayText;
                        break;
                    case 2:
                        mSvStageInfo.crownView = mSvStageInfo.mondayIcon;
                        mSvStageInfo.currentView = mSvStageInfo.tuesdayText;
                        break;
                    case 3:
                        mSvStageInfo.crownView = mSvStageInfo.tuesdayIcon;
                        mSvStageInfo.currentView = mSvStageInfo.wednesdayText;
                        break;
                    case 4:
                        mSvStageInfo.crownView = mSvStageInfo.wednesdayIcon;
                        mSvStageInfo.currentView = mSvStageInfo.thursdayText;
                        break;
                    case 5:
                        mSvStageInfo.crownView = mSvStageInfo.thursdayIcon;
                        mSvStageInfo.currentView = mSvStageInfo.fridayText;
                        break;
                    case 6:
                        mSvStageInfo.crownView = mSvStageInfo.fridayIcon;
                        mSvStageInfo.currentView = mSvStageInfo.saturdayText;
                        break;
                    case 7:
                        mSvStageInfo.crownView = mSvStageInfo.saturdayIcon;
                        mSvStageInfo.currentView = mSvStageInfo.finishIcon;
                        break;
                }
                // Starts the blink on whichever crown view was chosen above.
                mSvStageInfo.crownView.startAnimation(mSvStageInfo.blinkAnimation);
            }
        }
    }
}
