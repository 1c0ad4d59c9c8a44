package booty.butt.workout.female.fitness.ui.health.controller;

import android.content.Context;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.ui.health.contract.HealthContract;
import booty.butt.workout.female.fitness.ui.health.presenter.WeightPresenter;

/**
 * The view must implement HealthContract.UserSaveView and the model HealthContract.UserPresenter;
 * the casts below throw ClassCastException otherwise.
 */
public final class HealthUserPresenter extends BasePresenter<HealthContract.UserSaveView, MvpContract.LifecycleListener> implements HealthContract.UserView {
    @Override
    public final void start() {
        super.start();
        Context context = ((HealthContract.UserSaveView) getView()).getViewContext();
        // The stored user is loaded through the model and handed to the view. showUser goes the
        // other way and saves what the view passes in.
        FitnessUser user = ((HealthContract.UserPresenter) this.model).loadUser(context);
        ((HealthContract.UserSaveView) getView()).displayUser(user);
    }

    @Override
    public final void showUser(FitnessUser user) {
        ((HealthContract.UserPresenter) this.model).saveUser(user);
    }

    @Override
    public final MvpContract.LifecycleListener createModel() {
        return new WeightPresenter();
    }
}
