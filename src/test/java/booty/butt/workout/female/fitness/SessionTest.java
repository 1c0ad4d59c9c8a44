/*
 * Runs a whole workout session under Robolectric with time driven by hand. Each test starts a day
 * of the course from its details screen, then moves a TestScheduler, which stands in for the
 * computation scheduler, forward one second at a time, idling the main looper after each second so
 * timers, speech and fragment changes settle. Assertions read the process-wide WorkoutState
 * singleton (step, actionIndex, elapsedSeconds, timeSpent), the views of the top non-dialog
 * fragment, and the rows and preferences written when the session ends. In these tests step 2 is
 * seen during the timed action, 3 during a counted action, 4 at rest, 5 paused, 6 complete and 7
 * in details.
 */
package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.DayRecords;
import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.dao.VitalityRecords;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.DayRecord;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.model.VitalityRecord;
import booty.butt.workout.female.fitness.service.InitService;
import booty.butt.workout.female.fitness.service.MusicService;
import booty.butt.workout.female.fitness.ui.profile.VoiceOptionActivity;
import booty.butt.workout.female.fitness.ui.workout.TrainRecordingActivity;
import booty.butt.workout.female.fitness.ui.workout.WorkoutDetailsActivity;
import booty.butt.workout.female.fitness.ui.workout.WorkoutMainActivity;
import booty.butt.workout.female.fitness.ui.workout.fragment.ActionDetailsFragment;
import booty.butt.workout.female.fitness.ui.workout.fragment.WorkoutPauseFragment;
import booty.butt.workout.female.fitness.ui.workout.fragment.WorkoutReadyFragment;
import booty.butt.workout.female.fitness.ui.workout.fragment.WorkoutRestFragment;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.ui.workout.widget.WonderfulDialog;
import booty.butt.workout.female.fitness.ui.workout.widget.WorkoutBackWindow;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.ExpTable;
import booty.butt.workout.female.fitness.util.LanguageUtils;
import booty.butt.workout.female.fitness.util.NotificationHelper;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.TimeUtil;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The workout session: pre-count, timed and counted actions, rests, pause, details, back window, completion. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * Virtual time that only moves when tick advances it, so every interval or timer on the
     * computation scheduler fires at a known second.
     */
    private final TestScheduler clock = new TestScheduler();
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
    /**
     * Held once for the whole class; its fields carry over between tests unless reset.
     */
    private final WorkoutState state = WorkoutState.getInstance();
    /**
     * Set by start; null in a test until start has run.
     */
    private ActivityController<WorkoutMainActivity> main;

    @Before
    public void driveTimersByHand() {
        // As Android would, run the InitService the app started (it seeds the defaults, the week plan among them).
        Robolectric.buildIntentService(InitService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        // Every computation-scheduler lookup returns the shared clock, so session timers emit only
        // when tick advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // io work and main-thread delivery run inline on the calling thread, so database writes
        // and UI updates finish inside the same tick.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The music service's binder, without its MediaPlayers (not created here).
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.buildService(MusicService.class).get().binder);
        state.reset(); // a process-wide singleton, left over from the previous test
    }

    @After
    public void resetSchedulers() {
        // Puts back the real scheduler handlers so later test classes do not inherit the virtual
        // clock.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Opens the butt course's day from its details screen and starts it, as the app does. */
    private void start(int day) {
        // Set before the details screen is built, because the details screen closes itself when
        // the holder has no course (see WorkoutDetailsTest); day 0 is shown as "Week 1 Day 1".
        CourseActionHolder.getInstance().course = SportsCourses.getSportsCourse(day, 0);
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class).setup().get();
        details.findViewById(R.id.button_start).performClick();
        // Builds the session screen from the intent the start button fired and runs its
        // create-to-resume lifecycle.
        main = Robolectric.buildActivity(WorkoutMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Runs the work the new screen posted, such as showing its first step, before the test
        // reads any view.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances one second at a time with an idle after each; advancing the whole span at once
     * would fire every emission before the looper ran any of the resulting UI work.
     */
    private void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
    }

    private void untilComplete() {
        // Stops at 600 simulated seconds, so a session that never reaches step 6 ends the loop and
        // the test's later assertions fail instead of hanging.
        for (int i = 0; i < 600 && state.step != 6; i++) {
            tick(1);
        }
    }

    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // past the double-tap guards
        // Clicks inside the current step's view, not the activity's, so ids shared across steps
        // resolve to the visible one.
        top().getView().findViewById(id).performClick();
        idle();
    }

    /** The step on top (dialogs left out). */
    private Fragment top() {
        List<Fragment> fragments = main.get().getSupportFragmentManager().getFragments();
        // Walks back from the newest fragment past any dialogs; if every fragment were a dialog
        // the index would reach -1 and get would throw.
        int i = fragments.size() - 1;
        while (fragments.get(i) instanceof DialogFragment) {
            i--;
        }
        return fragments.get(i);
    }

    private String text(int id) {
        // Reads from the current step's view, so the same id can return different text as steps
        // change.
        return ((TextView) top().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void runsTheDayThroughRestsToCompletionAndItsRecords() {
        start(0); // day 1: a 30 s timed action, then four counted ones, each followed by a rest
        assertEquals("Jumping Jacks", text(R.id.txt_action_title));
        assertEquals("1/5", text(R.id.txt_action_count));
        tick(11); // pre-count 10 .. 0
        // After the 11 pre-count ticks the timed action is running.
        assertEquals(2, state.step);
        tick(30);
        assertEquals("30\"/30\"", text(R.id.txt_workout_progress));
        // 11 seconds of pre-count plus 30 of action gives 41 seconds, shown as 00:41.
        assertEquals("00:41", text(R.id.tv_workout_total_time));
        tick(2); // time up -> rest
        assertEquals(4, state.step);
        // Still resting after 11 ticks; the twelfth ends the rest.
        tick(11);
        assertTrue(top() instanceof WorkoutRestFragment);
        tick(1); // rest over -> next action's pre-count
        assertEquals("Squats", text(R.id.txt_action_title));
        assertEquals("2/5", text(R.id.txt_action_count));
        tick(11);
        // The second action is counted rather than timed, so it runs in step 3.
        assertEquals(3, state.step);
        untilComplete();
        assertEquals("Butt Workout", text(R.id.complete_type_tet));
        assertEquals("Week 1 Day 1", text(R.id.complete_day_tet));
        CourseRecord record = CourseRecords.getAllCourseRecords().get(0);
        assertTrue(record.getIsFinish());
        // The record stores milliseconds: a timeSpent of 184 seconds becomes 184000.
        assertEquals(state.timeSpent * 1000L, record.getTime());
        // Calories scale linearly and round up: 184 seconds gives 23, and 100 seconds gives
        // ceil(12.5) = 13.
        assertEquals((int) Math.ceil(23.0 / 184 * state.timeSpent), record.getCalories());
        // After the first completed workout, both streak counters read 1.
        assertEquals(1, PrefsHelper.getInstance().getInt("FIRST_COURSE_CONTINUOUS_DAYS", 0));
        assertEquals(1, PrefsHelper.getInstance().getInt("CURRENT_CONTINUE_DAY", 0));
        assertEquals(3, VitalityRecords.getVitalityRecordDao().loadAll().size()); // minutes, completion, streak
        DayRecord today = DayRecords.getDayRecordDao().loadAll().get(0);
        assertTrue(today.isFinish());
        // Today's row is keyed by the start of the day, with one hour entry per workout.
        assertEquals(TimeUtil.getDayStart(), today.getDate());
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), today.getHourList().get(0).getHour());
        int growth = 0;
        // The user's growth must equal the sum of growth over every vitality record written at
        // completion.
        for (VitalityRecord r : VitalityRecords.getVitalityRecordDao().loadAll()) {
            growth += r.getGrowth();
        }
        // The user row is found by the hash of the device's Android id.
        FitnessUser user = FitnessUsers.getFitnessUserByDeviceId(DeviceUtil.getAndroidIdHash(app));
        assertEquals(growth, user.getGrowth());
        // The level is derived from that total growth through ExpTable.findLevel with 1 as its
        // first argument.
        assertEquals(ExpTable.findLevel(1, growth), user.getLevel());

        // No reminder yet, so the switch is on; closing stores it for every weekday and opens the records.
        click(R.id.top_btn_close);
        assertTrue(ReminderClasses.getAllReminderClasses().get(0).getIsChecked());
        assertEquals(7, ReminderDetails.getAllReminderDetails().size());
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TrainRecordingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.get().isFinishing());

        // Ends the first session's activity before a second one is built on the same shared state.
        main.pause().stop().destroy();
        state.reset(); // a second workout the same day adds its hour to today's row
        start(0);
        untilComplete();
        // Still one row for today; the second workout adds a second hour entry to it rather than a
        // new row.
        assertEquals(1, DayRecords.getDayRecordDao().loadAll().size());
        assertEquals(2, DayRecords.getDayRecordDao().loadAll().get(0).getHourList().size());
    }

    @Test
    public void homeKeyPostsThePausedNotificationAndComingBackRemovesIt() {
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification foreground = notifications.getNotification(2); // InitService's, posted in driveTimersByHand
        NotificationHelper.showSplashNotification(app, "Reminder", "Time to work out"); // a reminder, id 0
        start(0);
        // A close-system-dialogs broadcast with reason "homekey" is how the session screen learns
        // the home key was pressed.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        // The paused-workout notification uses id 1.
        assertEquals(app.getString(R.string.notify_workout_stop_title), title(notifications.getNotification(1)));
        assertNotNull(foreground);
        // The foreground notification with id 2 is the same object as before, so posting id 1 did
        // not replace it.
        assertSame(foreground, notifications.getNotification(2));
        // Pausing and resuming stands in for coming back to the app; it cancels id 1 only.
        main.pause().resume();
        assertNull(notifications.getNotification(1));
        // The reminder with id 0 survives the cancel.
        assertEquals("Reminder", title(notifications.getNotification(0)));
    }

    private String title(Notification notification) {
        // The notification's custom RemoteViews are inflated into real views so the title TextView
        // can be read.
        return ((TextView) notification.contentView.apply(app, null).findViewById(R.id.notify_title)).getText().toString();
    }

    @Test
    public void afterVoiceOptionsTheWorkoutStillSpeaks() {
        // Creates and fully destroys the voice options screen before the session, so the session's
        // speech starts after that screen's teardown.
        Robolectric.buildActivity(VoiceOptionActivity.class).setup().pause().stop().destroy();
        start(0);
        // Nine seconds into the ten-second pre-count the countdown has just reached its last
        // number.
        tick(9);
        assertEquals("1", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()); // of "3, 2, 1, Go"
    }

    @Test
    public void seventhDayShowsTheWeekDialogAndSharesTheScreenshot() {
        // Index 6 is the seventh day of the first week.
        start(6);
        untilComplete();
        // The week dialog is found by the tag shared by this app's dialog fragments.
        WonderfulDialog dialog = (WonderfulDialog) main.get().getSupportFragmentManager().findFragmentByTag("BaseDialogFragment");
        assertTrue(((TextView) dialog.getView().findViewById(R.id.tv_wonderful_content)).getText().toString().contains("1/4"));

        // Registers the target app's package so the share dialog treats it as installed and its
        // button leads to a share.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        click(R.id.top_btn_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_success_facebook).performClick();
        // The share is a SEND intent aimed at that one package.
        Intent share = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.facebook.katana", share.getPackage());
        // The screenshot is passed as a content: URI rather than a file path.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void restTakesTwentySecondsMoreOrIsSkipped() {
        start(0);
        tick(43); // pre-count, the 30 s action, time up
        assertTrue(top() instanceof WorkoutRestFragment);
        // The rest step names the next action and its 1-based position out of 5.
        assertEquals("Next 2/5: Squats", text(R.id.tv_next_action_info));
        click(R.id.add_time);
        tick(12); // the 10 s rest would be over here
        assertTrue(top() instanceof WorkoutRestFragment);
        click(R.id.view_skip);
        // Skipping rest goes straight to the next action's pre-count.
        assertTrue(top() instanceof WorkoutReadyFragment);
        // actionIndex is 1-based here: 1 for Jumping Jacks, 2 for Squats.
        assertEquals(2, state.actionIndex);
    }

    @Test
    public void pauseShowsPauseStepResumesTheSameSecondOrQuits() {
        start(0);
        // 11 pre-count ticks plus 10 action ticks, so elapsedSeconds is 10.
        tick(21); // pre-count, then 10 s of the timed action
        click(R.id.layout_pause);
        assertTrue(top() instanceof WorkoutPauseFragment);
        assertEquals(5, state.step);
        tick(5); // nothing runs while paused
        assertEquals(10, state.elapsedSeconds);
        click(R.id.pause_resume);
        // Resume returns to the same action step at the second it was paused on.
        assertTrue(top() instanceof WorkoutReadyFragment);
        assertEquals(2, state.step);
        assertEquals(1, state.actionIndex);
        assertEquals(10, state.elapsedSeconds);
        tick(1);
        // The clock runs again after resume: one tick adds one second.
        assertEquals(11, state.elapsedSeconds);

        click(R.id.layout_pause); // quitting from the pause step asks first
        // Quit opens a confirmation dialog instead of leaving at once.
        click(R.id.pause_quit);
        ((DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("BaseDialogFragment"))
                .getView().findViewById(R.id.btn_close_ok).performClick();
        // Confirming finishes the session screen.
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void detailsInsideTheSessionReturnToTheAction() {
        start(0);
        // 11 pre-count ticks plus 5 seconds of the action.
        tick(16);
        // Tapping the action title opens its details inside the session, as step 7.
        click(R.id.txt_action_title);
        assertTrue(top() instanceof ActionDetailsFragment);
        assertEquals(7, state.step);
        assertEquals("Jumping Jacks", text(R.id.txt_action_title));
        main.get().onBackPressed();
        idle();
        assertTrue(top() instanceof WorkoutReadyFragment);
        // The five elapsed seconds are kept while details are shown, and the count continues from
        // there.
        assertEquals(5, state.elapsedSeconds);
        tick(1);
        assertEquals(6, state.elapsedSeconds);
    }

    @Test
    public void backOnReadyShowsBackWindowAndQuitSavesTheRecordUnfinished() {
        start(0);
        // 11 pre-count seconds plus 5 of the action, 16 seconds in all.
        tick(16);
        // Back during an action opens the back window instead of leaving.
        main.get().onBackPressed();
        idle();
        WorkoutBackWindow window = (WorkoutBackWindow) main.get().getSupportFragmentManager()
                .findFragmentByTag("BaseDialogFragment");
        // The lower button of the back window quits the workout.
        window.getView().findViewById(R.id.tv_below_btn).performClick();
        idle();
        CourseRecord record = CourseRecords.getAllCourseRecords().get(0);
        assertFalse(record.getIsFinish());
        // The saved time counts the pre-count too: 16 ticks × 1000 = 16000 ms.
        assertEquals(16000L, record.getTime());
        assertTrue(main.get().isFinishing());
    }
}
