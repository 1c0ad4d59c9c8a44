package booty.butt.workout.female.fitness.ui.profile.model;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.local.gen.ReminderDetailDao;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.ui.profile.contract.ReminderContracts;
import booty.butt.workout.female.fitness.util.LanguageUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.TtsManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ReminderModelImpl implements ReminderContracts.ReminderModel {
  a.a.b.a_2 disposables = new a.a.b.a_2();
  /**
   * speaking is set while the test voice plays. bindView ignores calls until it clears, after 3000
   * ms or on a TTS failure.
   */
  boolean speaking;
  @Override public void onStart() {
  }

  @Override public void bindView(final ReminderContracts.ReminderView view) {
    if (speaking)
      return;
    speaking = true;
    final String testVoice = FitnessApplication.getInstance().getString(R.string.personal_test_voice);
    Logger.log("TTSManager", "=======playTestVoice=====>>>:");
    // Applied before initTts so the language setting is in place when the engine starts.
    LanguageUtils.applyLanguageSetting();
    FitnessApplication.getInstance().initTts(new TtsManager.TtsCallback() {
      @Override public void onSuccess() {
        Logger.log("TTSManager", "=======onFinish=====>>>:");
        FitnessApplication.getInstance().speak(testVoice);
        // The 3000 ms value sets when showEmpty runs and speaking clears after speak was called.
        a.a.b.b_2 subscription = a.a.d_2.b("").a(3000, TimeUnit.MILLISECONDS)
                .b(a.a.g.a_2.b()).a(a.a.a.b.a_2.a())
                .a(new a.a.d.d_2() {
                  @Override public void a(Object o) throws Exception {
                    if(view != null) {
                      view.showEmpty();
                    }
                    speaking = false;
                  }
                });
        // Kept in disposables so onStop can release it along with the TTS engine.
        disposables.a(subscription);
      }

      @Override public void onFailure() {
        Logger.log("TTSManager", "=======onError=====>>>:");
        if(view != null) {
          view.showEmpty();
        }
        speaking = false;
      }
    });
  }

  /**
   * Switching a class on checks all of its details only when none is checked yet. If any day is
   * already checked, that choice is kept. Switching off changes nothing here.
   */
  @Override public void updateReminder(Long value, boolean isChecked) {
    if (isChecked) {
      long classValue = value;
      List<ReminderDetail> details = org.a.a.d.f.a(ReminderDetails.getReminderDetailDao())
              .a(ReminderDetailDao.Properties.ReminderClassId.a(classValue),
                      ReminderDetailDao.Properties.IsChecked.a(true))
              .b().b();
      // A null result or any checked detail ends the call without writing.
      if (details == null || details.size() != 0) {
        return;
      }
      // 挑选出闹钟天
      List<ReminderDetail> detailList = ReminderDetails.getReminderDetailsByClassId(value);
      for (ReminderDetail detail : detailList) {
        detail.setIsChecked(true);
        ReminderDetails.getReminderDetailDao().d(detail);
      }
    }
  }

  @Override public void saveReminders(List<ReminderClass> reminderClasses) {
    for (ReminderClass rc : reminderClasses) {
      ReminderClasses.updateReminderClass(rc.getId(), rc.getHour(), rc.getMinute(), rc.getIsChecked(), rc.getCourseId());
    }
  }

  @Override public void onStop() {
    FitnessApplication.getInstance();
    FitnessApplication.releaseTts();
    disposables.c();
  }

  @Override public List<ReminderClass> getReminders() {
    return ReminderClasses.getAllReminderClasses();
  }
}
