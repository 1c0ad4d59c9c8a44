package booty.butt.workout.female.fitness.ui.profile.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.ui.profile.contract.VitalityContracts;
import booty.butt.workout.female.fitness.ui.profile.model.VitalityModelImpl;

public final class VitalityPresenterImpl extends BasePresenter<VitalityContracts.VitalityView, MvpContract.LifecycleListener> implements VitalityContracts.VitalityPresenter {


  @Override
  public void start() {
    super.start();
    // Nothing loads while model is null.
    if(model != null) {
      ((VitalityContracts.VitalityModel)model).loadNextPage((VitalityContracts.VitalityView) getView());
    }
  }

  /**
   * Same call as start: each call asks the model for the next page, and the model ignores it
   * while a load is running.
   */
  @Override
  public void loadNextPage() {
      if(model != null) {
          ((VitalityContracts.VitalityModel)model).loadNextPage((VitalityContracts.VitalityView) getView());
      }
  }

  @Override
  public MvpContract.LifecycleListener createModel() {
      return new VitalityModelImpl();
  }
}
