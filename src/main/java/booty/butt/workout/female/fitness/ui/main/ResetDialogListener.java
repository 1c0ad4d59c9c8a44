package booty.butt.workout.female.fitness.ui.main;

import booty.butt.workout.female.fitness.ui.main.adapter.StageAdapter;
import booty.butt.workout.female.fitness.ui.main.widget.ResetDialog;

final class ResetDialogListener implements StageAdapter.ResetListener {
    private final StageAdapter stageAdapter;
    private final MainActivity activity;

    ResetDialogListener(MainActivity activity, StageAdapter stageAdapter) {
        this.activity = activity;
        this.stageAdapter = stageAdapter;
    }

    /**
     * Opens a ResetDialog for the plan at planIndex. Its result goes to StageResetResultListener, which receives the
     * activity, that index and the adapter.
     */
    @Override
    public final void onResetClick(int planIndex) {
        ResetDialog dialog = ResetDialog.create(activity.getSupportFragmentManager());
        dialog.resultListener = new StageResetResultListener(activity, planIndex, stageAdapter);
        dialog.showDialog();
    }
}
