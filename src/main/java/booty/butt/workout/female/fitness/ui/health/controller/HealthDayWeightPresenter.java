package booty.butt.workout.female.fitness.ui.health.controller;

import android.text.TextUtils;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.ui.health.contract.HealthDataContract;
import booty.butt.workout.female.fitness.ui.health.presenter.HealthDataModel;

import com.squareup.otto.Subscribe;

/**
 * getView() must be a HealthDataContract.HealthView and this.model a
 * HealthDataContract.HealthModel, or the casts throw ClassCastException.
 */
public final class HealthDayWeightPresenter extends BasePresenter implements HealthDataContract.HealthPresenter {

    @Override
    public final void start() {
        super.start();
        ((HealthDataContract.HealthModel) this.model).loadUser((HealthDataContract.HealthView) getView());
        ((HealthDataContract.HealthModel) this.model).loadWeights((HealthDataContract.HealthView) getView());
        ((HealthDataContract.HealthView) getView()).showApps(((HealthDataContract.HealthModel) this.model).getApps());
    }

    @Override
    public final MvpContract.LifecycleListener createModel() {
        return new HealthDataModel();
    }

    /**
     * Subscribed to every String event on the bus. Only the exact UPDATE_WEIGHT_DIALOG text, which
     * AddWeightDiaLog posts after saving, leads to loadWeights.
     */
    @Subscribe
    public final void updateDayWeight(String text) {
        if (TextUtils.equals(text, "UPDATE_WEIGHT_DIALOG")) {
            ((HealthDataContract.HealthModel) this.model).loadWeights((HealthDataContract.HealthView) getView());
        }
    }

    /**
     * Receives the FitnessUser that AddWeightDiaLog posts when today's weight is saved.
     */
    @Subscribe
    public final void updateUser(FitnessUser user) {
        ((HealthDataContract.HealthView) getView()).showUser(user);
    }
}
