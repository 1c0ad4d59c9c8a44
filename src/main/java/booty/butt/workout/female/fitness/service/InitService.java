/*
 * One-shot startup work run on the IntentService worker thread. It migrates or seeds reminder data
 * and makes sure a FitnessUser and a WeekPlan exist for the hashed Android ID. It then sets up
 * application defaults and language, starts LocalService and schedules AlarmJobService. startInit
 * launches it as a foreground service on Android O and later, which is why onCreate posts a
 * foreground notification; the work runs only for an intent carrying ACTION_INIT_SERVICE.
 */
package booty.butt.workout.female.fitness.service;

import android.app.IntentService;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.dao.Reminders;
import booty.butt.workout.female.fitness.data.dao.WeekPlans;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.model.Reminder;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.data.model.WeekPlan;
import booty.butt.workout.female.fitness.data.network.ApiClient;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.LanguageUtils;
import booty.butt.workout.female.fitness.util.NotificationHelper;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class InitService extends IntentService {

    private static final String TAG = InitService.class.getSimpleName();
    private static final String ACTION_INIT_SERVICE = "booty.butt.workout.female.fitness.service.action.INIT";

    public InitService() {
        super("InitializeService");
    }

    /**
     * Any exception while starting is swallowed, so the caller gets no signal if the service could
     * not be launched.
     */
    public static void startInit(Context context) {
        try {
            Intent intent = new Intent(context, InitService.class);
            intent.setAction(ACTION_INIT_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On O and later, a service started with startForegroundService must call startForeground
        // soon after, or the system stops the app; LocalService uses the same notification id 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, NotificationHelper.foregroundNotification(this));
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_INIT_SERVICE.equals(action)) {
                ApiClient.disableLogging();
                // Reminders.
                List<Reminder> list = Reminders.getReminderDao().queryBuilder().build().list();
                if (list != null && list.size() != 0) {
                    int hour = 0;
                    int minute = 0;
                    for (Reminder reminder : list) {
                        ReminderDetail detail = new ReminderDetail();
                        detail.setWeekday(reminder.getWeekday());
                        detail.setCourseId(0);
                        detail.setHour(reminder.getHour());
                        detail.setMinute(reminder.getMinute());
                        detail.setIsChecked(reminder.getIsChecked());
                        detail.setRemindId(1L);
                        ReminderDetails.insertReminderDetail(detail);
                        // These are overwritten on each pass, so only the last reminder's time is
                        // kept; for example, reminders at 7:00 then 19:30 leave class 1 at 19:30.
                        hour = reminder.getHour();
                        minute = reminder.getMinute();
                    }
                    ReminderClass reminderClass = new ReminderClass();
                    reminderClass.setHour(hour);
                    reminderClass.setMinute(minute);
                    reminderClass.setId(1L);
                    reminderClass.setIsChecked(true);
                    ReminderClasses.getReminderClassDao().insert(reminderClass);
                    // Deleting the old rows ends the migration, so later runs take the seeding
                    // branch instead.
                    Reminders.getReminderDao().deleteAll();
                } else {
                    List<ReminderDetail> details = ReminderDetails.getAllReminderDetails();
                    // With no details at all, one detail is seeded for each weekday index 0 to 6,
                    // all under class 1, setting only the weekday and the class id.
                    if (details == null || details.size() == 0) {
                        for (int i = 0; i < 7; i++) {
                            ReminderDetail detail = new ReminderDetail();
                            detail.setWeekday(i);
                            detail.setRemindId(1L);
                            ReminderDetails.insertReminderDetail(detail);
                        }
                    }
                    // Class 1 is inserted only if it is absent, so repeated runs add no second
                    // row.
                    if (ReminderClasses.getReminderClassById(1L) == null) {
                        ReminderClass reminderClass = new ReminderClass();
                        reminderClass.setId(1L);
                        ReminderClasses.getReminderClassDao().insert(reminderClass);
                    }
                }
                // Default profile for a device seen for the first time: age 17, level 1 and hour
                // 20; CommonTimeEmitter later overwrites that hour with the most common workout
                // hour.
                String androidId = DeviceUtil.getAndroidIdHash(FitnessApplication.getContext());
                if (FitnessUsers.getFitnessUserByDeviceId(androidId) == null) {
                    FitnessUser user = new FitnessUser();
                    user.setDeviceId(androidId);
                    user.setAge(17);
                    user.setGender(0);
                    user.setHeightUnit(0);
                    user.setWeightUnit(0);
                    user.setLevel(1);
                    user.setGrowth(0);
                    user.setHour(20);
                    FitnessUsers.insertFitnessUser(user);
                }
                String deviceId = DeviceUtil.getAndroidIdHash(FitnessApplication.getContext());
                // Default week plan of 3 days, with counters at 0 and notify and vitality off,
                // created once per device id.
                if (WeekPlans.getWeekPlanByDeviceId(deviceId) == null) {
                    WeekPlan weekPlan = new WeekPlan();
                    weekPlan.setDeviceId(deviceId);
                    weekPlan.setCreateTimes(0L);
                    weekPlan.setFinishTimes(0L);
                    weekPlan.setStartDay(0);
                    weekPlan.setDays(3);
                    weekPlan.setVitality(false);
                    weekPlan.setNotify(false);
                    WeekPlans.getWeekPlanDao().insert(weekPlan);
                }

                FitnessApplication.initDefaults();
                ((FitnessApplication) getApplication()).initialize(null);
                LanguageUtils.applyLanguageSetting();

                AppsFlyerTracker.getInstance().trackEvent("OPEN_APP");

                LocalService.startLocalService(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    JobScheduler scheduler = (JobScheduler) FitnessApplication.getContext().getSystemService(JOB_SCHEDULER_SERVICE);
                    JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(FitnessApplication.getContext(), AlarmJobService.class));
                    // TimeUnit.MILLISECONDS.toMillis leaves the value as it is, so the job may run
                    // after 1 minute and must run within 5 minutes. It uses id 1, the same id as
                    // AlarmJobService.scheduleJob, so whichever schedules last replaces the other.
                    builder.setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(60 * 1000));
                    builder.setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(300 * 1000));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // NETWORK_TYPE_NOT_ROAMING exists only from API 24, hence the N check; on
                        // older versions no network requirement is set here.
                        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
                    }
                    builder.setBackoffCriteria(TimeUnit.MINUTES.toMillis(10), JobInfo.BACKOFF_POLICY_LINEAR);
                    if (scheduler != null) {
                        scheduler.schedule(builder.build());
                    }
                }
            }
        }
    }
}
