/*
 * Two static helpers on the application instance: one opens an email chooser for feedback, the
 * other returns when the app was first started, as kept in PrefsHelper.
 */
package booty.butt.workout.female.fitness.util;

import android.content.Intent;
import android.net.Uri;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;

import java.util.Date;

public final class AppVersionUtils {

    /** Opens a mail composer (the user picks the app) with the app name as subject. */
    public static void sendFeedback() {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_SUBJECT, FitnessApplication.getInstance().getString(R.string.app_name));
        Intent chooser = Intent.createChooser(mail, null);
        // startActivity is called on the application, not on an activity, and the platform
        // requires a new task for that.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FitnessApplication.getInstance().startActivity(chooser);
    }

    /** The first start of the app (FIRST_START_APP_LONG_TIME), or now before it is stored. */
    public static Date getStartDate() {
        // -1 marks a missing entry; any negative stored value is treated the same way and yields
        // the current time.
        long time = PrefsHelper.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
        return new Date(time < 0 ? System.currentTimeMillis() : time);
    }
}
