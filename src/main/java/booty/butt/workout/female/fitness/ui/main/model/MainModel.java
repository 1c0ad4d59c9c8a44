/*
 * Supplies the main screen's data. It delegates course lookup and section details to
 * SportsCourses, and stores and reads the UpdateConfig record through UpdateConfigs. It also
 * builds a fixed list of three promoted app entries from string and drawable resources. The
 * presenter creates it in createModel. getRecord runs on an RxJava io thread when records load;
 * the other methods run on the caller's thread.
 */
package booty.butt.workout.female.fitness.ui.main.model;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.AppListModel;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.data.model.TrainingGuideModel;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.data.update.UpdateConfigs;
import booty.butt.workout.female.fitness.ui.main.contract.MainContract;

import java.util.ArrayList;
import java.util.List;

public final class MainModel implements MainContract.Model{

  /**
   * Both lifecycle hooks are empty because the model keeps no state to set up or release.
   */
  @Override public void onStart() {

  }

  @Override public SportsCourse getCourse(int course, int section) {
    return SportsCourses.getSportsCourse(course,section);
  }

  /**
   * The presenter writes its raised countDialog back through here before the next load reads the
   * record with getRecord.
   */
  @Override public void saveRecord(UpdateConfig item) {
      UpdateConfigs.saveUpdateConfig(item);
  }

  @Override public void onStop() {

  }

  @Override public UpdateConfig getRecord() {
    return UpdateConfigs.getUpdateConfig();
  }

  /**
   * Builds a new list on each call with three entries in fixed order. Each entry reads its app id
   * and click URL from string resources through the application instance.
   */
  @Override public List<AppListModel> getAppList() {
    List<AppListModel> resultList = new ArrayList<>();

    AppListModel m1 = new AppListModel();
    m1.appId = FitnessApplication.getInstance().getString(R.string.app_id_f1);
    m1.clickUrl = FitnessApplication.getInstance().getString(R.string.click_url_f1);
    m1.bgId = R.drawable.img_main_f1;
    m1.textType = 2;
    m1.textBgId = R.drawable.app_list_main_f1_bg;
    resultList.add(m1);

    AppListModel m2 = new AppListModel();
    m2.appId = FitnessApplication.getInstance().getString(R.string.app_id_f3);
    m2.clickUrl = FitnessApplication.getInstance().getString(R.string.click_url_f3);
    m2.bgId = R.drawable.img_main_f3;
    m2.textType = 1;
    m2.textBgId = R.drawable.app_list_main_f3_bg;
    resultList.add(m2);

    AppListModel m3 = new AppListModel();
    m3.appId = FitnessApplication.getInstance().getString(R.string.app_id_f4);
    m3.clickUrl = FitnessApplication.getInstance().getString(R.string.click_url_f4);
    m3.bgId = R.drawable.img_main_f4;
    m3.textType = 1;
    m3.textBgId = R.drawable.app_list_main_f4_bg;
    resultList.add(m3);


    return resultList;
  }

  @Override public List<TrainingGuideModel> getSections() {
    List<TrainingGuideModel> resultList = new ArrayList<>();

    // Indexes 0 to 2 cover three courses. The presenter's saved GUIDE_PAGE indexes the returned
    // list, so it must stay in this range.
    for (int i = 0; i < 3; i++) {
      TrainingGuideModel model = new TrainingGuideModel();

      model.title = SportsCourses.getCourseName(i);
      model.bgId = SportsCourses.getBannerImage(i);
      model.trainingDays = SportsCourses.getContinuousDays(i);
      resultList.add(model);
    }

    return resultList;
  }


}
