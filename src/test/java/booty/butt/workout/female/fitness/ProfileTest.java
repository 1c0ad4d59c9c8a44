/*
 * Drives the profile screens end to end under Robolectric: voice options, the reminder editor, the
 * voice test dialogs and the "Me" tab with its settings and about pages. Each test starts from the
 * defaults that the InitService run in seed writes. Tests then build activities, press views
 * through click, follow started intents with next, and check the database through the DAO helpers.
 * Rx scheduler handlers are swapped inside tests, so delayed or background work runs inline or
 * only when a TestScheduler is advanced, and reset puts them back after every test.
 */
package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.dao.VitalityRecords;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.data.model.VitalityRecord;
import booty.butt.workout.female.fitness.service.InitService;
import booty.butt.workout.female.fitness.ui.main.MainActivity;
import booty.butt.workout.female.fitness.ui.profile.AboutUsActivity;
import booty.butt.workout.female.fitness.ui.profile.SettingActivity;
import booty.butt.workout.female.fitness.ui.profile.VoiceOptionActivity;
import booty.butt.workout.female.fitness.ui.profile.WorkReminderActivity;
import booty.butt.workout.female.fitness.ui.profile.dialog.TTSDialog;
import booty.butt.workout.female.fitness.ui.splash.SplashActivity;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import com.aigestudio.wheelpicker.WheelPicker;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/** Voice options, work reminders, settings and the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Robolectric creates this application for the current test, and its shadow records the
     * services and activities that get started.
     */
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each one starts with exactly one reminder class (id 1) and one
     * user. The reminder counts asserted below (2 after one add, 1 after a delete) depend on this.
     */
    @Before
    public void seed() {
        // The start-up work the app started: default user and reminder class 1 with 7 unchecked days.
        ReflectionHelpers.setField(PrefsHelper.getInstance(), "prefs", null); // a fresh process's prefs
        // Runs the InitService intent that the application queued when it was created, calling
        // handleIntent directly so the seeding is finished before the test body runs. If no
        // service had been queued, the intent would be null and the builder would get nothing to
        // run.
        Robolectric.buildIntentService(InitService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
    }

    @After
    public void reset() {
        // Tests install scheduler handlers (a TestScheduler or trampoline), and resetting them
        // here stops one test's clock from leaking into the next.
        RxJavaPlugins.reset();
    }

    /**
     * performClick only queues work that the view posts to the main looper. Idling the looper runs
     * those callbacks and any fragment transactions before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity pops the oldest queued start. The assertion fails the test if that
     * start went to another screen, and getComponent throws if nothing was started at all. The
     * activity is rebuilt from the same intent so its extras reach it, and setup takes it through
     * create, start and resume.
     */
    private static <T extends AppCompatActivity> T next(AppCompatActivity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Keeps the weekday of each checked detail in DAO order. For a class with only Monday and
     * Wednesday left checked this yields [1, 3], which the first test compares against.
     */
    private static List<Integer> checkedDays(long classId) {
        List<Integer> days = new ArrayList<>();
        for (ReminderDetail d : ReminderDetails.getReminderDetailsByClassId(classId)) {
            if (d.getIsChecked()) days.add(d.getWeekday());
        }
        return days;
    }

    /**
     * Follows one reminder class from creation to deletion: add it from VoiceOptionActivity, set
     * its time, days and course, save it, see it in the list, switch it off, then delete it from
     * the editor.
     */
    @Test
    public void reminderIsAddedListedSwitchedOffAndDeleted() {
        VoiceOptionActivity voice = Robolectric.buildActivity(VoiceOptionActivity.class).setup().get();
        // The add button starts WorkReminderActivity, which next pops and opens.
        click(voice.findViewById(R.id.add_reminders));
        WorkReminderActivity edit = next(voice, WorkReminderActivity.class);
        // ll_time opens the wheel time picker as a fragment. It is the editor's only fragment, so
        // index 0 finds it.
        click(edit.findViewById(R.id.ll_time));
        Fragment picker = edit.getSupportFragmentManager().getFragments().get(0);
        ((WheelPicker) picker.getView().findViewById(R.id.wheel_hour)).setSelectedItemPosition(7);
        ((WheelPicker) picker.getView().findViewById(R.id.wheel_minute)).setSelectedItemPosition(30);
        // Confirming takes the wheel positions as values: hour position 7 and minute position 30
        // come back as hour 7 and minute 30 in the assertions below.
        click(picker.getView().findViewById(R.id.tv_ok));
        // A new reminder starts with all seven days checked: keep Monday and Wednesday only.
        for (int id : new int[]{R.id.cb_sunday, R.id.cb_tuesday, R.id.cb_thursday, R.id.cb_friday, R.id.cb_saturday}) {
            // Each click unchecks one day. Five unchecked out of seven leaves Monday (1) and
            // Wednesday (3).
            click(edit.findViewById(id));
        }
        // reminders_for opens the course chooser, and select_two_tv picks the course saved with
        // course id 1.
        click(edit.findViewById(R.id.reminders_for));
        click(edit.findViewById(R.id.select_two_tv));
        click(edit.findViewById(R.id.tv_save));

        // The seeded class is at index 0, so the class just saved is at index 1.
        List<ReminderClass> classes = ReminderClasses.getAllReminderClasses();
        assertEquals(2, classes.size());
        ReminderClass added = classes.get(1);
        assertEquals(7, added.getHour());
        assertEquals(30, added.getMinute());
        assertEquals(1, added.getCourseId());
        assertTrue(added.getIsChecked());
        // All seven weekday details are stored for a class, and unchecked days keep a row with
        // their flag off.
        assertEquals(7, ReminderDetails.getReminderDetailsByClassId(added.getId()).size());
        assertEquals(Arrays.asList(1, 3), checkedDays(added.getId()));

        // A fresh activity is built so its list reloads from the database and includes the saved
        // class.
        voice = Robolectric.buildActivity(VoiceOptionActivity.class).setup().get();
        // Adapter position 1 is the new class, after seeded class 1. The call returns a holder
        // only for a row the list has laid out, which setup did.
        View row = ((RecyclerView) voice.findViewById(R.id.rv_reminder_list)).findViewHolderForAdapterPosition(1).itemView;
        // Hour and minute are shown with two digits each, so 7 and 30 read "07:30".
        assertEquals("07:30", ((TextView) row.findViewById(R.id.tv_remind_time)).getText().toString());
        assertEquals(ReminderClasses.getCourseName(1), ((TextView) row.findViewById(R.id.reminder_name)).getText().toString());
        // The switch writes to the database at once, with no save step.
        click(row.findViewById(R.id.reminder_switch));
        assertFalse(ReminderClasses.getReminderClassById(added.getId()).getIsChecked());

        // Tapping the row opens the editor for that same class, and deleting from there removes
        // the class together with its details.
        click(row);
        edit = next(voice, WorkReminderActivity.class);
        click(edit.findViewById(R.id.iv_delete));
        assertEquals(1, ReminderClasses.getAllReminderClasses().size());
        assertEquals(0, ReminderDetails.getReminderDetailsByClassId(added.getId()).size());
        // The seven details left are the seeded class 1's, so only the deleted class's rows were
        // removed.
        assertEquals(7, ReminderDetails.getAllReminderDetails().size());
    }

    /**
     * The seeded class 1 has seven unchecked days. Switching it on sets its flag and checks all
     * seven weekdays, 0 to 6, rather than enabling a class that has no day.
     */
    @Test
    public void switchingOnAClassWithoutDaysChecksAllSeven() {
        VoiceOptionActivity voice = Robolectric.buildActivity(VoiceOptionActivity.class).setup().get();
        View row = ((RecyclerView) voice.findViewById(R.id.rv_reminder_list)).findViewHolderForAdapterPosition(0).itemView;
        click(row.findViewById(R.id.reminder_switch));
        assertTrue(ReminderClasses.getReminderClassById(1L).getIsChecked());
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6), checkedDays(1L));
    }

    @Test
    public void voiceTestSpeaksThenAsksWhetherItWasHeardAndOffersTheEngine() {
        // Delays on the computation scheduler now only elapse when this clock is advanced, so the
        // "did you hear it" dialog appears exactly when the test chooses.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Background reads and writes run inline, so preference writes have finished before the
        // assertions read them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        VoiceOptionActivity voice = Robolectric.buildActivity(VoiceOptionActivity.class).setup().get();
        click(voice.findViewById(R.id.voice_option_test));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The TextToSpeech shadow never calls onInit by itself, so the test reports a ready engine
        // to let the activity speak its test phrase.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals(app.getString(R.string.personal_test_voice), shadowOf(tts).getLastSpokenText());
        // Advancing 3 seconds fires the delayed step, and idling the main looper then lets it show
        // its dialog.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // "Not heard": stored, then (no engine installed here) the offer to download one.
        click(dialog(voice).getView().findViewById(R.id.personal_dialog_cancel));
        // The default of true makes this assertion fail if the key were never written, so it
        // proves that "not heard" stored false.
        assertFalse(PrefsHelper.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", true));
        // The download offer replaces the question as the newest fragment.
        TTSDialog offer = dialog(voice);
        assertEquals(app.getString(R.string.personal_notice_download_engine_content), offer.contentText);
        // Confirming the offer starts a view intent for the speech engine's store page.
        click(offer.getView().findViewById(R.id.personal_dialog_ok));
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.tts",
                shadowOf(voice).getNextStartedActivity().getDataString());
    }

    /**
     * Takes the last fragment in the manager's list as the newest dialog. If another fragment type
     * were on top, the cast would throw.
     */
    private static TTSDialog dialog(AppCompatActivity activity) {
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return (TTSDialog) shown.get(shown.size() - 1);
    }

    /**
     * Seeds a level, a growth score and one growth record, opens the app the way the launcher
     * does, and checks the profile tab, the growth dialog and the links to settings and about.
     */
    @Test
    public void profileTabShowsTheLevelAndGrowthRecordsAndLeadsToSettingsAndAbout() {
        // The seeded user is looked up by the hashed ANDROID_ID and updated before any screen is
        // built, so the profile fragment reads these values when it loads.
        FitnessUser user = FitnessUsers.getFitnessUserByDeviceId(DeviceUtil.getAndroidIdHash(app));
        user.setLevel(2);
        user.setGrowth(150);
        FitnessUsers.saveFitnessUser(user);
        // Exactly one record, so the growth dialog's list is expected to hold one row.
        VitalityRecords.insertVitalityRecord(new VitalityRecord().setDate(new Date()).setTime(1L).setTitle("Workout").setGrowth(5));
        // From the launcher: the first-run guide's "Go" opens the main screen; its "Me" tab is the profile.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs main-looper work posted with delays of up to 500 ms, so the splash's delayed steps
        // have run before the guide button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(splash.findViewById(R.id.splash_guide_one_go_btn));
        MainActivity main = next(splash, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // MainActivity starts another activity as it opens. Popping that start here leaves the
        // settings start to be the next one that next(main, ...) reads.
        shadowOf(main).getNextStartedActivity();
        // tl_tab's first child holds the tab views, and the fifth of them (index 4) is the profile
        // tab.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_tab)).getChildAt(0)).getChildAt(4));
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.home_profile_fragment).getView();
        assertTrue(profile.isShown());
        assertEquals("Lv.2", ((TextView) profile.findViewById(R.id.tv_low_level)).getText().toString());
        assertEquals("150", ((TextView) profile.findViewById(R.id.tv_score)).getText().toString());
        // The asserted 50 equals the growth of 150 less 100, the lower end of the 100..300 range.
        assertEquals(50, ((ProgressBar) profile.findViewById(R.id.pl_progress)).getProgress()); // of 100..300 exp

        // The growth dialog loads on the computation scheduler, so trampoline makes its list
        // filled by the time the click returns.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        click(profile.findViewById(R.id.tv_recoding));
        // The dialog is found by its tag, since it is not attached to a container id.
        View growth = main.getSupportFragmentManager().findFragmentByTag("BaseDialogFragment").getView();
        assertEquals(1, ((RecyclerView) growth.findViewById(R.id.rv_growth_records)).getAdapter().getItemCount());

        click(profile.findViewById(R.id.tv_setting));
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings.findViewById(R.id.ll_about_us));
        next(settings, AboutUsActivity.class);
    }
}
