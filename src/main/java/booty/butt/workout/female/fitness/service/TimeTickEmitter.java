/*
 * Runs once per clock tick on an io thread, fires whichever reminders and prompts match the
 * current minute, then completes without emitting. It reads the day of month, hour and minute once
 * at the start and then checks six independent blocks in turn. These cover the user's reminder
 * times, a notice one hour early and follow-ups after the app was closed. They also cover
 * first-day prompts, a fixed 8:00 notice and an evening prompt on the day after the stored app
 * time. State comes from the reminder tables and from preference keys written elsewhere.
 */
package booty.butt.workout.female.fitness.service;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.event.model.NoticeEvent;
import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.local.gen.ReminderClassDao;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.ui.profile.NotifyActivity;
import booty.butt.workout.female.fitness.ui.splash.SplashActivity;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.NotificationHelper;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

final class TimeTickEmitter implements FlowableOnSubscribe<String> {

    final LocalService service;

    TimeTickEmitter(LocalService service) {
        this.service = service;
    }

    @Override
    public final void subscribe(FlowableEmitter<String> subscriber) throws Exception {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Logger.log("LocalService", "TimeTickReceiver list.size():" + CourseRecords.getAllCourseRecords().size());
        {
            // Any checked ReminderClass turns reminders on; the class a detail belongs to is not
            // checked below.
            List<ReminderClass> list = ReminderClasses.getReminderClassDao().queryBuilder().where(ReminderClassDao.Properties.IsChecked.eq(true)).build().list();
            boolean isChecked = list != null && list.size() > 0;
            if (isChecked) {
                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and details are
                // matched on that value exactly as stored.
                List<ReminderDetail> detailList = ReminderDetails.getReminderDetailsByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
                if (detailList != null) {
                    for (ReminderDetail detail : detailList) {
                        if (!detail.getIsChecked()) {
                            continue;
                        }
                        if (hour == detail.getHour() && detail.getMinute() == minute) {
                            // Landscape posts a plain notification, and portrait opens
                            // NotifyActivity but only while the app is in the background; any
                            // other orientation shows nothing.
                            if (service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                NotificationHelper.showTimeNotification(service, service.getString(R.string.notify_fitness_reminder_content));
                            } else if (service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                if (!FitnessApplication.isAppForeground()) {
                                    EventBus.post(new NoticeEvent());
                                    Intent intent = new Intent(service, NotifyActivity.class);
                                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                                    // service context, which has no task of its own.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    service.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            } else {
                // With no checked class, a one-off REST_REMIND flag still fires at a matching
                // detail time, ignoring each detail's own checked state; the flag is then cleared,
                // so later ticks skip this block.
                boolean isShow = PrefsHelper.getInstance().getBoolean("REST_REMIND", false);
                if (isShow) {
                    List<ReminderDetail> detailList = ReminderDetails.getReminderDetailsByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
                    if (detailList != null) {
                        for (ReminderDetail detail : detailList) {
                            if (hour == detail.getHour() && detail.getMinute() == minute) {
                                if (service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    NotificationHelper.showTimeNotification(service, service.getString(R.string.notify_fitness_reminder_content));
                                } else if (service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    if (!FitnessApplication.isAppForeground()) {
                                        EventBus.post(new NoticeEvent());
                                        Intent intent = new Intent(service, NotifyActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        service.startActivity(intent);
                                    }
                                }
                                PrefsHelper.getInstance().putBoolean("REST_REMIND", false);
                            }
                        }
                    }
                }
            }
        }
        {
            List<ReminderDetail> weekdayDetails = ReminderDetails.getReminderDetailsByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
            if (weekdayDetails != null) {
                for (ReminderDetail detail : weekdayDetails) {
                    // Fires one hour ahead: a detail at 19:15 triggers at 18:15, and a detail at
                    // hour 0 would need hour -1, so it never triggers. This check runs for every
                    // detail, checked or not, and whether or not any class is checked.
                    if (hour == detail.getHour() - 1 && detail.getMinute() == minute) {
                        NotificationHelper.showTimeNotification(service, service.getString(R.string.notify_regular_fitness));
                    }
                }
            }
        }
        {
            // CLOSE_APP_TIME holds the time the app was closed, or -1 when unset. It is honoured
            // only on the same day of month and before 23:00; any other tick resets it to -1.
            long closeAppTime = PrefsHelper.getInstance().getLong("CLOSE_APP_TIME", -1L);
            if (closeAppTime > 0L) {
                if (TimeUtil.getDayOfMonth(closeAppTime) == day && hour < 23) {
                    ArrayList<Date> list = new ArrayList<>();
                    // Follow-ups come at the close time plus 30 minutes, 2 hours and 4 hours; for
                    // example, closing at 13:10 gives 13:40, 15:10 and 17:10. A follow-up at 23:00
                    // or later is never reached, because that tick resets the key instead.
                    list.add(TimeUtil.addHoursAndMinutes(closeAppTime, 0, 30));
                    list.add(TimeUtil.addHoursAndMinutes(closeAppTime, 2, 0));
                    list.add(TimeUtil.addHoursAndMinutes(closeAppTime, 4, 0));
                    if (LocalService.containsTime(hour, minute, list)) {
                        Intent intent1 = new Intent(service, SplashActivity.class);
                        intent1.putExtra("CLOSE_REST_TIMING_REMIND", true);
                        PendingIntent pi = PendingIntent.getActivity(service, 1, intent1, 0);
                        NotificationHelper.showNotification(service, pi, service.getString(R.string.notify_quit_app_fixed_title), service.getString(R.string.notify_quit_app_fixed_content));
                    }
                } else {
                    PrefsHelper.getInstance().putLong("CLOSE_APP_TIME", -1L);
                }
            }
        }
        {
            long firstStartAppLongTime = PrefsHelper.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
            boolean isSetting = PrefsHelper.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false);
            // First-day prompts fire only on the day of month of the first start and only while
            // IS_SETTING_APP_INIT_DATA is false. They come at 16:00, 18:00 and 20:00, each with a
            // random text.
            if (!isSetting && firstStartAppLongTime > 0L && TimeUtil.getDayOfMonth(firstStartAppLongTime) == day) {
                if (minute == 0) {
                    if (hour == 16 || hour == 18 || hour == 20) {
                        Resources res = service.getResources();
                        String[] data = res.getStringArray(R.array.notification_remind_array);
                        // nextInt(length) picks an index from 0 to length - 1; an empty array
                        // would make it throw.
                        String text = data[new Random().nextInt(data.length)];
                        PendingIntent pi = PendingIntent.getActivity(service, 1, new Intent(service, SplashActivity.class), 0);
                        NotificationHelper.showTimeNotification(service, text);
                    }
                }
            }
        }
        {
            // A fixed daily notice at 08:00 with no other condition.
            if (hour == 8 && minute == 0) {
                NotificationHelper.showSplashNotification(service, service.getString(R.string.do_excercise), service.getString(R.string.fixed_time_notify_text));
            }
        }
        {
            // EVERY_TIME_APP_TIME defaults to now, so with no stored value tomorrow's day of month
            // never equals today and nothing fires. Otherwise the prompt fires on the day after
            // the stored time, at 21:30 and 22:30; for example, a time stored on the 14th fires on
            // the 15th.
            long everyTimeAppTime = PrefsHelper.getInstance().getLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
            Calendar everyTimeAppCalendar = Calendar.getInstance();
            everyTimeAppCalendar.setTimeInMillis(everyTimeAppTime);
            everyTimeAppCalendar.add(Calendar.DAY_OF_MONTH, 1);
            int everyTimeAppDay = everyTimeAppCalendar.get(Calendar.DAY_OF_MONTH);
            if (everyTimeAppDay == day) {
                if ((hour == 21 && minute == 30) || (hour == 22 && minute == 30)) {
                    String[] data = service.getResources().getStringArray(R.array.notification_remind_array);
                    String text = data[new Random().nextInt(data.length)];
                    NotificationHelper.showTimeNotification(service, text);
                }
            }
        }
        // The emitter only completes and never emits an item; an exception thrown above becomes
        // the Flowable's error.
        subscriber.onComplete();
    }
}
