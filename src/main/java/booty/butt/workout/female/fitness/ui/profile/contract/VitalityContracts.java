/*
 * Declares the model, presenter and view roles for a paged list of vitality records. The presenter
 * asks for the next page. The model loads it and reports back through the view it is handed. The
 * view shows the records and switches between list, empty, loading-more, last-page and error
 * states.
 */
package booty.butt.workout.female.fitness.ui.profile.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.VitalityRecord;

import java.util.List;

public interface VitalityContracts {

  interface VitalityModel extends MvpContract.LifecycleListener {
    /**
     * Takes the view as a parameter, so page results and state changes go straight to the view's
     * methods.
     */
    void loadNextPage(VitalityView vitalityView);
  }

  interface VitalityPresenter extends MvpContract.PresenterContract<VitalityView> {

    void loadNextPage();
  }

  interface VitalityView extends MvpContract.ViewContract {

    void showRecords(List<VitalityRecord> vitalityRecords);

    void setListShown(boolean shown);

    void setEmpty(boolean empty);

    /**
     * Toggles the loading indicator shown after the last loaded record while a page is being
     * fetched.
     */
    void setLoadingMore(boolean flag);

    void onLastPage();

    void showError();
  }
}
