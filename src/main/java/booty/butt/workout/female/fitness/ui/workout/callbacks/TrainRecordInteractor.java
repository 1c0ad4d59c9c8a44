/*
 * Loads the training-record screen's data. It resets the streak on start and builds a progress
 * summary from the streak prefs. It also builds a date-keyed map of finished records for the
 * calendar and a paged, newest-first list of finished records with per-day time and calorie
 * totals. Each load queries on the io scheduler, delivers on the main thread to the RecordModel
 * view, and sends errors to CrashReportConsumer. loadMore is guarded by the loading flag and
 * advances page only after a non-empty page arrives, so pages are read in order. Every
 * subscription goes into one CompositeDisposable that onStop disposes.
 */
package booty.butt.workout.female.fitness.ui.workout.callbacks;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import booty.butt.workout.female.fitness.base.CrashReportConsumer;
import booty.butt.workout.female.fitness.base.UnboundedRequester;
import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.local.gen.CourseRecordDao;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.ui.workout.contract.RecordContract;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.ui.workout.summary.WorkoutDayInfo;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutStatsBuilder;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TrainRecordInteractor implements RecordContract.RecordView {
    /**
     * loading stops overlapping loadMore calls. page counts the pages appended so far and sets the
     * next offset.
     */
    boolean loading = false;
    int page = 0;
    /**
     * Used both as the query limit and as the offset step between pages.
     */
    private int pageSize = 20;
    /**
     * Never reset to true, so only the very first loadMore call skips the spinner and the delay.
     */
    private boolean firstLoad = true;
    /**
     * Every load adds its subscription here, and onStop acts on all of them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onStart() {
        // With no finished record yesterday and none today, the current streak is reset to 0.
        if (!CourseRecords.hasYesterdayRecord()
                && CommonUtils.isEmpty(CourseRecords.getRecentCourseRecords())) {
            // Only the current streak is zeroed. MAX_CONTINUE_DAY is left as it is.
            PrefsHelper.getInstance().putInt("CURRENT_CONTINUE_DAY", 0);
        }
    }

    @Override
    public final void loadProgress(final RecordContract.RecordModel view) {
        // The "" value only triggers the chain and is ignored. The real work happens in map on the
        // io scheduler.
        Disposable subscription = Flowable.just("").map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                // Missing prefs read as 0 here, whereas getTrainingSummary defaults them to 1.
                return WorkoutStatsBuilder.buildStats(PrefsHelper.getInstance().getInt("CURRENT_CONTINUE_DAY", 0),
                        PrefsHelper.getInstance().getInt("MAX_CONTINUE_DAY", 0));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object s) throws Exception {
                // The cast relies on buildStats returning a TrainingSummary. Any other type fails
                // here.
                TrainingSummary data = (TrainingSummary) s;
                if (view != null) {
                    view.showProgress(data);
                }
            }
        }, new CrashReportConsumer());
        // Tracked so that onStop can cancel a summary load that is still pending.
        disposables.add(subscription);
    }


    @Override
    public final void onStop() {
        // A disposed CompositeDisposable disposes anything added later right away. Loads started
        // after onStop are therefore cancelled at once, and this instance is not reusable.
        disposables.dispose();
    }


    @Override
    public final void loadHistory(final RecordContract.RecordModel view) {

        Disposable subscription = Flowable.just("").map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                // The ascending Date order is what makes the latest record of a day win in the
                // map. For example, with records at 9:00 and 18:00 on one day, the 18:00 one is
                // kept.
                List<CourseRecord> courseRecordList = CourseRecords.getCourseRecordDao().queryBuilder()
                        .where(CourseRecordDao.Properties.IsFinish.eq(Boolean.valueOf(true)))
                        .orderAsc(CourseRecordDao.Properties.Date)
                        .build().list();

                // Entries are keyed by formatted date. When one day has several finished records,
                // the last one in query order wins.
                HashMap<String, CourseRecord> dateRecordMap = new HashMap<>();
                for (int i = 0; i < courseRecordList.size(); i++) {
                    dateRecordMap.put(TimeUtil.formatDate(courseRecordList.get(i).getDate()), courseRecordList.get(i));
                }
                return dateRecordMap;

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                HashMap<String, CourseRecord> dateRecordMap = (HashMap<String, CourseRecord>) o;
                if (view != null) {
                    view.showCalendarRecords(dateRecordMap);
                }
            }


        }, new CrashReportConsumer());
        disposables.add(subscription);
    }

    @Override
    public final void loadMore(final RecordContract.RecordModel view) {
        // Calls made while a load is pending are dropped. loading is cleared only by the error
        // handler or the final callback.
        if (view != null && !loading) {
            // Set before any asynchronous work, so a second call during the 500 ms delay is also
            // dropped.
            loading = true;
            // The first load runs at once with no spinner. Later loads show the spinner and wait
            // 500 ms.
            long delay = 500;
            if (!firstLoad) {
                // The spinner is shown before subscribing. Both the success handler and the error
                // handler hide it again.
                view.showLoading(true);
            } else {
                firstLoad = false;
                delay = 0;
            }
            // The fourth subscribe argument runs when the subscription starts and is responsible
            // for requesting items. The flowable delivers nothing until a request is made.
            Disposable subscription = Flowable.create(new FlowableOnSubscribe<List<WorkoutDayInfo>>() {
                @Override
                public void subscribe(FlowableEmitter<List<WorkoutDayInfo>> emitter) throws Exception {
                    // For example, page 2 with a page size of 20 gives offset 40.
                    int offset = page * pageSize;
                    // Newest first, so page 0 holds the 20 most recent finished records, page 1
                    // the next 20, and so on.
                    List<CourseRecord> allRecordList = CourseRecords.getCourseRecordDao().queryBuilder()
                            .where(CourseRecordDao.Properties.IsFinish.eq(Boolean.valueOf(true)))
                            .orderDesc(CourseRecordDao.Properties.Date)
                            .offset(offset)
                            .limit(pageSize).build().list();
                    List<WorkoutDayInfo> dayInfoList = new ArrayList<>();
                    for (int i = 0; i < allRecordList.size(); i++) {
                        CourseRecord record = allRecordList.get(i);
                        // This repeats the IsFinish filter that the query already applies.
                        if (record.getIsFinish()) {
                            String dateText = TimeUtil.formatDate(record.getDate());
                            WorkoutDayInfo dayInfo = new WorkoutDayInfo();
                            dayInfo.date = record.getDate();
                            dayInfo.dateText = dateText;
                            dayInfo.courseRecord = record;
                            dayInfoList.add(dayInfo);
                        }
                    }

                    // These time and calorie totals are keyed by the formatted date, so they are
                    // per day. They only cover records in this page, so a day split across two
                    // pages gets partial totals on each side.
                    HashMap<String, Long> totalTimeMap = new HashMap<>();
                    HashMap<String, Integer> totalCalMap = new HashMap<>();
                    for (int i = 0; i < dayInfoList.size(); i++) {
                        WorkoutDayInfo dayInfo = dayInfoList.get(i);
                        String dateText = dayInfo.dateText;
                        int cal = dayInfo.courseRecord.getCalories();
                        long timeM = dayInfo.courseRecord.getTime();

                        Long timeL = totalTimeMap.get(dateText);
                        Integer calI = totalCalMap.get(dateText);
                        if (timeL != null) {
                            // For example, two records on one day with times 300 and 200 leave 500
                            // under that date.
                            totalTimeMap.put(dateText, timeL + timeM);
                        } else {
                            totalTimeMap.put(dateText, timeM);
                        }

                        if (calI != null) {
                            totalCalMap.put(dateText, calI + cal);
                        } else {
                            totalCalMap.put(dateText, cal);
                        }
                    }
                    // firstOfDay is true on the first entry of each run of equal dates. Every entry
                    // takes its day's totals. For example, dates A, A, B give true, false, true.
                    // The first entry of every page is always true.
                    for (int i = 0; i < dayInfoList.size(); i++) {
                        String name;
                        if (i == 0) {
                            name = dayInfoList.get(i).dateText;
                            dayInfoList.get(i).firstOfDay = true;
                        } else {
                            String lastName = dayInfoList.get(i - 1).dateText;
                            name = dayInfoList.get(i).dateText;
                            dayInfoList.get(i).firstOfDay = !TextUtils.equals(lastName, name);
                        }
                        // Unboxing cannot hit null, because both maps were filled from this same
                        // list.
                        dayInfoList.get(i).durationMs = totalTimeMap.get(name);
                        dayInfoList.get(i).calories = totalCalMap.get(name);
                    }
                    // The whole page goes out as one list. The completion that follows runs the
                    // final Action, which clears loading.
                    emitter.onNext(dayInfoList);
                    emitter.onComplete();
                }
            }, BackpressureStrategy.BUFFER).delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    List<WorkoutDayInfo> list = (List<WorkoutDayInfo>) o;
                    if (view != null) {
                        // Called even on the first load, when no spinner was shown.
                        view.showLoading(false);

                        // The first page ends loading when it is empty or has fewer than 20 items.
                        // A later empty page also reports no more data. The literal 20 must match
                        // pageSize.
                        if (page == 0 && list.size() == 0) {
                            view.onLoadFinished();
                        } else if (list.size() > 0) {
                            // A first page of 1 to 19 items both finishes and appends. A first
                            // page of exactly 20 appends without finishing, so page becomes 1 and
                            // the next offset is 20.
                            if (page == 0 && list.size() < 20)
                                view.onLoadFinished();
                            view.appendRecords(list);
                            // Advanced only for a non-empty result, so an empty or failed load
                            // leaves the next call on the same offset.
                            page++;
                        } else {
                            // Reached only when page is above 0 and the list is empty.
                            view.onLoadFinished();
                            view.onNoMoreData();
                        }
                    }
                }


            }, new CrashReportConsumer() {
                @Override
                public void accept(Throwable throwable) {
                    // The base consumer handles the error first, and then the view state is
                    // restored.
                    super.accept(throwable);
                    Logger.logInfo("loadMore", "============getParticipateCourse=========>>>1:" + throwable);
                    if (view != null) {
                        // After an error, no more data is reported only past the first page.
                        if (page != 0) {
                            view.onNoMoreData();
                        }
                        view.onLoadFinished();
                        view.showLoading(false);
                        loading = false;
                    }
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    // loading is reset here and in the error handler. The success handler never
                    // resets it.
                    loading = false;
                }
            }, new UnboundedRequester());
            disposables.add(subscription);
        }
    }
}
