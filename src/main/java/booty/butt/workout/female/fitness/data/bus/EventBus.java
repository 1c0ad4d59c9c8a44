package booty.butt.workout.female.fitness.data.bus;

import android.os.Looper;

import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.Logger;

import a.a.d.d_2;
import a.a.i;

import com.squareup.a.b_2;

/**
 * Static wrapper over one shared b_2. Every call is silently dropped until createBus has run.
 */
public class EventBus {
    public static String TAG = EventBus.class.getSimpleName();
    private static b_2 bus;

    /**
     * Each call replaces the shared instance, and objects registered on the earlier one stay
     * there.
     */
    public static b_2 createBus() {
        bus = new b_2();
        return bus;
    }

    public static void unregister(final Object obj) {
        if (bus != null) {
            // On the main thread the call runs at once. Any Throwable is caught and only TAG is
            // logged, not the error.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                try {
                    bus.c(obj);
                } catch (Throwable e) {
                    Logger.logInfo(TAG);
                }
            } else {
                // off the main thread the call is handed to the scheduler
                i.a(Integer.valueOf(0)).a(((a.a.a.b.a_2) null).a()).a(new d_2<Object>() {
                    @Override
                    public final void a(Object value) throws Exception {
                        // Deferred calls check bus and obj again when they run. A null obj is
                        // dropped here, but on the main-thread path it goes straight to the bus.
                        if (CommonUtils.allNotNull(bus, obj)) {
                            try {
                                bus.c(obj);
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
     * Same threading and error handling as unregister, but calls a on the bus.
     */
    public static void register(final Object obj) {
        if (bus != null) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                try {
                    bus.a(obj);
                } catch (Throwable e) {
                    Logger.logInfo(TAG);
                }
            } else {
                i.a(Integer.valueOf(0)).a(((a.a.a.b.a_2) null).a()).a(new d_2<Object>() {
                    @Override
                    public final void a(Object value) throws Exception {
                        if (CommonUtils.allNotNull(bus, obj)) {
                            try {
                                bus.a(obj);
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
     * Same threading and error handling as unregister, but calls b on the bus.
     */
    public static void post(final Object obj) {
        if (bus != null) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                try {
                    bus.b(obj);
                } catch (Throwable e) {
                    Logger.logInfo(TAG);
                }
            } else {
                i.a(Integer.valueOf(0)).a(((a.a.a.b.a_2) null).a()).a(new d_2<Object>() {
                    @Override
                    public final void a(Object value) throws Exception {
                        if (CommonUtils.allNotNull(bus, obj)) {
                            try {
                                bus.b(obj);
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
