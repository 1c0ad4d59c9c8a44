/*
 * Receives a week picker result and, unless canceled, stores the chosen index as the activity's
 * start day and shows that entry of weekDayNames, so the index must be within that array.
 */
package booty.butt.workout.female.fitness.ui.workout;

import booty.butt.workout.female.fitness.ui.workout.widget.WeeksPicker;

final class MakingPlansWeeksListener implements WeeksPicker.OnWeekPickedListener {
    private final MakingTrainingPlansActivity activity;

    MakingPlansWeeksListener(MakingTrainingPlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeekPicked(boolean canceled, int dayIndex) {
        if (!canceled) {
            activity.startDay = dayIndex;
            activity.mStartDays.setText(activity.weekDayNames[dayIndex]);
        }
    }
}
