/*
 * Boots the app from its manifest launch intent and follows the chain of screens it opens, for up
 * to about ten seconds of real time (40 rounds of 250 ms). Each round sleeps, idles the main
 * looper, builds any activity the current one has started, and prints the front screen when its
 * text differs from the last print. Only the newest activity is watched; earlier ones are not
 * polled again. The only assertion is that a screen is present at the end.
 */
package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would: the manifest's launcher activity, through the app's own Application class, with
 * Robolectric as the host. Prints each screen that comes to the front with its visible texts
 * (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only created at first, so the launcher screen's texts before start are printed on their
        // own.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(activityClass(start), start).create();
        String shown = show(splash.get(), null);
        Activity activity = splash.start().postCreate(null).resume().visible().get();
        shown = show(activity, shown);
        for (int i = 0; i < 40; i++) {
            // A real sleep, so work timed by the wall clock or run on other threads can progress
            // between idles.
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idle();
            // Only activities started by the current screen are followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
            }
            shown = show(activity, shown);
        }
        assertNotNull(activity);
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component; the class must extend Activity or asSubclass
        // throws.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // setup runs create, start, postCreate and resume before the screen is read.
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    /** Prints the resumed screen and its visible texts when they differ from what was shown last. */
    private static String show(Activity activity, String last) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        String screen = activity.getClass().getSimpleName() + ": " + texts;
        // The first call passes null as last, so it always prints.
        if (!screen.equals(last)) {
            System.out.println(screen);
        }
        return screen;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels do not change the printed screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
