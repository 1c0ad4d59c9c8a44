/*
 * Base class for the workout presenters, which adds a helper that disposes Rx subscriptions
 * without failing.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.ui.workout.contract.BaseContract;

import io.reactivex.disposables.Disposable;

/**
 * 训练相关Presenter基类
 *
 */

public abstract class BaseWorkoutPresenter<V extends BaseContract.BaseModel, M extends BaseContract.BaseView>
        extends BasePresenter<V, M>
        implements BaseContract.BasePresenter<V>
{
    /**
     * Skips null and already-disposed subscriptions, so subclasses can call it on fields that were
     * never assigned.
     */
    protected static void disposeQuietly(Disposable disposable)
    {
        if (disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
        }
    }
}
