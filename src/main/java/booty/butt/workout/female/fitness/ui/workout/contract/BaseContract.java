/*
 * BasePresenter takes a BaseModel type argument and adds onDestroy. BaseModel and BaseView add
 * nothing to ViewContract and LifecycleListener.
 */
package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.base.MvpContract;

/**
 * contract base for workout pages
 */
public interface BaseContract extends MvpContract {
    interface BasePresenter<V extends BaseModel> extends PresenterContract<V> {
        void onDestroy();
    }
    interface BaseModel extends ViewContract {
    }
    interface BaseView extends LifecycleListener {
    }
}
