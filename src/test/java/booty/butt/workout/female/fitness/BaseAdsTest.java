/*
 * Robolectric tests that build real activities and drive the ad managers, checking screen
 * behaviour, ad callbacks and the analytics events they send. Events are read from the list
 * AppsFlyerLib keeps, and idle runs queued main-looper work so posted callbacks arrive before the
 * asserts. Each test gets a fresh calls list, because JUnit makes a new instance for every test.
 */
package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.ads.InterstitialAdsManager;
import booty.butt.workout.female.fitness.ads.NativeAdsManager;
import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.recyclerview.view.MultiStateView;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.network.util.AdsConfig;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.data.update.UpdateConfigs;
import booty.butt.workout.female.fitness.ui.profile.SettingActivity;
import booty.butt.workout.female.fitness.ui.splash.FollowActivity;
import booty.butt.workout.female.fitness.ui.workout.TrainRecordingActivity;
import booty.butt.workout.female.fitness.util.DeviceUtil;

import butt.workout.female.fitness.booty.ads.FitnessAds;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screen bases, the follow screen, ads through the network stand-ins, and analytics. */
@RunWith(RobolectricTestRunner.class)
public class BaseAdsTest {
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
    /**
     * Filled by recorder in callback order, so the assertions check both which events came and
     * their sequence.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void clearEvents() {
        // The events list outlives a single test, so it is cleared first; otherwise lastEvent
        // could see events from earlier tests.
        AppsFlyerLib.getInstance().events.clear();
    }

    private static void idle() {
        // Runs all tasks queued on the main looper so that callbacks posted there run before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Map<String, Object> lastEvent(String name) {
        // Keeps overwriting, so the last matching event wins; null means none was sent since the
        // last clear.
        Map<String, Object> found = null;
        for (AppsFlyerLib.Event event : AppsFlyerLib.getInstance().events) {
            if (event.name.equals(name)) found = event.values;
        }
        return found;
    }

    @Test
    public void mvpScreenWrapsItsLayoutBindsViewsJoinsTheBusAndStartsItsPresenter() {
        UpdateConfig update = UpdateConfigs.getUpdateConfig();
        // Saved before the activity is built, because the presenter reads it while setup() runs.
        update.latestVersion = "6";
        UpdateConfigs.saveUpdateConfig(update);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

        ViewGroup content = screen.findViewById(R.id.fl_content);
        assertNotNull(content.findViewById(R.id.ll_feedback));
        // The base screen hands itself to its presenter as the view.
        assertSame(screen, ((BasePresenter) screen.presenter).getView());
        // presenter.start() shows the update dot through the ButterKnife-bound view
        assertEquals(View.VISIBLE, content.findViewById(R.id.iv_new).getVisibility());
        // Posting FinishEvent finishes the screen, which shows it joined the bus during setup.
        EventBus.post(new FinishEvent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void multiStateViewWithAnimationShowsContentForTheUnsetState() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MultiStateView states = new MultiStateView(screen);
        View content = new View(screen);
        states.addView(content);
        // Animated layout changes are turned on before the state change so that path is covered
        // too.
        states.setAnimateLayoutChanges(true);
        // A state value outside the named ones must still leave the content view visible.
        states.setViewState(-1);
        ((ViewGroup) screen.findViewById(R.id.fl_content)).addView(states);
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void leavingTheForegroundOpensTheFollowScreenWhichFinishesAndNeverFollowsItself() {
        // Pausing and stopping the only screen moves the app out of the foreground, which starts
        // the follow screen.
        Robolectric.buildActivity(SettingActivity.class).setup().pause().stop();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what the follow screen starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FollowActivity.class.getName(), intent.getComponent().getClassName());

        // Started with the captured intent so it gets the same extras the app sent.
        ActivityController<FollowActivity> follow = Robolectric.buildActivity(FollowActivity.class, intent).setup();
        // The follow screen finishes itself during setup.
        assertTrue(follow.get().isFinishing());
        follow.pause().stop();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Records the interstitial callbacks in calls. */
    private final InterstitialAdsManager.InterstitialListener recorder = new InterstitialAdsManager.InterstitialListener() {
        public void onLoaded() { calls.add("loaded"); }
        public void onClosed() { calls.add("closed"); }
        public void onFailed() { calls.add("failed"); }
        public void onImpression() { calls.add("impression"); }
    };

