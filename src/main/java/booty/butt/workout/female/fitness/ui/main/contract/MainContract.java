/*
 * Defines the main screen's roles: the Presenter reads course sections, courses and the saved
 * UpdateConfig through the Model and pushes the results to MainView. MainView then renders
 * sections, update badges and dialogs.
 */
package booty.butt.workout.female.fitness.ui.main.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.AppListModel;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.data.model.TrainingGuideModel;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;

import java.util.List;

/**
 * Main screen contract: the presenter drives MainView from data that the Model returns.
 */
public interface MainContract extends MvpContract {

  interface MainView extends ViewContract {

    void showRecord(UpdateConfig item);

    /**
     * The presenter calls this only once, when the course at currentPage has 28 training days and
     * the notice has not been seen yet. showSectionsSelected runs on every start.
     */
    void showSections(List<TrainingGuideModel> list, int currentPage);

    void showRecordPreview(UpdateConfig item);

    void showSectionsSelected(List<TrainingGuideModel> list, int currentPage);

    void showNewBadge(boolean isShow);

    void showUpdateDot(boolean isShow);

    /**
     * 每日首次启动回调
     */
    void onDailyFirstOpen();

    void showRateDialog();
  }

  interface Model extends LifecycleListener{

    SportsCourse getCourse(int course, int section);

    void saveRecord(UpdateConfig item);

    UpdateConfig getRecord();

    List<TrainingGuideModel> getSections();

    List<AppListModel> getAppList();
  }

  interface Presenter extends PresenterContract<MainView> {

    SportsCourse getCourse(int course, int section);

    /**
     * showDialog decides whether a pending update preview may be shown along with the badges.
     */
    void loadRecords(boolean showDialog);

    void checkRateDialog();
  }
}
