/*
 * Reacts to the buttons of MainActivity's back-key window. The close button clears the activity's
 * backDialogShown flag. Each of the other two buttons stores one preference and then finishes the
 * activity.
 */
package booty.butt.workout.female.fitness.ui.main;

import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.workout.widget.WorkoutBackWindow;
import booty.butt.workout.female.fitness.util.PrefsHelper;

final class ExitDialogClickListener implements WorkoutBackWindow.OnActionClickListener {
    private final MainActivity activity;

    ExitDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Only the flag changes here. Nothing is stored and the activity stays open.
                activity.backDialogShown = false;
                return;
            case R.id.tv_above_btn:
                PrefsHelper.getInstance().putBoolean("REST_REMIND", true);
                activity.finish();
                return;
            case R.id.tv_below_btn:
                PrefsHelper.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
                activity.finish();
                return;
            // Clicks from any other id are ignored.
            default:
                return;
        }
    }
}
