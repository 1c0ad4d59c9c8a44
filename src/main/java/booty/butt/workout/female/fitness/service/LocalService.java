/*
 * Runs the background work that keeps reminders and remote config current. onCreate posts the
 * foreground notification on O and later, registers with TimeTickObserver and the Otto bus,
 * creates the ServerService and reads the hashed device id. Each clock tick from TimeTickObserver
 * runs TimeTickEmitter, and an UPDATE_CONFIG bus event fires the update-config and ads-config
 * requests plus the common-hour calculation. The package-private subscription fields and deviceId
 * are shared with those observer and emitter classes; onDestroy undoes both registrations and
 * disposes the four subscriptions.
 */
package booty.butt.workout.female.fitness.service;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.event.model.ReminderTimeEvent;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.data.network.ApiClient;
import booty.butt.workout.female.fitness.data.network.ServerService;
import booty.butt.workout.female.fitness.receiver.TimeTickObserver;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.NotificationHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

/**
 * Long-running service. It reacts to clock ticks, listens on EventBus for config refresh and
 * reminder edits, and re-arms the restart job on every start.
 */
public class LocalService extends Service implements Observer {

    /**
     * These are written in onReceive and read by the matching error observers, which dispose them
     * when a request fails; onDestroy disposes whatever is left.
     */
    Disposable updateConfigSubscription;
    Disposable adsConfigSubscription;
    /**
     * The hashed Android ID, set at the end of onCreate; CommonTimeEmitter uses it to find the
     * FitnessUser whose hour it updates.
     */
    String deviceId;

    private ServerService serverService;
    private int randomOffset = 30;
    private Disposable timeTickSubscription, commonTimeSubscription;

    /**
     * Does nothing for a null or disposed subscription; otherwise disposes it.
     */
    private static void unsubscribe(@Nullable Disposable subscription) {
        if (subscription == null || subscription.isDisposed()) {
            return;
        }
        subscription.dispose();
    }

    /**
     * Works like InitService.startInit: it starts the service in the foreground on O and later and
     * swallows any start failure.
     */
    public static void startLocalService(Context context) {
        try {
            Intent intent = new Intent(context, LocalService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Compares hour and minute only, ignoring date and seconds, in the default time zone; for
     * example, 14:30 matches an entry at 14:30 on any day.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, NotificationHelper.foregroundNotification(this));
        }
        // update() is the callback for these ticks; the deleteObserver call in onDestroy keeps the
        // shared TimeTickObserver from holding a stopped service.
        TimeTickObserver.getInstance(this).addObserver(this);
        // register eventbus.
        EventBus.register(this);
        // random offset.
        randomOffset = new Random().nextInt(60);
        // init serverservice.
        serverService = ApiClient.getInstance().create(ServerService.class);
        // get deviceId.
        deviceId = DeviceUtil.getAndroidIdHash(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister eventbus.
        EventBus.unregister(this);
        // delete observer.
        TimeTickObserver.getInstance(this).deleteObserver(this);
        // unsubscribe.
        unsubscribe(updateConfigSubscription);
        unsubscribe(adsConfigSubscription);
        unsubscribe(commonTimeSubscription);
        unsubscribe(timeTickSubscription);
    }

    @com.squareup.otto.Subscribe
    public void onReceive(String event) {
        // Each UPDATE_CONFIG event starts three new pipelines on io threads that deliver on the
        // main thread; the fields keep only the latest subscription of each kind.
        if (TextUtils.equals(event, "UPDATE_CONFIG")) {
            updateConfigSubscription = serverService.getUpdateConfig()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateConfigObserver(this), new UpdateConfigErrorObserver(this));

            adsConfigSubscription = serverService.getAdsConfig()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdsConfigObserver(this), new AdsConfigErrorObserver(this));

            // subscribe() has no arguments here because the emitter only completes; an error from
            // it goes to RxJava's global error handler.
            commonTimeSubscription = Flowable.create(new CommonTimeEmitter(this), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    @com.squareup.otto.Subscribe
    public void onReminderReceive(ReminderTimeEvent event) {
        // receive reminder.
        int hour = event.hour;
        int minute = event.minute;
        int courseId = event.courseId;

        // Every detail of class classId gets the new time and course. With a null list only the
        // class row is updated, and it is always set checked.
        List<ReminderDetail> list = ReminderDetails.getReminderDetailsByClassId(event.classId);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ReminderDetail detail = list.get(i);
                detail.setHour(hour);
                detail.setCourseId(courseId);
                detail.setMinute(minute);
                ReminderDetails.getReminderDetailDao().update(detail);
            }
        }
        ReminderClasses.updateReminderClass(event.classId, event.hour, event.minute, true, event.courseId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上 JobScheduler
            AlarmJobService.scheduleJob();
        }
        // With START_STICKY, a killed service is recreated and onStartCommand may get a null
        // intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only TimeTickObserver notifications run the reminder checks; each tick replaces
        // timeTickSubscription, so onDestroy disposes only the latest one.
        if (o instanceof TimeTickObserver) {
            timeTickSubscription = Flowable.create(new TimeTickEmitter(this), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }
}
