/*
 * Builds an explicit intent for the target class, lets an optional ExtrasSetter fill it, and then
 * starts it from the given activity.
 */
package booty.butt.workout.female.fitness.base.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity, letting the caller add extras to the intent first.
 */
public class ActivityNavigator {

    /** Adds a screen's extras to the intent that starts it. */
    public interface ExtrasSetter {
        void putExtras(Intent intent);
    }

    public static void navigateTo(Activity activity, Class<?> cls, ExtrasSetter extras) {
        Intent intent = new Intent(activity, cls);
        // A null setter starts the screen with no extras.
        if (extras != null) {
            extras.putExtras(intent);
        }
        activity.startActivity(intent);
    }
}
