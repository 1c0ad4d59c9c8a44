/*
 * Drives the main screen. start() shows the section list at the saved guide page and may show a
 * one-time course-finished notice. It then launches RxJava jobs on io threads for the first open
 * of the day, the update record and the rate prompt, and each job delivers its result on the
 * Android main thread. loadRecords turns the saved UpdateConfig into either a forced-update record
 * or update badges with an optional preview. checkRateDialog decides the rate prompt from the
 * number of finished course records. Preference state lives in PrefsHelper keys, and every
 * subscription is kept in a field so destroy() can dispose it.
 */
package booty.butt.workout.female.fitness.ui.main.presenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.local.gen.CourseRecordDao;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.data.model.TrainingGuideModel;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.ui.main.contract.MainContract;
import booty.butt.workout.female.fitness.ui.main.model.MainModel;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.RxUtils;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public final class MainPresenter extends BasePresenter<MainContract.MainView, MvpContract.LifecycleListener> implements MainContract.Presenter {

  /**
   * There is one Disposable per asynchronous job. A new subscription overwrites its field, so
   * destroy disposes only the latest one of each kind.
   */
  private Disposable dailyOpenDisposable;
  private Disposable rateDialogDisposable;
  private Disposable rateCheckDisposable;
  private Disposable networkDisposable;

  /**
   * The cast holds because createModel returns a MainModel, which implements MainContract.Model.
   */
  @Override public SportsCourse getCourse(int course, int section) {
    return ((MainContract.Model) model).getCourse(course,section);
  }

  @Override public void start() {
    super.start();
    // The saved page indexes the three-entry sections list below, so it must be 0 to 2.
    int page = PrefsHelper.getInstance().getInt("GUIDE_PAGE", 0);
    List<TrainingGuideModel> list = ((MainContract.Model) model).getSections();

    ((MainContract.Model) model).getAppList();
    getView().showSectionsSelected(list, page);

    dailyOpenDisposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
      @Override public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
        long lastDayTime = PrefsHelper.getInstance().getLong("EVERY_DAY_FIRST_OPEN_TIME", 0L);
        long now = System.currentTimeMillis();
        // A missing value reads as 0, so the very first launch counts as a first open. The value
        // saved is TimeUtil.getDayStart() rather than now, so the next 24-hour test is measured
        // from that value and not from this launch.
        boolean firstOpenToday = now - lastDayTime > 24 * 60 * 60 * 1000;

        if (firstOpenToday) {
          // 保存今天开启的时间
          PrefsHelper.getInstance()
              .putLong("EVERY_DAY_FIRST_OPEN_TIME", TimeUtil.getDayStart().getTime());

        }
        e.onNext(firstOpenToday);
        e.onComplete();
      }
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
          @Override public void accept(Object o) throws Exception {
            // The raw Consumer receives an Object, so the Boolean is unboxed by this cast.
            boolean firstOpenToday = (boolean) o;

            if (firstOpenToday) {
              Logger.logWarn(tag, "每日首次启动");
              getView().onDailyFirstOpen();
            }
          }
        });

    //如果《班级结束，通知用户选择
    boolean checkedNotice = PrefsHelper.getInstance().getBoolean("HAS_FINISH_CHECKED_COURSE", false);
    // The flag is written before the view call, so the notice appears at most once. list.get(page)
    // throws if the saved page is outside the list.
    if (!checkedNotice && list.get(page).trainingDays == 28) {
      PrefsHelper.getInstance().putBoolean("HAS_FINISH_CHECKED_COURSE", true);
      getView().showSections(list,page);
    }
    // Passing false refreshes the badges without any preview dialog.
    loadRecords(false);



    rateDialogDisposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
      @Override public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
        boolean rateClicked = PrefsHelper.getInstance().getBoolean("CLICK_RATE",false);
        int showNum = PrefsHelper.getInstance().getInt("RATE_SHOW_NUM",0);
        // Both rate checks stop once CLICK_RATE is true or RATE_SHOW_NUM reaches 5.
        if (!rateClicked && showNum < 5) {
          long firstStart = PrefsHelper.getInstance()
              .getLong("FIRST_START_APP_LONG_TIME", -1L);

          firstStart = TimeUtil.getDayStart(firstStart).getTime();

          long closeTime = PrefsHelper.getInstance().getLong("RATE_CLOSE_TIME", -1L);
          closeTime = TimeUtil.getDayStart(closeTime).getTime();

          // pastDay is true when now is at least one day (86,400,000 ms) away from the day start
          // of the last close.
          boolean pastDay = Math.abs(closeTime - System.currentTimeMillis()) >= 86400000L;

          long currentTimeMl = System.currentTimeMillis();
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(currentTimeMl);

          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(firstStart);

          int currentYear = calendar.get(Calendar.YEAR);
          int openYear = cal.get(Calendar.YEAR);
          int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
          int openDay = cal.get(Calendar.DAY_OF_YEAR);

          int offsetDay;

          // offsetDay counts calendar days since the first start by day of year. Across a year
          // change it adds the length of the first start's year. Example: first start on day 364
          // of a 365-day year and now day 2 of the next year gives (2 - 364) + 365 = 3.
          if (currentYear - openYear > 0) {
            offsetDay = (currentDay - openDay) + cal.getActualMaximum(Calendar.DAY_OF_YEAR);
          } else if (currentYear - openYear < 0) {
            offsetDay =
                (currentDay - openDay) - calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
          } else {
            offsetDay = (currentDay - openDay);
          }

          Logger.logInfo("checkShowRateDialog", "offsetDay:" + offsetDay);
          Logger.logInfo("checkShowRateDialog", "pastDay:" + pastDay);

          boolean show = false;
          // The prompt is due only on days 1, 4 and 9 after the first start, and not within a day
          // of the last close.
          if ((offsetDay == 1 || offsetDay == 4 || offsetDay == 9) && pastDay) {
            show = true;
          }
          e.onNext(show);
        }else {
          e.onNext(false);
        }
        e.onComplete();
      }
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
          @Override public void accept(Object o) throws Exception {
            boolean showRate = (boolean) o;

            if (showRate) {
              getView().showRateDialog();
            }
          }
        });
  }

  @Override public void loadRecords(final boolean showDialog) {

    networkDisposable = Flowable.create(new FlowableOnSubscribe<UpdateConfig>() {
      @Override public void subscribe(FlowableEmitter<UpdateConfig> e)
          throws Exception {

        // getRecord runs on an io thread, and the result is handled on the main thread.
        e.onNext(((MainContract.Model) model).getRecord());
        e.onComplete();
      }
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
          @Override public void accept(Object o) throws Exception {
            UpdateConfig item = (UpdateConfig) o;
            // 有记录了,展示记录的按钮
            boolean forceUpdate = 5 < Integer.valueOf(item.forceVersion);
            if (forceUpdate) {
              getView().showRecord(item);
            } else {

              // The menu button's red dots mark an available update.
              getView().showNewBadge(item.needsUpdate());
              getView().showUpdateDot(item.needsUpdate());

              if (showDialog) {
                // The count is raised and saved before showing, so at most three previews appear
                // while showDialog holds.
                if (item.showDialog && item.countDialog < 3) {
                  //更新加载次数
                  item.countDialog++;
                  ((MainContract.Model) model).saveRecord(item);

                  getView().showRecordPreview(item);
                }
              }
            }
          }
        });

  }

  /**
   * super.destroy runs first, then all four subscriptions are disposed so their callbacks no
   * longer reach the view.
   */
  @Override public void destroy() {
    super.destroy();
    RxUtils.dispose(networkDisposable);
    RxUtils.dispose(dailyOpenDisposable);
    RxUtils.dispose(rateDialogDisposable);
    RxUtils.dispose(rateCheckDisposable);
  }

  @Override public MvpContract.LifecycleListener createModel() {
    return new MainModel();
  }

  @Override public void checkRateDialog() {

    rateCheckDisposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
      @Override public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
        boolean rateClicked = PrefsHelper.getInstance().getBoolean("CLICK_RATE", false);
        int showNum = PrefsHelper.getInstance().getInt("RATE_SHOW_NUM",0);


        if (!rateClicked && showNum < 5) {
          boolean show = false;

          // Counts finished course records in greenDAO. Ordering by date does not change the size
          // that is used.
          List finishAllTimesList = QueryBuilder.internalCreate(CourseRecords.getCourseRecordDao())
                  .where(CourseRecordDao.Properties.IsFinish.eq(true))
                  .orderAsc(CourseRecordDao.Properties.Date).build()
                  .list();

          int finishAllTimes = CommonUtils.isEmpty(finishAllTimesList) ? 0 : finishAllTimesList.size();


          // Example: 1, 5 or 9 finished records give count 0 and show the prompt. 6 gives 1, so no
          // prompt. 0 records give (0 - 1) % 4 = -1 in Java, so nothing shows. The finishAllTimes
          // == 1 branch also has count 0.
          int count = (finishAllTimes-1) % 4;

          Logger.logInfo("checkTrainingShowRate", "finishAllTimes:" + finishAllTimes);
          Logger.logInfo("checkTrainingShowRate", "count:" + count);

          if (finishAllTimes == 1) {
            show = true;
          } else {

            if (count == 0) {
                show = true;
              }

          }
          e.onNext(show);
        }else {
          e.onNext(false);
        }
        e.onComplete();
      }
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
          @Override public void accept(Object o) throws Exception {
            boolean showRate = (boolean) o;

            if (showRate) {
              getView().showRateDialog();
            }
          }
        });

  }
}
