/*
 * Reacts to the two buttons of a WorkoutBackWindow. Either button saves one preference, then
 * clears the workout session and finishes WorkoutDetailsActivity.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.ui.workout.widget.WorkoutBackWindow;

final class WorkoutDetailsClickListener implements WorkoutBackWindow.OnActionClickListener {

    private final WorkoutDetailsActivity activity;

    WorkoutDetailsClickListener(WorkoutDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        switch (view.getId()) {
            case R.id.tv_above_btn:
                // The upper button sets the REST_REMIND flag before the session is cleared.
                PrefsHelper.getInstance().putBoolean("REST_REMIND", true);
                activity.clearSessionAndFinish();
                break;
            case R.id.tv_below_btn:
                // The lower button stores the current epoch time in milliseconds as
                // CLOSE_APP_TIME.
                PrefsHelper.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
                activity.clearSessionAndFinish();
                break;
            // Clicks on any other view id do nothing, and the activity stays open.
            default:
                break;
        }
    }
}