    @Test
    public void interstitialLoadsThroughTheStandInThenShowsAndCloses() {
        // Two ids give the manager a second id to fall back on after the first.
        InterstitialAdsManager ads = new InterstitialAdsManager(app, new String[]{"", "ca-app-pub-1/2"});
        ads.load(recorder);
        idle();
        // the empty id fails and the next id loads
        assertEquals(Arrays.asList("loaded"), calls);
        // The load is tracked under ADS_MANAGER together with the hashed device id from
        // DeviceUtil.
        Map<String, Object> tracked = lastEvent("ADS_MANAGER");
        assertEquals("ads_loading", tracked.get("ADS_LOAD_TYPE"));
        assertEquals(DeviceUtil.getAndroidIdHash(app), tracked.get("USER_DEVICE_ID"));

        ads.show();
        idle();
        // show delivers impression and then closed, and a closed interstitial no longer counts as
        // loaded.
        assertEquals(Arrays.asList("loaded", "impression", "closed"), calls);
        assertFalse(ads.isLoaded());
        assertEquals("ads_show", lastEvent("ADS_MANAGER").get("ADS_LOAD_TYPE"));
    }

    @Test
    public void interstitialWithNoUsableIdFails() {
        // With a single id there is nothing to fall back on, so the listener hears failed and an
        // ads_error event is sent.
        InterstitialAdsManager ads = new InterstitialAdsManager(app, new String[]{""});
        ads.load(recorder);
        idle();
        assertEquals(Arrays.asList("failed"), calls);
        assertEquals("ads_error", lastEvent("ADS_MANAGER").get("ADS_LOAD_TYPE"));
    }

    @Test
    public void nativeAdRendersIntoTheScreenAndMarksIt() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FrameLayout container = new FrameLayout(screen);
        // One id for each branch in FitnessNativeAd: the AdMob prefix, and a plain id that goes to
        // MoPub.
        for (String id : new String[]{"ca-app-pub-1/3", "mopub-unit"}) {
            NativeAdsManager ads = new NativeAdsManager(screen, new String[]{id});
            // No listener is given; idle still completes the load before show.
            ads.load(null);
            idle();
            ads.show(container);
            TextView title = container.findViewById(R.id.fitness_lib_ads_title_text);
            assertEquals("Sponsored", title.getText().toString());
            // show marks the screen in FitnessAds, and destroy clears the mark.
            assertTrue(FitnessAds.isNativeAdShown(screen));
            ads.destroy();
            assertFalse(FitnessAds.isNativeAdShown(screen));
            // Cleared so that the next round's findViewById sees only its own title.
            container.removeAllViews();
        }
    }

    @Test
    public void adsConfigFrequencyDecidesWhetherTheBannerIsAskedFor() {
        // A default config requests no banner, so no ADS_MANAGER event appears.
        AdsConfig config = new AdsConfig();
        FitnessApplication.setAdsConfig(config);
        Robolectric.buildActivity(TrainRecordingActivity.class).setup();
        idle();
        assertNull(lastEvent("ADS_MANAGER"));

        // The same config instance stays installed, so changing its field affects the next screen.
        config.bannerTrainRecordFrequency = 100;
        TrainRecordingActivity screen = Robolectric.buildActivity(TrainRecordingActivity.class).setup().get();
        idle();
        assertEquals("Banner", lastEvent("ADS_MANAGER").get("ADS_TYPE"));
        ViewGroup banner = screen.findViewById(R.id.banner_layout);
        // The banner's AdView is placed as the first child of banner_layout.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
