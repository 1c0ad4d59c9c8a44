/*
 * Tests the app's background work under Robolectric: InitService seeding and migration,
 * LocalService's reactions to time ticks, boot, locale changes and the "UPDATE_CONFIG" bus event,
 * plus MusicService, AlarmJobService and HomeKeyObserver. A ConfigServer started once per class
 * serves a temporary file, and the fitness.api.url property points the app at it. setUp gives the
 * device an ANDROID_ID and inline schedulers, so network and database chains finish inside
 * EventBus.post. tickAt sets a fixed-offset default zone so the wall clock reads a chosen minute,
 * sends ACTION_TIME_TICK, and returns the title of notification 0. tearDown destroys LocalService
 * and restores the zone.
 */
package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.dao.DayRecords;
import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.dao.Reminders;
import booty.butt.workout.female.fitness.data.event.model.NoticeEvent;
import booty.butt.workout.female.fitness.data.event.model.ReminderTimeEvent;
import booty.butt.workout.female.fitness.data.model.DayRecord;
import booty.butt.workout.female.fitness.data.model.Reminder;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.data.model.WorkoutTime;
import booty.butt.workout.female.fitness.data.update.UpdateConfigs;
import booty.butt.workout.female.fitness.service.AlarmJobService;
import booty.butt.workout.female.fitness.service.InitService;
import booty.butt.workout.female.fitness.service.LocalService;
import booty.butt.workout.female.fitness.service.MusicService;
import booty.butt.workout.female.fitness.receiver.HomeKeyObserver;
import booty.butt.workout.female.fitness.receiver.SystemDialogState;
import booty.butt.workout.female.fitness.ui.profile.NotifyActivity;
import booty.butt.workout.female.fitness.ui.splash.SplashActivity;
import booty.butt.workout.female.fitness.util.TtsManager;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observer;
import java.util.SimpleTimeZone;
import java.util.TimeZone;


