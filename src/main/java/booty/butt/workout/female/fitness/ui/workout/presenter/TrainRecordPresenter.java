/*
 * Presenter of the training-record screen. createModel supplies a TrainRecordInteractor, and
 * start, after the base setup, makes three load calls on it, each handed the view so the
 * interactor can report back to the screen. loadRecords repeats only the last of those calls when
 * more records are wanted. Both paths read the model as RecordContract.RecordView and the view as
 * RecordContract.RecordModel.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.ui.workout.callbacks.TrainRecordInteractor;
import booty.butt.workout.female.fitness.ui.workout.contract.RecordContract;

/**
 * 训练动作完成记录Presenter
 *
 */

public final class TrainRecordPresenter
    extends BasePresenter
    implements RecordContract.RecordPresenter
{
    @Override
    public MvpContract.LifecycleListener createModel() {
        return new TrainRecordInteractor();
    }

    @Override
    public void start()
    {
        // Loads the summary, the calendar and the first page of history. Every step is skipped
        // when the model is null.
        super.start();

        if (model != null)
        {
            ((RecordContract.RecordView) model).loadProgress
                    ((RecordContract.RecordModel) getView());

            ((RecordContract.RecordView) model).loadHistory
                    ((RecordContract.RecordModel) getView());

            ((RecordContract.RecordView) model).loadMore
                    ((RecordContract.RecordModel) getView());
        }
    }

    /**
     * Calls only loadMore, not the other two loads from start; a null model makes it a no-op there
     * too.
     */
    @Override
    public void loadRecords()
    {
        if (model != null)
        {
            ((RecordContract.RecordView) model).loadMore
                    ((RecordContract.RecordModel) getView());
        }
    }
}
