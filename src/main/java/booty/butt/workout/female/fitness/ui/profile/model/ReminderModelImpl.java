/*
 * Backs the reminder screen: it reads and writes reminder classes and their day details through
 * the DAO helpers, and plays a test phrase through the application's TTS engine. playTestVoice
 * guards itself with speaking. Once the engine reports success it speaks the phrase, and a delayed
 * callback then shows the test voice dialog; on failure the dialog shows at once. The delayed
 * callback is held in disposables, which onStop clears after releasing the TTS engine.
 */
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
  /**
   * Holds the pending delayed dialog callback so onStop can dispose it; once it is disposed, the
   * callback no longer touches the view.
   */
  io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  /**
   * speaking is set while the test voice plays. playTestVoice ignores calls until it clears, after 3000
   * ms or on a TTS failure.
   */
  boolean speaking;
  @Override public void onStart() {
  }

  @Override public void playTestVoice(final ReminderContracts.ReminderView view) {
    if (speaking)
      return;
    speaking = true;
    // The phrase is read before the engine starts, and the final local lets the success callback
    // speak it.
    final String testVoice = FitnessApplication.getInstance().getString(R.string.personal_test_voice);
    Logger.log("TTSManager", "=======playTestVoice=====>>>:");
    LanguageUtils.applyLanguageSetting();
    FitnessApplication.getInstance().initTts(new TtsManager.TtsCallback() {
      @Override public void onSuccess() {
        Logger.log("TTSManager", "=======onFinish=====>>>:");
        FitnessApplication.getInstance().speak(testVoice);
        // The 3000 ms value sets when showTestVoiceDialog runs and speaking clears after speak was called.
        io.reactivex.disposables.Disposable subscription = io.reactivex.Flowable.just("").delay(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                  @Override public void accept(Object o) throws Exception {
                    if(view != null) {
                      view.showTestVoiceDialog();
                    }
                    speaking = false;
                  }
                });
        disposables.add(subscription);
      }

      @Override public void onFailure() {
        Logger.log("TTSManager", "=======onError=====>>>:");
        if(view != null) {
          view.showTestVoiceDialog();
        }
        speaking = false;
      }
    });
  }

  @Override public void updateReminder(Long value, boolean isChecked) {
    if (isChecked) {
      // Unboxing means a null id throws NullPointerException here.
      long classValue = value;
      List<ReminderDetail> details = ReminderDetails.getReminderDetailDao().queryBuilder()
              .where(ReminderDetailDao.Properties.RemindId.eq(classValue),
                      ReminderDetailDao.Properties.IsChecked.eq(true))
              .build().list();
      // Returns when any detail of this class is already checked, or when the query gives null;
      // only a class with no checked day goes on. For example, a class whose days are all
      // unchecked gets every day checked below, but one with a single checked day is left as it
      // is.
      if (details == null || details.size() != 0) {
        return;
      }
      // 挑选出闹钟天
      List<ReminderDetail> detailList = ReminderDetails.getReminderDetailsByClassId(value);
      for (ReminderDetail detail : detailList) {
        detail.setIsChecked(true);
        ReminderDetails.getReminderDetailDao().update(detail);
      }
    }
  }

  @Override public void saveReminders(List<ReminderClass> reminderClasses) {
    for (ReminderClass rc : reminderClasses) {
      // Each class is written by id with its hour, minute, checked flag and course; an empty list
      // writes nothing.
      ReminderClasses.updateReminderClass(rc.getId(), rc.getHour(), rc.getMinute(), rc.getIsChecked(), rc.getCourseId());
    }
  }

  @Override public void onStop() {
    FitnessApplication.getInstance();
    FitnessApplication.releaseTts();
    disposables.clear();
  }

  @Override public List<ReminderClass> getReminders() {
    return ReminderClasses.getAllReminderClasses();
  }
}
