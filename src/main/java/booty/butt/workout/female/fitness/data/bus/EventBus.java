/*
 * Routes register, unregister and post on a single static Otto Bus through the Android main
 * thread. On the main thread each call runs at once. On any other thread it is queued there
 * through an RxJava Observable observed on the main-thread scheduler, and the caller returns
 * before it runs. Any Throwable from the bus is caught and logged with only the tag.
 */
package booty.butt.workout.female.fitness.data.bus;

import android.os.Looper;

import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.squareup.otto.Bus;

/**
 * Static wrapper over one shared Bus. Every call is silently dropped until createBus has run.
 */
public class EventBus {
    /**
     * Public, static and not final; it is the only text these methods log.
     */
    public static String TAG = EventBus.class.getSimpleName();
    /**
     * Null until createBus runs.
     */
    private static Bus bus;

    /**
     * Each call replaces the shared bus; objects registered on an earlier bus are not moved to the
     * new one.
     */
    public static Bus createBus() {
        bus = new Bus();
        return bus;
    }

    public static void unregister(final Object obj) {
        if (bus != null) {
            // Otto's Bus built with no arguments requires its calls on the main thread, so the
            // current thread is compared with the main looper's thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                try {
                    bus.unregister(obj);
                } catch (Throwable e) {
                    // Catches errors such as unregistering an object that is not registered; only
                    // the tag is logged, and the caller sees nothing.
                    Logger.logInfo(TAG);
                }
            } else {
                // off the main thread the call is handed to the scheduler
                Observable.just(Integer.valueOf(0)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object value) throws Exception {
                        // The bus field is read again when the queued task runs, so a bus swapped
                        // by createBus in the meantime receives the call.
                        if (CommonUtils.allNotNull(bus, obj)) {
                            try {
                                bus.unregister(obj);
                            } catch (Throwable e) {
                                Logger.logInfo(TAG);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Same threading and error handling as unregister, but registers on the bus.
     */
    public static void register(final Object obj) {
        if (bus != null) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                try {
                    bus.register(obj);
                } catch (Throwable e) {
                    Logger.logInfo(TAG);
                }
            } else {
                Observable.just(Integer.valueOf(0)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object value) throws Exception {
                        if (CommonUtils.allNotNull(bus, obj)) {
                            try {
                                bus.register(obj);
                            } catch (Throwable e) {
                                Logger.logInfo(TAG);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Same threading and error handling as unregister, but posts on the bus.
     */
    public static void post(final Object obj) {
        if (bus != null) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                try {
                    bus.post(obj);
                } catch (Throwable e) {
                    Logger.logInfo(TAG);
                }
            } else {
                // Off the main thread, handlers run only after the main thread processes the
                // queued task.
                Observable.just(Integer.valueOf(0)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object value) throws Exception {
                        if (CommonUtils.allNotNull(bus, obj)) {
                            try {
                                bus.post(obj);
                            } catch (Throwable e) {
                                Logger.logInfo(TAG);
                            }
                        }
                    }
                });
            }
        }
    }
}
