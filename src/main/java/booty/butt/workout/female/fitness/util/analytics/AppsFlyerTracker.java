package booty.butt.workout.female.fitness.util.analytics;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.util.DeviceUtil;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker extends BaseTracker {

    private static AppsFlyerTracker instance = null;
    private String deviceId;

    /**
     * The hashed Android id is computed once per process and attached to every event.
     */
    private AppsFlyerTracker() {

        deviceId = DeviceUtil.getAndroidIdHash(FitnessApplication.getInstance());
    }

    /**
     * Created on first use. The second null check inside the lock stops two threads from both
     * constructing it.
     */
    public static AppsFlyerTracker getInstance() {

        if (instance == null) {

            synchronized (AppsFlyerTracker.class) {
                if (instance == null) {
                    instance = new AppsFlyerTracker();
                }
            }
        }

        return instance;
    }

    @Override
    public final void trackEvent2(String KEY) {

        Map<String, Object> params = new HashMap<>();
        // The event name is used as its own parameter key and value.
        params.put(KEY, KEY);
        params.put("USER_DEVICE_ID", deviceId);
        AppsFlyerLib.getInstance().trackEvent(FitnessApplication.getInstance(), KEY, params);
    }

    @Override
    public final void trackEventWithParams(String KEY, Map<String, Object> PARAMS) {

        // Writes into the caller's map, so PARAMS must be mutable and still holds USER_DEVICE_ID
        // after the call.
        PARAMS.put("USER_DEVICE_ID", deviceId);
        AppsFlyerLib.getInstance().trackEvent(FitnessApplication.getInstance(), KEY, PARAMS);
    }


}
