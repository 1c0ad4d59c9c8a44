/*
 * Abstract tracker whose static helpers build an event's parameter map and send it through track
 * to the AppsFlyerTracker singleton.
 */
package booty.butt.workout.female.fitness.util.analytics;

import java.util.HashMap;
import java.util.Map;

abstract public class BaseTracker {

    public abstract void trackEvent(String eventName);

    public abstract void trackEventWithParams(String eventName, Map<String, Object> params);

    public static void trackCourseClick(int courseId, String traceKey) {

        Map<String, Object> params = new HashMap<>();
        // courseId is boxed as an Integer, and traceKey is sent as the course name.
        params.put("COURSE_ID", courseId);
        params.put("COURSE_NAME", traceKey);
        track("click_course_guide", params);
    }

    public static void trackAdsManager(String adsId, String adsType, String loadType) {

        Map<String, Object> params = new HashMap<>();
        // Sent as the ADS_MANAGER event with the three values under fixed keys. Null arguments are
        // put into the map as given.
        params.put("ADS_ID", adsId);
        params.put("ADS_TYPE", adsType);
        params.put("ADS_LOAD_TYPE", loadType);
        track("ADS_MANAGER", params);
    }


    /**
     * Every static helper ends here. params must be a mutable map because the AppsFlyer tracker
     * adds USER_DEVICE_ID to it.
     */
    public static void track(String eventName, Map<String, Object> params) {

        AppsFlyerTracker.getInstance().trackEventWithParams(eventName, params);
    }


}
