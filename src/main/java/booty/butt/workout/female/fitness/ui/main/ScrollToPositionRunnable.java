package booty.butt.workout.female.fitness.ui.main;

import android.support.v7.widget.LinearLayoutManager;

import booty.butt.workout.female.fitness.util.DisplayUtils;

final class ScrollToPositionRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayoutManager layoutManager;
    private final int position;

    ScrollToPositionRunnable(MainActivity activity, LinearLayoutManager layoutManager, int position) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.position = position;
    }

    /**
     * Multiplied before dividing: a 1080px-wide screen gives 1080*190/360 = 570, and a 1000px one
     * 527. With stageListHeight 1500 and 50dp = 150px, the offset is 1500-570-150 = 780.
     */
    @Override
    public final void run() {
        // Offset: measured list height minus the banner height (190/360 of the screen width) and 50dp.
        this.layoutManager.scrollToPositionWithOffset(this.position, (this.activity.stageListHeight - (DisplayUtils.getScreenWidth() * 190 / 360)) - DisplayUtils.dpToPx(50.0f));
    }
}
