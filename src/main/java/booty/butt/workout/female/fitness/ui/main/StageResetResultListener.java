/*
 * Handles the answer of a plan page's reset dialog; only a confirm acts. It logs an analytics
 * event, scrolls that page's list to the top, sets its progress to zero through the activity,
 * redraws the adapter and resets the stored continuous-day count for that plan.
 */
package booty.butt.workout.female.fitness.ui.main;

import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.ui.main.adapter.StageAdapter;
import booty.butt.workout.female.fitness.ui.main.widget.ResetDialog;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

final class StageResetResultListener implements ResetDialog.ResultListener {
    final MainActivity activity;

    private final int position;
    private final StageAdapter stageAdapter;

    StageResetResultListener(MainActivity activity, int position, StageAdapter stageAdapter) {
        this.activity = activity;
        this.position = position;
        this.stageAdapter = stageAdapter;
    }

    @Override
    public final void onResult(boolean confirmed) {
        if (confirmed) {
            AppsFlyerTracker.getInstance().trackEvent("event_restart");

            activity.getStageList(position).scrollToPosition(0);

            // Writes 0 into the adapter's guide as well, so the next start begins at day 0, unless
            // the page header has not yet been built.
            activity.updateStageProgress(0, position);
            stageAdapter.notifyDataSetChanged();
            SportsCourses.resetContinuousDays(position);
        }
    }
}
