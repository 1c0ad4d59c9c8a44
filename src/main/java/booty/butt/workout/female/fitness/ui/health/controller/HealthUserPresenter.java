package booty.butt.workout.female.fitness.ui.health.controller;

import android.content.Context;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.ui.health.contract.HealthContract;
import booty.butt.workout.female.fitness.ui.health.presenter.HealthUserModel;

/**
 * The view must implement HealthContract.UserView and the model HealthContract.UserModel;
 * the casts below throw ClassCastException otherwise.
 */
public final class HealthUserPresenter extends BasePresenter<HealthContract.UserView, MvpContract.LifecycleListener> implements HealthContract.UserPresenter {
    @Override
    public final void start() {
        super.start();
        Context context = ((HealthContract.UserView) getView()).getViewContext();
        // The stored user is loaded through the model and handed to the view. saveUser goes the
        // other way and saves what the view passes in.
        FitnessUser user = ((HealthContract.UserModel) this.model).loadUser(context);
        ((HealthContract.UserView) getView()).displayUser(user);
    }

    @Override
    public final void saveUser(FitnessUser user) {
        ((HealthContract.UserModel) this.model).saveUser(user);
    }

    @Override
    public final MvpContract.LifecycleListener createModel() {
        return new HealthUserModel();
    }
}
