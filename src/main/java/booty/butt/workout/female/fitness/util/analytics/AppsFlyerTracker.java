/*
 * Lazily created singleton that sends analytics events through the AppsFlyer library. Each event
 * gets the value from DeviceUtil.getAndroidIdHash, computed once in the constructor, under
 * USER_DEVICE_ID. getInstance checks for null before and inside a lock on the class, so later
 * calls skip the lock.
 */
package booty.butt.workout.female.fitness.util.analytics;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.util.DeviceUtil;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker extends BaseTracker {

    private static AppsFlyerTracker instance = null;
    private String deviceId;

    private AppsFlyerTracker() {

        deviceId = DeviceUtil.getAndroidIdHash(FitnessApplication.getInstance());
    }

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
    public final void trackEvent(String eventName) {

        // The event name serves as both key and value: trackEvent("open") sends open=open along
        // with the device id.
        Map<String, Object> params = new HashMap<>();
        params.put(eventName, eventName);
        params.put("USER_DEVICE_ID", deviceId);
        AppsFlyerLib.getInstance().trackEvent(FitnessApplication.getInstance(), eventName, params);
    }

    @Override
    public final void trackEventWithParams(String eventName, Map<String, Object> params) {

        // Writes into the caller's map, so params must be mutable and still holds USER_DEVICE_ID
        // after the call.
        params.put("USER_DEVICE_ID", deviceId);
        AppsFlyerLib.getInstance().trackEvent(FitnessApplication.getInstance(), eventName, params);
    }


}
