/*
 * Connects the splash screen view to the SplashModel built by createModel. start hands the current
 * view to the model, and destroy cancels the model's tasks. onSplashFinished asks the model to
 * navigate onward from that view. Ad and network callbacks steer a timer held in the model.
 */
package booty.butt.workout.female.fitness.ui.splash.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.ui.splash.contract.SplashContract;
import booty.butt.workout.female.fitness.ui.splash.model.SplashModel;

/**
 * Forwards lifecycle calls to its SplashModel. Every call is skipped while model is
 * null.
 */
public final class SplashPresenter extends BasePresenter<SplashContract.SplashView, MvpContract.LifecycleListener>
        implements SplashContract.Presenter {

    @Override
    public final void start() {
        // Base lifecycle work runs first in both start and destroy, and only then is the model
        // used.
        super.start();
        if (model != null) {
            ((SplashContract.Model) model).attachView(getView());
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (model != null) {
            ((SplashContract.Model) model).cancelTasks();
        }
    }

    @Override
    public final void onAdLoaded() {
        // A loaded ad cancels only the timer; onNetworkUnavailable starts a shorter one again.
        if (model != null) {
            ((SplashContract.Model) model).cancelTimer();
        }
    }

    @Override
    public final void onSplashFinished() {
        // The view passed is whatever getView returns at that moment, so navigation depends on the
        // view still being held.
        if (model != null) {
            ((SplashContract.Model) model).navigateToNext(getView());
        }
    }

    @Override
    public final MvpContract.LifecycleListener createModel() {
        // Every method here casts model to SplashContract.Model, so the returned object must
        // implement that interface or each call throws ClassCastException.
        return new SplashModel();
    }

    @Override
    public final void onNetworkUnavailable() {
        // Unlike onAdLoaded, this call passes the view, which the model receives together with the
        // timer request.
        if (model != null) {
            ((SplashContract.Model) model).resumeTimer(getView());
        }
    }
}
