// Stand-in for AppsFlyer com.appsflyer.AppsFlyerLib: not the real SDK. It sends nothing; it keeps each event it is
// given (name and values) in events, in order.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The context is never used here, while the real SDK needs it to send the event.
     */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new Event(eventName, eventValues));
    }

    public static final class Event {
        public final String name;
        public final Map<String, Object> values;

        Event(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }
}