import configserver.ConfigServer;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Start-up work, reminder ticks, boot, workout hour and the server config (against a local stand-in server). */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * A single file shared by every test in the class. Tests write the JSON it serves, or delete
     * it to make the server fail.
     */
    private static File config;

    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
    private ServiceController<LocalService> local;
    /**
     * The real default zone, captured per test so tearDown can undo the zones that tickAt
     * installs.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @BeforeClass
    public static void startServer() throws Exception {
        // The stand-in config server (stubs/configserver) serves both configs from a file, or HTTP 500 without it.
        config = File.createTempFile("config", ".json");
        // Port 0 lets the system pick a free port, and the returned port then builds the base URL.
        int port = new ConfigServer(config).start(0);
        System.setProperty("fitness.api.url", "http://127.0.0.1:" + port + "/api/");
    }

    @Before
    public void setUp() {
        // A device has an ANDROID_ID; the server headers and the user's device id use it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e1b2d4a67");
        // Trampoline on both the io and Android main-thread schedulers means a chain started by
        // EventBus.post has finished when post returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // local is null when a test never started LocalService, or destroyed it itself and cleared
        // the field, which avoids a second destroy.
        if (local != null) {
            local.destroy();
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Restores the zone that tickAt replaced, so other tests read the real clock again.
        TimeZone.setDefault(zone);
    }

    /** Runs the InitService the app (or a receiver) started. */
    private void runStartedInit() {
        // The assertion fails at once if the next queued service is not InitService, which catches
        // a different or missing start.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(InitService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildIntentService(InitService.class, intent).create().handleIntent();
    }

    private LocalService startLocal() {
        // Starts LocalService with flags 0 and start id 1, and keeps the controller so tearDown
        // can destroy it.
        local = Robolectric.buildService(LocalService.class).create().startCommand(0, 1);
        return local.get();
    }

    @Test
    public void appStartSeedsDefaultsOnce() {
        runStartedInit();
        // The app starts InitService once, and InitService starts LocalService once.
        assertEquals(LocalService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
        // A later start (after a boot) seeds nothing more.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        runStartedInit();
        assertEquals(7, ReminderDetails.getReminderDetailsByClassId(1L).size());
        assertEquals(1, ReminderClasses.getAllReminderClasses().size());
        assertEquals(1, app.getDaoSession().fitnessUserDao.count());
        assertEquals(1, app.getDaoSession().weekPlanDao.count());
        // The seeded user's default hour is 20.
        assertEquals(20, FitnessUsers.getFitnessUserByDeviceId(DeviceUtil.getAndroidIdHash(app)).getHour());
    }

    @Test
    public void oldReminderTableIsMigrated() {
        // Two rows in the old table: weekday 2 at 7:15 checked, and weekday 3 at 8:30 unchecked.
        Reminders.getReminderDao().insert(new Reminder(null, 2, 7, 15, true));
        Reminders.getReminderDao().insert(new Reminder(null, 3, 8, 30, false));
        runStartedInit();
        // Migration empties the old table and turns each row into a detail of class 1 that keeps
        // its weekday and checked flag.
        assertEquals(0, Reminders.getReminderDao().count());
        List<ReminderDetail> details = ReminderDetails.getReminderDetailsByClassId(1L);
        assertEquals(2, details.size());
        assertEquals(2, details.get(0).getWeekday());
        assertTrue(details.get(0).getIsChecked());
        assertFalse(details.get(1).getIsChecked());
        ReminderClass reminderClass = ReminderClasses.getReminderClassById(1L);
        // The class takes 8:30 from the last old row and is switched on, even though that last row
        // was unchecked.
        assertEquals(8, reminderClass.getHour());
        assertEquals(30, reminderClass.getMinute());
        assertTrue(reminderClass.getIsChecked());
    }

    /** Title of the posted notification id 0, or null. */
    private String notificationTitle() {
        // Notification 0 uses a custom RemoteViews. Applying it into a throwaway FrameLayout
        // inflates it, so notify_title can be read as text.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        return n == null ? null : ((TextView) n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notify_title)).getText().toString();
    }

    private void tick() {
        // The broadcast reaches LocalService's tick receiver only after the main looper is idled.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tickPostsReminderForCheckedDetailOnly() {
        // Turns the device to landscape for this test, so the reminder at a checked detail's
        // minute shows up as notification 0.
        RuntimeEnvironment.setQualifiers("+land");
        runStartedInit();
        startLocal();
        Calendar now = Calendar.getInstance();
        // The reminder editor's event: class 1 and its details at this minute, class checked.
        ReminderTimeEvent holder = new ReminderTimeEvent();
        // The event carries the current hour and minute, so the next tick matches class 1's time.
        // Posting it switches class 1 on, as the following assertion checks.
        holder.hour = now.get(Calendar.HOUR_OF_DAY);
        holder.minute = now.get(Calendar.MINUTE);
        holder.classId = 1L;
        EventBus.post(holder);
        assertTrue(ReminderClasses.getReminderClassById(1L).getIsChecked());

        tick();
        String reminder = app.getString(R.string.notify_fitness_reminder_content);
        // Class 1's details are all unchecked after seeding, so the first tick must not post the
        // reminder.
        assertFalse(reminder.equals(notificationTitle()));

        // Details are looked up with Calendar's day of week for today, and the first match is
        // checked so the next tick's day qualifies.
        ReminderDetail today = ReminderDetails.getReminderDetailsByWeekday(now.get(Calendar.DAY_OF_WEEK)).get(0);
        today.setIsChecked(true);
        ReminderDetails.getReminderDetailDao().update(today);
        tick();
        assertEquals(reminder, notificationTitle());
    }

    @Test
    public void musicServicePlaysPausesAndReleases() {
        // Each data source is given a 1000 ms duration, so the shadow player can prepare and
        // start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ServiceController<MusicService> music = Robolectric.buildService(MusicService.class).create();
        MusicService service = ((MusicService.LocalBinder) music.get().onBind(null)).getService();
        service.play();
        assertTrue(service.backgroundPlayer.isPlaying());
        service.pause();
        assertFalse(service.backgroundPlayer.isPlaying());
        music.destroy();
        // Destroying the service releases the player and clears the field.
        assertNull(service.backgroundPlayer);
    }

    @Test
    public void bootRearmsTheJob() {
        // Drops the start queued when the app was created, so runStartedInit reads the start made
        // by the boot receiver.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        runStartedInit();
        // After the boot-time InitService, job 1 is pending and aimed at AlarmJobService.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(AlarmJobService.class.getName(), job.getService().getClassName());
        startLocal();
        job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        // Once LocalService has started, job 1 is persisted, so it survives a reboot.
        assertTrue(job.isPersisted());
    }

    @Test
    public void updateConfigWritesCommonWorkoutHour() {
        runStartedInit();
        Date yesterday = new Date(System.currentTimeMillis() - 24 * 3600 * 1000L);
        // Yesterday's hours are 7, 18 and 18. 18 occurs most often, so it replaces the seeded hour
        // of 20.
        List<WorkoutTime> hours = Arrays.asList(new WorkoutTime().setHour(7), new WorkoutTime().setHour(18), new WorkoutTime().setHour(18));
        DayRecords.getDayRecordDao().insert(new DayRecord(null, yesterday, true, false, hours));
        startLocal();
        EventBus.post("UPDATE_CONFIG");
        assertEquals(18, FitnessUsers.getFitnessUserByDeviceId(DeviceUtil.getAndroidIdHash(app)).getHour());
    }

    @Test
    public void updateConfigFetchesAndSavesBothConfigs() throws Exception {
        // The file holds both configs, and the server returns this JSON for the fetch.
        Files.write(config.toPath(), ("{\"ads\":{\"complete_frequency\":70},\"upgrade\":{\"content\":\"New\","
                + "\"force_version\":\"5\",\"latest_version\":\"7\",\"path\":\"p\",\"count_dialog\":3}}").getBytes());
        startLocal();
        EventBus.post("UPDATE_CONFIG");
        assertEquals("7", UpdateConfigs.getUpdateConfig().latestVersion);
        // The stored dialog count reads 0, although the server sent 3.
        assertEquals(0, UpdateConfigs.getUpdateConfig().countDialog);
        assertEquals(70, FitnessApplication.config.completeFrequency);
        // The ads config is applied to FitnessApplication.config, and its JSON is also kept in
        // ADS_CONFIG for later starts.
        assertTrue(PrefsHelper.getInstance().getString("ADS_CONFIG", "").contains("\"complete_frequency\":70"));
    }

    @Test
    public void serverErrorLeavesSavedConfigAlone() {
        PrefsHelper.getInstance().putString("ADS_CONFIG", "{}");
        PrefsHelper.getInstance().putString("UPDATE_CONFIG", "");
        // With the file gone the server fails, and both saved values must stay as they were.
        config.delete();
        startLocal();
        EventBus.post("UPDATE_CONFIG");
        assertEquals("{}", PrefsHelper.getInstance().getString("ADS_CONFIG", ""));
        assertEquals("", PrefsHelper.getInstance().getString("UPDATE_CONFIG", ""));
    }

    /** TimeTickEmitter reads the wall clock through Calendar: a fixed-offset default zone makes it read hour:minute:05 now. */
    private String tickAt(int hour, int minute) {
        // Works out how far the target time of day (plus 5 s) is from the current UTC time of day.
        // For example, at 10:00:00 UTC (36000000 ms) and a target of 8:15:05 (29705000 ms), the
        // offset is -6295000 ms.
        long offset = ((hour * 60L + minute) * 60 + 5) * 1000 - System.currentTimeMillis() % 86400000L;
        // floorMod folds the offset into the range -12 h to +12 h, so it fits a zone offset and
        // the cast to int. In the example, -6295000 stays as it is and gives a zone of about
        // UTC-1:44:55.
        TimeZone.setDefault(new SimpleTimeZone((int) (Math.floorMod(offset + 43200000L, 86400000L) - 43200000L), "tick"));
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Notifications were cleared just before this tick, so a null title means this tick posted
        // nothing.
        tick();
        return notificationTitle();
    }

    @Test
    public void detailRulesHourBeforeAndPortraitInBackground() {
        runStartedInit();
        startLocal();
        ReminderTimeEvent holder = new ReminderTimeEvent();
        holder.hour = 9;
        holder.minute = 15;
        holder.classId = 1L;
        EventBus.post(holder);
        // An hour before each detail, checked or not.
        assertEquals(app.getString(R.string.notify_regular_fitness), tickAt(8, 15));
        ReminderDetail today = ReminderDetails.getReminderDetailsByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)).get(0);
        today.setIsChecked(true);
        ReminderDetails.getReminderDetailDao().update(today);
        int[] notices = {0};
        // Counts NoticeEvent posts on the bus. The one-element array lets the anonymous class
        // change the count.
        EventBus.register(new Object() {
            @Subscribe public void on(NoticeEvent event) { notices[0]++; }
        });
        // At a checked detail in portrait: nothing while the app is in front; in the background NoticeEvent and NotifyActivity.
        FitnessApplication.setInBackground(false);
        // While the app is in front, a checked detail posts no notification and opens no activity.
        assertNull(tickAt(9, 15));
        assertNull(shadowOf(app).getNextStartedActivity());
        FitnessApplication.setInBackground(true);
        assertNull(tickAt(9, 15));
        // In the background the same minute posts one NoticeEvent and opens NotifyActivity, but
        // still no notification 0.
        assertEquals(1, notices[0]);
        assertEquals(NotifyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // With no checked class, the one-shot REST_REMIND fires once.
        ReminderClass reminderClass = ReminderClasses.getReminderClassById(1L);
        reminderClass.setIsChecked(false);
        ReminderClasses.getReminderClassDao().update(reminderClass);
        PrefsHelper.getInstance().putBoolean("REST_REMIND", true);
        tickAt(9, 15);
        tickAt(9, 15);
        // With class 1 switched off and REST_REMIND set, two ticks raise the count by only one, so
        // the flag is consumed on its first use.
        assertEquals(2, notices[0]);
        // TimeTickObserver holds its receiver only while LocalService observes it.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
        local.destroy();
        local = null;
        // Destroying LocalService removes the tick receiver, so no later tick reaches it.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
    }

    @Test
    public void closeRemindersAfterHalfAnHourTwoAndFourHoursBefore23() throws Exception {
        startLocal();
        for (long minutes : new long[] {30, 120, 240}) {
            // A close 30, 120 or 240 minutes ago each gives the quit-app reminder at an 18:40
            // reading.
            PrefsHelper.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis() - minutes * 60000);
            assertEquals(app.getString(R.string.notify_quit_app_fixed_title), tickAt(18, 40));
        }
        // Tapping opens the splash, told it came from this reminder.
        shadowOf(app).clearNextStartedActivities();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // Sending the content intent starts the splash with CLOSE_REST_TIMING_REMIND set.
        n.contentIntent.send();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("CLOSE_REST_TIMING_REMIND", false));
        PrefsHelper.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis() - 60 * 60000);
        // A close 60 minutes ago matches none of the three intervals, so nothing is posted.
        assertNull(tickAt(18, 40));
        // A close at 19:30 would remind at 23:30: past the cut-off, the time is cleared instead.
        PrefsHelper.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis() - 240 * 60000);
        assertNull(tickAt(23, 30));
        // The close time is reset to -1, so no later interval fires for it.
        assertEquals(-1L, PrefsHelper.getInstance().getLong("CLOSE_APP_TIME", 0L));
    }

    @Test
    public void firstStartDayRemindsAt16And18And20UntilSetUp() {
        startLocal();
        // The texts are checked only for membership in this array, so whichever entry is chosen
        // passes.
        List<String> texts = Arrays.asList(app.getResources().getStringArray(R.array.notification_remind_array));
        PrefsHelper.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis());
        for (int hour : new int[] {16, 18, 20}) {
            // On the day of the first start, 16:00, 18:00 and 20:00 each post one of the array's
            // texts.
            assertTrue(texts.contains(tickAt(hour, 0)));
        }
        // 17:00 falls between the reminder hours and gets nothing.
        assertNull(tickAt(17, 0));
        PrefsHelper.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis() - 86400000L);
        // A first start a day earlier is no longer the first day, so 16:00 stays silent.
        assertNull(tickAt(16, 0));
        PrefsHelper.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis());
        PrefsHelper.getInstance().putBoolean("IS_SETTING_APP_INIT_DATA", true);
        // Once IS_SETTING_APP_INIT_DATA is true, the first-day reminders stop.
        assertNull(tickAt(16, 0));
    }

    @Test
    public void dailyAt8AndTheDayAfterTheLastVisitAt2130And2230() {
        startLocal();
        // 8:00 posts the daily reminder, with no preferences set.
        assertEquals(app.getString(R.string.do_excercise), tickAt(8, 0));
        List<String> texts = Arrays.asList(app.getResources().getStringArray(R.array.notification_remind_array));
        PrefsHelper.getInstance().putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis() - 86400000L);
        // Last visit one day back: 21:30 and 22:30 remind, and 22:00 does not.
        assertTrue(texts.contains(tickAt(21, 30)));
        assertTrue(texts.contains(tickAt(22, 30)));
        assertNull(tickAt(22, 0));
        PrefsHelper.getInstance().putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
        // A visit today suppresses the 21:30 reminder.
        assertNull(tickAt(21, 30));
    }

    @Test
    public void localeChangeReappliesTheChosenLanguage() {
        // The saved language choice is zh-TW, which the locale-change handler applies over the
        // system locale.
        PrefsHelper.getInstance().putString("KEY_LANGUAGE_CURRENT", "zh-TW");
        Object tts = TtsManager.getInstance().tts;
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Locale("zh", "TW"), app.getResources().getConfiguration().locale);
        // The system language in force (en-US here) is recorded under key_language_sys.
        assertEquals("en-US", PrefsHelper.getInstance().getString("key_language_sys", ""));
        // The handler builds a new TextToSpeech, so the instance captured before differs.
        assertNotSame(tts, TtsManager.getInstance().tts);
    }

    @Test
    public void homeKeyObserverHearsSystemDialogsOnlyWhileObserved() {
        List<Object> seen = new ArrayList<>();
        Observer observer = (o, arg) -> seen.add(arg);
        HomeKeyObserver.getInstance(app).addObserver(observer);
        // The reason "recentapps" sets recentApps and leaves homeKey false.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SystemDialogState) seen.get(0)).recentApps);
        assertFalse(((SystemDialogState) seen.get(0)).homeKey);
        HomeKeyObserver.getInstance(app).deleteObserver(observer);
        // Removing the last observer also unregisters the broadcast receiver.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)));
    }

    @Test
    public void alarmJobRestartsLocalServiceOnlyWhenNotRunning() {
        shadowOf(app).clearStartedServices();
        AlarmJobService job = Robolectric.buildService(AlarmJobService.class).create().get();
        // The job is started with null parameters. With no running services reported, it starts
        // LocalService.
        job.onStartJob(null);
        assertEquals(LocalService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LocalService.class);
        // Reporting LocalService as running makes the next job run start nothing.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        shadowOf(app).clearStartedServices();
        job.onStartJob(null);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
