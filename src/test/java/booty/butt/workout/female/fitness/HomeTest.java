/*
 * Walks through the app's start and main screen in Robolectric: the first-run guide in
 * SplashActivity, the MainActivity banner of courses with its days-left count, the side menu, day
 * taps, a full day-1 workout session, reset, the back key, a stored forced update and a finished
 * course. Every test starts from a fresh prefs instance and runs the InitService the app started.
 * Most then go through startWithGuide, which leaves the guide's choice on home banner page 1.
 * Started intents are taken one at a time from a queue, so a test that ignores one intent must
 * drain it before reading the next.
 */
package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.data.update.UpdateConfigs;
import booty.butt.workout.female.fitness.service.InitService;
import booty.butt.workout.female.fitness.service.LocalService;
import booty.butt.workout.female.fitness.service.MusicService;
import booty.butt.workout.female.fitness.ui.main.MainActivity;
import booty.butt.workout.female.fitness.ui.main.PhysicalActivity;
import booty.butt.workout.female.fitness.ui.main.SelectPlanActivity;
import booty.butt.workout.female.fitness.ui.main.widget.ResetDialog;
import booty.butt.workout.female.fitness.ui.profile.AboutUsActivity;
import booty.butt.workout.female.fitness.ui.profile.VoiceOptionActivity;
import booty.butt.workout.female.fitness.ui.splash.SplashActivity;
import booty.butt.workout.female.fitness.ui.workout.TrainFragment;
import booty.butt.workout.female.fitness.ui.workout.TrainRecordingActivity;
import booty.butt.workout.female.fitness.ui.workout.WorkoutDetailsActivity;
import booty.butt.workout.female.fitness.ui.workout.WorkoutMainActivity;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.ui.workout.dialog.UpdateDialog;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.ui.workout.widget.WorkoutBackWindow;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.widget.BackDialog;

