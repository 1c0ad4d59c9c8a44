/*
 * Hosts a running workout: it shows the fragment WorkoutState gives for 1, binds MusicService for
 * sound, and loads banner, pause and rest native ads plus a completion interstitial that other
 * code reaches through public fields and methods. Lifecycle callbacks check WorkoutState.step,
 * with 5 and 6 handled apart, to decide whether to hide system UI, notify, and play or pause
 * music. The screen is kept on only while resumed. Integer events on the Otto bus drive the music
 * players, and EndWorkoutEvent or FinishEvent clears CourseActionHolder and WorkoutState before
 * closing.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ads.BannerAdsManager;
import booty.butt.workout.female.fitness.ads.InterstitialAdsManager;
import booty.butt.workout.female.fitness.ads.NativeAdsManager;
import booty.butt.workout.female.fitness.base.BaseActivity;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.dao.SportsActions;
import booty.butt.workout.female.fitness.data.event.model.IntValue;
import booty.butt.workout.female.fitness.data.event.model.EndWorkoutEvent;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.network.util.AdsConfig;
import booty.butt.workout.female.fitness.service.MusicService;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.NotificationHelper;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.youtubeplayer.player.PlayerController;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.io.IOException;

public class WorkoutMainActivity extends BaseActivity {

    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;
    /**
     * Set true when the pause native ad is shown or fails to load.
     */
    public boolean pauseAdShown;
    /**
     * In this class set only when the rest native ad fails to load.
     */
    public boolean restAdShown;
    /**
     * Null until the service connects and after it disconnects; every use below checks it.
     */
    private MusicService musicService;
    private PlayerController playerController = new PlayerController(this);

    public BannerAdsManager bannerAd;
    public NativeAdsManager pauseNativeAd;
    public NativeAdsManager restNativeAd;
    public InterstitialAdsManager completeInterstitialAd;

    /**
     * The banner layouts; showing the banner in the primary or secondary one empties the other
     * two.
     */
    public FrameLayout primaryBannerLayout;
    public FrameLayout secondaryBannerLayout;
    public FrameLayout fallbackBannerLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workout_main;
    }

    @Override
    protected void initViews() {
        // BIND_AUTO_CREATE creates the service if needed; musicConnection receives the binder, and
        // onDestroy unbinds.
        bindService(new Intent(this, MusicService.class), musicConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void initListeners() {
        checkNavigationBar(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        navigateTo(WorkoutState.getInstance().getFragmentClass(1), false);

        completeInterstitialAd = new InterstitialAdsManager(this, getResources().getStringArray(R.array.complete_inter));
        pauseNativeAd = new NativeAdsManager(this, getResources().getStringArray(R.array.pause_native));
        pauseNativeAd.load(new NativeAdsManager.NativeListener() {
            @Override
            public void onLoaded() {
                // Posts the string TYPE_SHOW_NATIVE on the bus; receive(String) below also gets it
                // and only logs.
                EventBus.post("TYPE_SHOW_NATIVE");
            }

            @Override
            public void onFailed() {
                // A failed load marks the pause ad as shown, so checks on pauseAdShown treat the
                // slot as used.
                pauseAdShown = true;
            }
        });
        restNativeAd = new NativeAdsManager(this, getResources().getStringArray(R.array.rest_native));
        restNativeAd.load(new NativeAdsManager.NativeListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailed() {
                restAdShown = true;
            }
        });
        // The banner is requested only when the configured training-screen frequency allows it;
        // otherwise bannerAd stays null.
        if (AdsConfig.shouldShow(FitnessApplication.config.bannerTrainingFrequency)) {
            bannerAd = new BannerAdsManager(this, getResources().getStringArray(R.array.all_banner));
            bannerAd.load(new BannerAdsManager.BannerListener() {
                @Override
                public void onLoaded() {
                    EventBus.post("TYPE_SHOW_BANNER");
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onForeground() {
        super.onForeground();
        // Unless step is 6, leaving the app with a current action posts a notification naming it,
        // whose PendingIntent reopens this activity with request code 1 and no flags.
        if (WorkoutState.getInstance().step != 6) {
            SportsAction action = WorkoutState.getInstance().currentAction;
            if (CommonUtils.isNotNull(action)) {
                String actionName = SportsActions.getActionName(action.getActionId());
                NotificationHelper.showTypedNotification(this,
                        PendingIntent.getActivity(this, 1, new Intent(this, WorkoutMainActivity.class), 0),
                        getString(R.string.notify_workout_stop_title),
                        getString(R.string.notify_workout_stop_text, actionName),
                        2, 1);
            }
        }
    }

    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.LocalBinder binder = (MusicService.LocalBinder) service;
            musicService = binder.getService();
            // The MusicStatic preference, default true, decides whether music starts as soon as
            // the service connects.
            if (PrefsHelper.getInstance().getBoolean("MusicStatic", true)) {
                musicService.play();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    @Override
    public void onBackPressed() {
        // Once state is saved, fragment transactions are not allowed, so back clears the session
        // and finishes instead of passing the press to fragments.
        if (getSupportFragmentManager().isStateSaved()) {
            CourseActionHolder.getInstance().clearActions();
            WorkoutState.getInstance().reset();
            finish();
        } else {
            // Fragments' back handlers get the first chance; only an unhandled press falls to the
            // default behaviour.
            boolean handled = com.github.ikidou.fragmentBackHandler.BackHandlerHelper.handleBackPress(this);
            if (!handled) super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        unbindService(musicConnection);
        super.onDestroy();
        // Each ad drops its listener before being destroyed, so its callbacks no longer reach this
        // activity.
        if (bannerAd != null) {
            bannerAd.clearListener();
            bannerAd.destroy();
            bannerAd = null;
        }
        if (pauseNativeAd != null) {
            pauseNativeAd.clearListener();
            pauseNativeAd.destroy();
            pauseNativeAd = null;
        }
        if (restNativeAd != null) {
            restNativeAd.clearListener();
            restNativeAd.destroy();
            restNativeAd = null;
        }
        if (completeInterstitialAd != null) {
            completeInterstitialAd.setListener(null);
            completeInterstitialAd.destroy();
            completeInterstitialAd = null;
        }
    }

    @Subscribe
    public void onEndWorkoutEvent(EndWorkoutEvent event) {
        CourseActionHolder.getInstance().clearActions();
        WorkoutState.getInstance().reset();
        finish();
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        CourseActionHolder.getInstance().clearActions();
        WorkoutState.getInstance().reset();
        finish();
    }

    /**
     * Codes: 0 pauses and 1 plays the service; 2 stops the background player and prepares it again
     * at position 0; 3 and 4 pause or resume the time-up player and 5 and 6 the timer player, each
     * only when not already in that state; other values are ignored. Events before the service
     * connects are dropped.
     */
    @Subscribe
    public void onMusicComEvent(IntValue event) {
        Logger.log("onMusicComEvent", event.value);
        if (musicService == null) return;
        switch (event.value) {
            case 0:
                musicService.pause();
                break;
            case 1:
                musicService.play();
                break;
            case 2: {
                if (musicService.backgroundPlayer != null) {
                    try {
                        musicService.backgroundPlayer.stop();
                        // stop then prepare leaves the player ready again and rewound to 0,
                        // without starting it.
                        musicService.backgroundPlayer.prepare();
                        musicService.backgroundPlayer.seekTo(0);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                if (musicService.timeUpPlayer != null && musicService.timeUpPlayer.isPlaying()) {
                    musicService.timeUpPlayer.pause();
                }
                break;
            }
            case 4: {
                if (musicService.timeUpPlayer != null && !musicService.timeUpPlayer.isPlaying()) {
                    musicService.timeUpPlayer.start();
                }
                break;
            }
            case 5: {
                if (musicService.timerPlayer != null && musicService.timerPlayer.isPlaying()) {
                    musicService.timerPlayer.pause();
                }
                break;
            }
            case 6: {
                if (musicService.timerPlayer != null && !musicService.timerPlayer.isPlaying()) {
                    musicService.timerPlayer.start();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with addFlags in onResume, so the screen stays on only while this activity is
        // resumed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (WorkoutState.getInstance().step != 6) {
            hideSystemUi();
        }
        // Music resumes only when enabled, connected and step is neither 5 nor 6; onStop pauses
        // under the same rule.
        if (PrefsHelper.getInstance().getBoolean("MusicStatic", true) && musicService != null) {
            if (WorkoutState.getInstance().step != 6) {
                if (WorkoutState.getInstance().step != 5) {
                    musicService.play();
                }
            }
        }
        // Removes the notification that onForeground may have posted.
        NotificationHelper.cancelNotification(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // SHOW_PAUSE is posted every time the fragments resume.
        EventBus.post("SHOW_PAUSE");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (PrefsHelper.getInstance().getBoolean("MusicStatic", true) && musicService != null) {
            if (WorkoutState.getInstance().step != 6) {
                if (WorkoutState.getInstance().step != 5) {
                    musicService.pause();
                }
            }
        }
        FitnessApplication.getInstance().onActivityStop();
    }

    /**
     * Subscribes to every String on the bus, including TYPE_SHOW_NATIVE, TYPE_SHOW_BANNER and
     * SHOW_PAUSE posted here, and only logs.
     */
    @Subscribe
    public void receive(String s){
        Logger.log("closeFlag");
    }

    /**
     * Needs a non-null bannerAd, which exists only when the frequency check passed; isBannerReady
     * can be checked first.
     */
    public void showPrimaryBanner(FrameLayout primaryBannerLayout) {
        if (secondaryBannerLayout != null) secondaryBannerLayout.removeAllViews();
        if (fallbackBannerLayout != null) fallbackBannerLayout.removeAllViews();
        this.primaryBannerLayout = primaryBannerLayout;
        this.primaryBannerLayout.setVisibility(View.VISIBLE);
        bannerAd.show(this.primaryBannerLayout);
    }

    public void showSecondaryBanner(FrameLayout secondaryBannerLayout) {
        if (primaryBannerLayout != null) primaryBannerLayout.removeAllViews();
        if (fallbackBannerLayout != null) fallbackBannerLayout.removeAllViews();
        this.secondaryBannerLayout = secondaryBannerLayout;
        this.secondaryBannerLayout.setVisibility(View.VISIBLE);
        bannerAd.show(this.secondaryBannerLayout);
    }

    public boolean isBannerReady() {
        return (bannerAd != null && bannerAd.isLoaded());
    }

    /**
     * Does nothing until the pause ad has loaded; pauseNativeAd is created in initListeners, so
     * this must not run before it.
     */
    public void showNativeAd(ViewGroup nativeAdLayout) {
        if (pauseNativeAd.isLoaded()) {
            pauseNativeAd.show(nativeAdLayout);
            pauseAdShown = true;
        }
    }
}
