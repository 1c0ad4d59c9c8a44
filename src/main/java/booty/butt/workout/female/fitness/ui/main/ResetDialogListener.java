package booty.butt.workout.female.fitness.ui.main;

import booty.butt.workout.female.fitness.ui.main.adapter.StageAdapter;
import booty.butt.workout.female.fitness.ui.main.widget.ResetDialog;

final class ResetDialogListener implements StageAdapter.ResetListener {
    private final StageAdapter item;
    private final MainActivity activity;

    ResetDialogListener(MainActivity activity, StageAdapter item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * Opens a ResetDialog for stage index i. Its result goes to StageResetResultListener, which receives the
     * activity, that index and the adapter.
     */
    @Override
    public final void onResetClick(int i) {
        MainActivity mainActivity = this.activity;
        StageAdapter item = this.item;
        ResetDialog create = ResetDialog.create(mainActivity.getSupportFragmentManager());
        create.resultListener = new StageResetResultListener(mainActivity, i, item);
        create.show2();
    }
}
