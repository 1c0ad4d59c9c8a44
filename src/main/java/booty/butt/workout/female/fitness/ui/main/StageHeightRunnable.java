/*
 * Stores the measured height of page0View's stage list in MainActivity.stageListHeight. Run it
 * only after layout, or it reads 0.
 */
package booty.butt.workout.female.fitness.ui.main;

import booty.butt.workout.female.fitness.R;

final class StageHeightRunnable implements Runnable {
    private final MainActivity activity;

    StageHeightRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.stageListHeight = activity.page0View.findViewById(R.id.stage_list).getMeasuredHeight();
    }
}
