/*
 * Handles the two buttons of the WorkoutBackWindow shown from the ready screen. The upper button
 * stores a REST_REMIND flag, and the lower one stores the current time under CLOSE_APP_TIME. Both
 * then end the workout through the fragment.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.workout.widget.WorkoutBackWindow;
import booty.butt.workout.female.fitness.util.PrefsHelper;

final class ReadyDialogClickListener implements WorkoutBackWindow.OnActionClickListener {
    private final WorkoutReadyFragment fragment;

    ReadyDialogClickListener(WorkoutReadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(View view) {
        // Clicks from any other view id match no case and do nothing.
        switch (view.getId()) {
            case R.id.tv_above_btn:
                PrefsHelper.getInstance().putBoolean("REST_REMIND", true);
                fragment.finishWorkout();
                break;

            case R.id.tv_below_btn:
                PrefsHelper.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
                fragment.finishWorkout();
                break;
        }
    }
}
