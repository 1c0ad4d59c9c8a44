/*
 * Splash screen in an MVP setup: SplashPresenter is created here, and the SplashView methods are
 * how the screen is driven. showSplashContent loads an interstitial ad when the network is up and
 * reports loading, finishing or no network back to the presenter. initAppData shows a first-run
 * guide where the user picks a course. The go button sends the reminder time that initReminders
 * stored and then opens MainActivity. While the guide is shown, back presses are ignored, and the
 * screen finishes when a FinishEvent or the "EVENT_FINISH_SPLASH" string arrives on the bus.
 */
package booty.butt.workout.female.fitness.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ads.InterstitialAdsManager;
import booty.butt.workout.female.fitness.base.BaseMvpActivity;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.event.model.ReminderTimeEvent;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.GuideModel;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.data.network.util.AdsConfig;
import booty.butt.workout.female.fitness.ui.main.MainActivity;
import booty.butt.workout.female.fitness.ui.splash.adapter.GuidePageChangeListener;
import booty.butt.workout.female.fitness.ui.splash.adapter.GuidePageTransformer;
import booty.butt.workout.female.fitness.ui.splash.contract.SplashContract;
import booty.butt.workout.female.fitness.ui.splash.presenter.SplashPresenter;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;
import booty.butt.workout.female.fitness.util.analytics.BaseTracker;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseMvpActivity implements SplashContract.SplashView {
    @BindView(R.id.splash_guide_banner)
    BGABanner mGuideBanner;
    @BindView(R.id.splash_layout)
    RelativeLayout mSplashLayout;

    /**
     * hour, minute and remindId come from the first reminder in initReminders, and the go button
     * sends them in a ReminderTimeEvent.
     */
    private int hour;
    private int minute;
    private Long remindId;
    /**
     * Set to false once the guide is shown, after which onBackPressed ignores the back key.
     */
    private boolean backEnabled = true;
    private InterstitialAdsManager interstitialAds;

    /**
     * Set from the chosen guide's position field, not the page index, when the go button is
     * pressed.
     */
    private int guideType; // 0、1、2

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // The ad unit ids come from the openapp_inter string array. The manager is released in
        // onDestroy, and the ad callbacks check it for null.
        interstitialAds = new InterstitialAdsManager(this, getResources().getStringArray(R.array.openapp_inter));
    }

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void loadData() {
        super.loadData();
        checkNavigationBar(this);
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    protected final MvpContract.PresenterContract createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public final void initAppData() {
        backEnabled = false;

        View guideView = LayoutInflater.from(this).inflate(R.layout.splash_guide_one_view, null);
        // Adds 24 dp of top padding, converted to pixels for this device.
        guideView.setPadding(0, DeviceUtil.dpToPx(24), 0, 0);

        List<GuideModel> guides = new ArrayList<>();

        // The five entries run through courses 2, 0, 1, 2, 0, so each end of the list repeats a
        // course from the other end.
        GuideModel guide0 = new GuideModel();
        guide0.bgId = SportsCourses.getChooseIcon(2);
        guide0.title = SportsCourses.getCourseName(2);
        guide0.position = 2;
        guides.add(guide0);

        GuideModel guide1 = new GuideModel();
        guide1.bgId = SportsCourses.getChooseIcon(0);
        guide1.title = SportsCourses.getCourseName(0);
        guide1.position = 0;
        guides.add(guide1);

        GuideModel guide2 = new GuideModel();
        guide2.bgId = SportsCourses.getChooseIcon(1);
        guide2.title = SportsCourses.getCourseName(1);
        guide2.position = 1;
        guides.add(guide2);

        GuideModel guide3 = new GuideModel();
        guide3.bgId = SportsCourses.getChooseIcon(2);
        guide3.title = SportsCourses.getCourseName(2);
        guide3.position = 2;
        guides.add(guide3);

        GuideModel guide4 = new GuideModel();
        guide4.bgId = SportsCourses.getChooseIcon(0);
        guide4.title = SportsCourses.getCourseName(0);
        guide4.position = 0;
        guides.add(guide4);

        LinearLayout indicatorLayout = (LinearLayout) guideView.findViewById(R.id.splash_guide_one_indicator_layout);

        final BGABanner banner = (BGABanner) guideView.findViewById(R.id.splash_guide_one_banner);
        // Items use item_guide_one_view, and fillBannerItem shows each model's bgId image.
        banner.setData(R.layout.item_guide_one_view, guides, null);

        banner.setClipChildren(false);
        // The inner ViewPager is 80% of the screen width and centred, e.g. 864 px on a 1080 px
        // screen. With clipping off, neighbouring pages draw in the side margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (DeviceUtil.getScreenWidth(this) * 0.8), RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        banner.updateViewLayout(banner.getViewPager(), params);
        banner.getViewPager().setClipChildren(false);
        banner.setPageTransformer(new GuidePageTransformer());
        // A limit of 4 keeps all five pages built, because any current page has at most four
        // others.
        banner.getViewPager().setOffscreenPageLimit(4);

        banner.setAdapter(new BGABanner.Adapter<View, GuideModel>() {
            @Override
            public void fillBannerItem(BGABanner bannerView, View item, GuideModel model, int position) {
                ((ImageView) item.findViewById(R.id.item_guide_bg_img)).setImageResource(model.bgId);
            }
        });

        banner.setOnPageChangeListener(new GuidePageChangeListener(guides, banner.getViewPager(), indicatorLayout));
        // Opens on index 1, the course 0 entry, with the course 2 and course 1 entries on either
        // side.
        banner.setCurrentItem(1);

        ((Button) guideView.findViewById(R.id.splash_guide_one_go_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: on page index 3 the stored guideType is 2, the position of guide3.
                guideType = guides.get(banner.getCurrentItem()).position;

                PrefsHelper.getInstance().putInt("GUIDE_PAGE", guideType);

                mGuideBanner.getViewPager().setCurrentItem(1, true);
                BaseTracker.trackCourseClick(guideType, SportsCourses.getCourseName(guideType));

                ReminderTimeEvent reminderTimeEvent = new ReminderTimeEvent();
                // Hour and minute stay 0 and remindId stays null unless initReminders received
                // exactly seven entries.
                reminderTimeEvent.hour = hour;
                reminderTimeEvent.minute = minute;
                reminderTimeEvent.courseId = guideType;
                reminderTimeEvent.classId = remindId;
                EventBus.post(reminderTimeEvent);

                // Marks first-run setup as done. The ad listener in showSplashContent reads this
                // flag to decide when to finish the splash.
                PrefsHelper.getInstance().putBoolean("IS_SETTING_APP_INIT_DATA", true);
                AppsFlyerTracker.getInstance().trackEvent("click_guid_go");
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // Unlike openMainPage, this start carries EXTRA_IS_FIRST set to true.
                intent.putExtra("EXTRA_IS_FIRST", true);
                startActivity(intent);

            }
        });

        List<View> guideViews = new ArrayList<>();
        guideViews.add(guideView);
        // The outer banner holds only the guide view, with swiping and auto-play turned off.
        mGuideBanner.setAllowUserScrollable(false);
        mGuideBanner.setAutoPlayAble(false);
        mGuideBanner.setData(guideViews);

        // beginDelayedTransition must come before the visibility change so that the change is
        // animated.
        TransitionManager.beginDelayedTransition(mSplashLayout);
        mGuideBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initReminders(List<ReminderDetail> details) {
        // 加载闹钟信息结束后，将闹钟id和时间传递过去
        if (details.size() == 7) {
            // Only the first entry is read, and only when the list holds exactly seven. Any other
            // size leaves the fields as they were, initially 0, 0 and null.
            hour = details.get(0).getHour();
            minute = details.get(0).getMinute();
            remindId = details.get(0).getRemindId();
        }
    }

    @Override
    public final void openMainPage() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public final void showSplashContent() {
        // Without network no ad is requested, and the presenter gets onNetworkUnavailable instead.
        if (AdsConfig.isNetworkAvailable(FitnessApplication.getContext())) {
            interstitialAds.load(new InterstitialAdsManager.InterstitialListener() {
                @Override
                public void onLoaded() {
                    // Tells the presenter the ad is loaded, then shows it at once unless the
                    // manager has already been destroyed.
                    if (presenter != null) {
                        ((SplashContract.Presenter) presenter).onAdLoaded();
                    }

                    if (interstitialAds != null) {
                        interstitialAds.show();
                    }
                }

                @Override
                public void onClosed() {
                    // Together with onImpression, this flag sets when the splash ends: returning
                    // users finish when the ad closes, and first-run users finish as soon as it is
                    // shown.
                    boolean isNotFirst = PrefsHelper.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false);
                    if (isNotFirst) {
                        if (presenter != null) {
                            ((SplashContract.Presenter) presenter).onSplashFinished();
                        }
                    }
                }

                @Override
                public void onFailed() {
                    // A failed load reports both loaded and finished, so the presenter moves on as
                    // though the ad had run.
                    if (presenter != null) {
                        ((SplashContract.Presenter) presenter).onAdLoaded();
                        ((SplashContract.Presenter) presenter).onSplashFinished();
                    }
                }

                @Override
                public void onImpression() {
                    boolean isNotFirst = PrefsHelper.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false);
                    if (!isNotFirst) {
                        if (presenter != null) {
                            ((SplashContract.Presenter) presenter).onSplashFinished();
                        }
                    }
                }
            });
        } else {
            if (presenter != null) {
                ((SplashContract.Presenter) presenter).onNetworkUnavailable();
            }
        }

        // Runs on both branches, whether or not an ad load was started.
        FitnessApplication.initDefaults();
    }

    @Override
    public void onBackPressed() {
        if (backEnabled)
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Below API 21 (Lollipop) a toast is shown and the screen finishes, so nothing else runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(this, getString(R.string.android_version_low), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // When opened with CLOSE_REST_TIMING_REMIND, the stored CLOSE_APP_TIME is reset to -1.
            if (getIntent().getBooleanExtra("CLOSE_REST_TIMING_REMIND", false)) {
                PrefsHelper.getInstance().putLong("CLOSE_APP_TIME", -1L);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The manager is nulled after destroy, so a late onLoaded skips show.
        if (interstitialAds != null) {
            interstitialAds.destroy();
            interstitialAds = null;
        }
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Subscribe
    public void onSubscriber(String action) {
        // Only "EVENT_FINISH_SPLASH" is handled, and other string actions are ignored.
        switch (action) {
            case "EVENT_FINISH_SPLASH":
                finish();
                break;

        }
    }
}
