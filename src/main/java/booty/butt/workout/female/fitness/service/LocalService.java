package booty.butt.workout.female.fitness.service;

import a.a.b.b_2;
import a.a.d_2;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import booty.butt.workout.female.fitness.data.bus.AppBus;
import booty.butt.workout.female.fitness.data.event.model.StatsHolder;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.data.network.ApiClient;
import booty.butt.workout.female.fitness.data.network.ServerService;
import booty.butt.workout.female.fitness.receiver.TimeTickObserver;
import booty.butt.workout.female.fitness.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

/**
 * Long-running service. It reacts to clock ticks, listens on AppBus for config refresh and
 * reminder edits, and re-arms the restart job on every start.
 */
public class LocalService extends Service implements Observer {

    b_2 updateConfigSubscription;
    b_2 adsConfigSubscription;
    String deviceId;

    private ServerService serverService;
    private int randomOffset = 30;
    private b_2 timeTickSubscription, commonTimeSubscription;

    /**
     * Does nothing for a null subscription or when b() returns true; otherwise calls a().
     */
    private static void unsubscribe(@Nullable b_2 subscription) {
        if (subscription == null || subscription.b()) {
            return;
        }
        subscription.a();
    }

    public static void startLocalService(Context context) {
        try {
            Intent intent = new Intent(context, LocalService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            }
            context.startService(intent);
        } catch (Exception ignore) {
        }
    }

    /**
     * Compares only the hour and minute of each date, ignoring the day, so callers must check the
     * day themselves. An empty list gives false.
     */
    static boolean containsTime(int hour, int minute, ArrayList<Date> dateList) {
        boolean isContain = false;
        for (Date date : dateList) {
            if (hour == date.getHours() && minute == date.getMinutes()) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TimeTickObserver.getInstance(this).addObserver(this);
        // register eventbus.
        AppBus.register(this);
        // random offset.
        randomOffset = new Random().nextInt(60);
        // init serverservice.
        serverService = ApiClient.getInstance().create(ServerService.class);
        // get deviceId.
        deviceId = DeviceUtil.getAndroidIdHash(this);
    }

    @Override
    public void onDestroy() {
        // Both event sources are detached before the stored subscriptions are released, so no
        // handler can store a new one afterwards.
        super.onDestroy();
        // unregister eventbus.
        AppBus.unregister(this);
        // delete observer.
        TimeTickObserver.getInstance(this).deleteObserver(this);
        // unsubscribe.
        unsubscribe(updateConfigSubscription);
        unsubscribe(adsConfigSubscription);
        unsubscribe(commonTimeSubscription);
        unsubscribe(timeTickSubscription);
    }

    @com.squareup.a.h
    public void onReceive(String event) {
        // Any other string event is ignored. One UPDATE_CONFIG event starts the update-config
        // fetch, the ads-config fetch and the common-time count.
        if (TextUtils.equals(event, "UPDATE_CONFIG")) {
            updateConfigSubscription = serverService.getUpdateConfig()
                    .b(a.a.g.a_2.b()).a(a.a.a.b.a_2.a()).a(new UpdateConfigObserver(this), new UpdateConfigErrorObserver(this));

            adsConfigSubscription = serverService.getAdsConfig()
                    .b(a.a.g.a_2.b()).a(a.a.a.b.a_2.a()).a(new AdsConfigObserver(this), new AdsConfigErrorObserver(this));

            commonTimeSubscription = d_2.a(new CommonTimeEmitter(this), a.a.a_2.BUFFER)
                    .b(a.a.g.a_2.b()).a(a.a.a.b.a_2.a()).b();
        }
    }

    @com.squareup.a.h
    public void onReminderReceive(StatsHolder statsHolder) {
        // receive reminder.
        int hour = statsHolder.firstCount;
        // StatsHolder carries hour in firstCount, minute in secondCount, course id in thirdCount
        // and class id in total.
        int minute = statsHolder.secondCount;
        int courseId = statsHolder.thirdCount;

        // Every detail of class total gets the new time and course. With a null list only the
        // class row is updated, and it is always set checked.
        List<ReminderDetail> list = ReminderDetails.getReminderDetailsByClassId(statsHolder.total);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ReminderDetail detail = list.get(i);
                detail.setHour(hour);
                detail.setCourseId(courseId);
                detail.setMinute(minute);
                ReminderDetails.getReminderDetailDao().d(detail);
            }
        }
        ReminderClasses.updateReminderClass(statsHolder.total, statsHolder.firstCount, statsHolder.secondCount, true, statsHolder.thirdCount);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, including sticky restarts, and replaces any pending job through
        // cancelAll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上 JobScheduler
            AlarmJobService.scheduleJob();
        }
        // The intent is never read, so the null intent of a sticky restart is harmless.
        return START_STICKY;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each TimeTickObserver notification starts one TimeTickEmitter run. The field keeps only
        // the latest subscription.
        if (o instanceof TimeTickObserver) {
            timeTickSubscription = d_2.a(new TimeTickEmitter(this), a.a.a_2.BUFFER)
                    .b(a.a.g.a_2.b()).a(a.a.a.b.a_2.a()).b();
        }
    }
}
