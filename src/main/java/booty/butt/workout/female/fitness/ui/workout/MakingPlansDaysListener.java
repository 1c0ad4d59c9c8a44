/*
 * Receives the result of a days picker and, unless the pick was canceled, stores the chosen day
 * count on the activity and shows it through the activity's dayCountFormat string.
 */
package booty.butt.workout.female.fitness.ui.workout;

import booty.butt.workout.female.fitness.ui.workout.widget.DaysPicker;

final class MakingPlansDaysListener implements DaysPicker.OnDaysPickedListener {
    private final MakingTrainingPlansActivity activity;

    MakingPlansDaysListener(MakingTrainingPlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDaysPicked(boolean canceled, int days) {
        if (!canceled) {
            activity.trainingDays = days;
            activity.mTrainingDays.setText(String.format(activity.dayCountFormat, days));
        }
    }
}