import cn.bingoogolapple.bgabanner.BGABanner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** Start, first-run guide, main screen pages, select plan and reset. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void hostStart() {
        // Work scheduled on io() runs synchronously on the caller, so saves and loads are done by
        // the next line.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // A fresh process: the prefs singleton must not keep the previous test's values.
        ReflectionHelpers.setField(PrefsHelper.getInstance(), "prefs", null);
        // As Android would, run the InitService the app started (it seeds the defaults).
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The InitService intent is taken from the app's started-service queue and run in place;
        // the next queued service is then the LocalService that the guide test builds.
        Robolectric.buildIntentService(InitService.class, init).create().handleIntent();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Unlike a bare idle, this advances the main looper's clock by 500 ms, so tasks delayed by
        // up to that long also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String daysLeft(MainActivity main, int page) {
        // Reads the days-left text from the banner page at the given index.
        BGABanner banner = main.findViewById(R.id.home_banner);
        return ((TextView) banner.getItemView(page).findViewById(R.id.tv_dat_left)).getText().toString();
    }

    /** First start: splash shows the guide; the second course and "Go" open the main screen on it. */
    private MainActivity startWithGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The guide banner is visible only on a first start. Pager item 2 of the guide leads to
        // home banner page 1, as the tests below assert.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_guide_banner).getVisibility());
        ((BGABanner) splash.findViewById(R.id.splash_guide_one_banner)).getViewPager().setCurrentItem(2);
        splash.findViewById(R.id.splash_guide_one_go_btn).performClick();
        // Go must start MainActivity and finish the splash; MainActivity is built from that exact
        // intent so its extras reach it.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertTrue(splash.isFinishing());
        return main;
    }

    @Test
    public void firstStartGuideOpensChosenCourseWith28DaysLeft() {
        MainActivity main = startWithGuide();
        assertEquals(1, ((BGABanner) main.findViewById(R.id.home_banner)).getCurrentItem());
        // A freshly chosen course shows the full 28 days.
        assertEquals("28 days left", daysLeft(main, 1));
        // The first-run extra opens day 1 of the chosen course at once.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkoutDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void guideGoGivesTheRemindersTheChosenCourse() {
        // The LocalService that InitService started hears the guide's choice.
        ServiceController<LocalService> local = Robolectric.buildService(LocalService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // local was created before the guide runs, so it is alive when the choice is made; it is
        // destroyed at the end of the test.
        startWithGuide();
        // Reminder class 1 is expected to point at course 1 and to be switched on.
        ReminderClass reminders = ReminderClasses.getReminderClassById(1L);
        assertEquals(1, reminders.getCourseId());
        assertTrue(reminders.getIsChecked());
        local.destroy();
    }

    @Test
    public void nextStartSkipsTheGuide() {
        startWithGuide();
        // A second splash after the guide finds the first run done: the guide stays hidden and
        // MainActivity starts without EXTRA_IS_FIRST.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, splash.findViewById(R.id.splash_guide_banner).getVisibility());
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("EXTRA_IS_FIRST", false));
    }

    @Test
    public void selectPlanSwitchesThePage() {
        MainActivity main = startWithGuide();
        // Drops the WorkoutDetailsActivity intent left by the first run.
        shadowOf(main).getNextStartedActivity();
        click(main.findViewById(R.id.tv_select_plan));
        Intent intent = shadowOf(main).getNextStartedActivity();
        SelectPlanActivity select = Robolectric.buildActivity(SelectPlanActivity.class, intent).setup().get();
        idle();
        RecyclerView plans = select.findViewById(R.id.select_plan_recycler);
        // Picking list position 2 moves the still-open main banner to page 2 and finishes
        // SelectPlanActivity.
        click(plans.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(2, ((BGABanner) main.findViewById(R.id.home_banner)).getCurrentItem());
        assertTrue(select.isFinishing());
    }

    @Test
    public void menuEntriesOpenTheirScreensAndTheTabsHostTrainAndProfile() {
        MainActivity main = startWithGuide();
        shadowOf(main).getNextStartedActivity();
        // A package named com.android.vending is installed before the loop; with it present, the
        // fifth entry is expected to name that store class with the market URI.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(main.getPackageManager()).installPackage(store);
        // entries[i] is paired with opened[i]; after the loop, intent holds the last one, from
        // rate us.
        int[] entries = {R.id.tv_workout_record, R.id.tv_physical_date, R.id.tv_setting, R.id.tv_about_us, R.id.tv_rate_us};
        String[] opened = {TrainRecordingActivity.class.getName(), PhysicalActivity.class.getName(),
                VoiceOptionActivity.class.getName(), AboutUsActivity.class.getName(), "com.android.vending.AssetBrowserActivity"};
        Intent intent = null;
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            intent = shadowOf(main).getNextStartedActivity();
            assertEquals(opened[i], intent.getComponent().getClassName());
        }
        assertEquals("market://details?id=booty.butt.workout.female.fitness", intent.getDataString()); // Rate us
        click(main.findViewById(R.id.tv_facebook)); // Feedback: the mail apps to choose from
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        // bottom_layout moves the banner to page 3 and hides home_bottom_layout. The train and
        // profile fragments are then in place, with the profile one resumed.
        click(main.findViewById(R.id.bottom_layout));
        assertEquals(3, ((BGABanner) main.findViewById(R.id.home_banner)).getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.home_bottom_layout).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home_train_fragment) instanceof TrainFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home_profile_fragment).isResumed());
    }

    @Test
    public void dayTapStartsThatDayAndALaterDayShowsBackDialog() {
        MainActivity main = startWithGuide();
        shadowOf(main).getNextStartedActivity();
        // Banner page 1 is itself a RecyclerView of stages, and adapter position 1 is week 1.
        RecyclerView stages = (RecyclerView) ((BGABanner) main.findViewById(R.id.home_banner)).getItemView(1);
        View week1 = stages.findViewHolderForAdapterPosition(1).itemView;
        // Sunday is day 1: it opens WorkoutDetailsActivity and fills CourseActionHolder with a
        // course of type 1 and id 0.
        click(week1.findViewById(R.id.tv_sunday));
        assertEquals(WorkoutDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, CourseActionHolder.getInstance().course.getCourseType());
        assertEquals(0, CourseActionHolder.getInstance().course.getCourseId());
        // Tuesday is a later day, so no activity starts. A BackDialog tagged with the empty string
        // asks to finish the previous day, and its button then opens the details screen.
        click(week1.findViewById(R.id.tv_tuesday));
        assertNull(shadowOf(main).getNextStartedActivity());
        BackDialog dialog = (BackDialog) main.getSupportFragmentManager().findFragmentByTag("");
        assertEquals(main.getString(R.string.please_finish_previous), dialog.hintView.getText().toString());
        click(dialog.getView().findViewById(R.id.tv_back_btn));
        assertEquals(WorkoutDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void completingDay1ThroughTheSessionShows27DaysLeftAndResetZeroesIt() {
        TestScheduler clock = new TestScheduler();
        // Timers on the computation scheduler fire only when clock advances, so the loop below
        // sets the pace of the session.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Application app = RuntimeEnvironment.getApplication();
        // Binding MusicService hands back the binder of a service built here, so the session's
        // bind connects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.buildService(MusicService.class).get().binder);
        MainActivity main = startWithGuide();
        // Intents that the details screen and the session start are read through main's shadow, so
        // the test relies on one queue shared by the activities.
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        click(details.findViewById(R.id.button_start));
        WorkoutMainActivity session = Robolectric.buildActivity(WorkoutMainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Up to 900 one-second ticks (15 minutes of session time), each followed by idling. The
        // loop stops as soon as WorkoutState step reaches 6, and the cap ends the loop even if
        // that step never comes.
        for (int i = 0; i < 900 && WorkoutState.getInstance().step != 6; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Closing the finished session leads to TrainRecordingActivity; its back press leads to
        // PhysicalActivity, whose back press returns to main.
        click(session.findViewById(R.id.top_btn_close));
        TrainRecordingActivity records = Robolectric.buildActivity(TrainRecordingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        records.onBackPressed();
        Robolectric.buildActivity(PhysicalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().onBackPressed();
        idle();
        // With day 1 done, the 28 days left become 27.
        assertEquals("27 days left", daysLeft(main, 1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the stage animation
        RecyclerView stages = (RecyclerView) ((BGABanner) main.findViewById(R.id.home_banner)).getItemView(1);
        ImageView day1 = stages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_sunday_icon);
        // The completed day-1 icon must be the crown drawable, checked by its resource id.
        assertEquals(R.drawable.ic_hoem_crown, shadowOf(day1.getDrawable()).getCreatedFromResId());
        // Scrolls first so that position 5 is bound. Its tv_reset opens a ResetDialog whose yes
        // restores 28 days and sets getContinuousDays(1) to 0.
        stages.scrollToPosition(5);
        idle();
        click(stages.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_reset));
        ResetDialog dialog = (ResetDialog) main.getSupportFragmentManager().findFragmentByTag("BaseDialogFragment");
        click(dialog.getView().findViewById(R.id.tv_yes));
        assertEquals("28 days left", daysLeft(main, 1));
        assertEquals(0, SportsCourses.getContinuousDays(1));
    }

    @Test
    public void backKeyShowsBackDialogOnceThenTheReminderWindow() {
        MainActivity main = startWithGuide();
        // On a first install, the first back key shows a BackDialog offering to start day 1;
        // dismissing it sets IS_FIRST_OPEN_INSTALL to false.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        BackDialog dialog = (BackDialog) main.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("Start day 1", ((TextView) dialog.getView().findViewById(R.id.tv_back_btn)).getText().toString());
        dialog.dismiss();
        idle();
        assertFalse(PrefsHelper.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", true));
        // The second back key shows WorkoutBackWindow, also tagged with the empty string. Its
        // lower button stores a positive CLOSE_APP_TIME and finishes main.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        WorkoutBackWindow window = (WorkoutBackWindow) main.getSupportFragmentManager().findFragmentByTag("");
        click(window.getView().findViewById(R.id.tv_below_btn));
        assertTrue(PrefsHelper.getInstance().getLong("CLOSE_APP_TIME", -1L) > 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedUpdateConfigForcesTheUpdateDialog() {
        startWithGuide();
        // The stored update record is edited and saved before a new MainActivity starts. That
        // activity reads it and shows a non-cancelable UpdateDialog with forceUpdate set.
        UpdateConfig record = UpdateConfigs.getUpdateConfig();
        record.forceVersion = "7";
        UpdateConfigs.saveUpdateConfig(record);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        UpdateDialog dialog = (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag("BaseDialogFragment");
        assertTrue(dialog.forceUpdate);
        assertFalse(dialog.isCancelable());
    }

    @Test
    public void finishedCourseOffersTheNextOne() {
        startWithGuide();
        // Marks 28 continuous days for the second course, the one the guide chose. The next
        // MainActivity then opens a ResetDialog titled congratulations.
        PrefsHelper.getInstance().putInt("SECOND_COURSE_CONTINUOUS_DAYS", 28);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ResetDialog dialog = (ResetDialog) main.getSupportFragmentManager().findFragmentByTag("BaseDialogFragment");
        assertEquals(main.getString(R.string.congratulations), ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        // Yes stores GUIDE_PAGE 2 and moves the banner to page 2.
        click(dialog.getView().findViewById(R.id.tv_yes));
        assertEquals(2, PrefsHelper.getInstance().getInt("GUIDE_PAGE", -1));
        assertEquals(2, ((BGABanner) main.findViewById(R.id.home_banner)).getCurrentItem());
    }

    /**
     * Clicks, then lets 500 ms of main-looper time pass so the handlers and any short delayed work
     * complete.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }
}
