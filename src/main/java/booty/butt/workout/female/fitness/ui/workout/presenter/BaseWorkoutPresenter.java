package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.ui.workout.contract.BaseContract;

/**
 * 训练相关Presenter基类
 *
 */

public abstract class BaseWorkoutPresenter<V extends BaseContract.BaseModel, M extends BaseContract.BaseView>
        extends BasePresenter<V, M>
        implements BaseContract.Presenter<V>
{
    /**
     * Accepts null, so callers can pass a field that was never assigned.
     */
    protected static void disposeQuietly(a.a.b.b_2 disposable)
    {
        if (disposable != null && !disposable.b())
        {
            disposable.a();
        }
    }
}
