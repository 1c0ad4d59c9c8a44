/*
 * Loads vitality records page by page, newest first, twenty at a time, querying on an io thread
 * and handing results to the view on the main thread. loading blocks overlapping loads until the
 * query completes or fails. firstLoad makes the first request immediate and skips the loading-more
 * indicator, and page moves forward only after a non-empty page is shown. onStop disposes any load
 * still pending.
 */
package booty.butt.workout.female.fitness.ui.profile.model;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import booty.butt.workout.female.fitness.data.dao.VitalityRecords;
import booty.butt.workout.female.fitness.data.local.gen.VitalityRecordDao;
import booty.butt.workout.female.fitness.data.model.VitalityRecord;
import booty.butt.workout.female.fitness.ui.profile.contract.VitalityContracts;
import booty.butt.workout.female.fitness.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class VitalityModelImpl implements VitalityContracts.VitalityModel {

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set when a load starts; cleared by the completion action or the error handler.
     */
    boolean loading = false;
    private boolean firstLoad = true;
    /**
     * Index of the next page to fetch; zero until the first non-empty page is shown.
     */
    int page = 0;

    @Override
    public void onStart() {

    }

    @Override
    public void loadNextPage(final VitalityContracts.VitalityView view) {
        if (view == null || loading) {
            return;
        }
        loading = true;
        // Later pages wait 500 ms before reaching the view; the first one gets no delay.
        long delay = 500;
        if (!firstLoad) {
            view.setLoadingMore(true);
        } else {
            delay = 0;
            firstLoad = false;
        }

        io.reactivex.disposables.Disposable subscription = io.reactivex.Flowable.create(new FlowableOnSubscribe<List<VitalityRecord>>() {
            @Override
            public void subscribe(FlowableEmitter<List<VitalityRecord>> emitter) throws Exception {
                // page is read once here, so this query keeps its value even if the callback
                // changes page. The value passed is requestedPage * 20, for example 40 on page 2.
                int requestedPage = page;
                // pages hold 20 records each
                List<VitalityRecord> records = VitalityRecords.getVitalityRecordDao().queryBuilder()
                        .orderDesc(VitalityRecordDao.Properties.Time)
                        .offset(requestedPage * 20).limit(20).build().list();
                emitter.onNext(records);
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io()).delay(delay, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                List<VitalityRecord> records = (List<VitalityRecord>) o;
                if (view != null) {
                    view.setLoadingMore(false);
                    // An empty first page means there are no records at all, so the empty state
                    // replaces the list.
                    if (page == 0 && records.size() == 0) {
                        view.onLastPage();
                        view.setEmpty(true);
                        view.setListShown(false);
                        return;
                    }
                    if (records.size() > 0) {
                        // A first page shorter than 20, for example 12 records, is also the last
                        // one. A later page with records does not call onLastPage; the next call
                        // that returns none reaches the else branch.
                        if (page == 0 && records.size() < 20) {
                            view.onLastPage();
                        }
                        view.setEmpty(false);
                        view.setListShown(true);
                        view.showRecords(records);
                        // Because page advances only here, an empty or failed fetch asks for the
                        // same page again on the next call.
                        page++;
                    } else {
                        view.onLastPage();
                        view.showError();
                    }
                }
            }
        }, new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Logger.logInfo("loadMore", "============getGrowthRecording=========>>>1:" + (Throwable) o);
                if (view != null) {
                    if (page == 0) {
                        view.setEmpty(true);
                        view.setListShown(false);
                    } else {
                        view.showError();
                    }
                    view.onLastPage();
                    view.setLoadingMore(false);
                    // The completion action does not run after an error, so loading is reset here.
                    loading = false;
                }
            }
        }, new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                loading = false;
            }
        }, new io.reactivex.functions.Consumer<Object>() {
            // Requests without bound so the single emitted list is delivered.
            @Override
            public void accept(Object o) throws Exception {
                ((org.reactivestreams.Subscription) o).request(Long.MAX_VALUE);
            }
        });

        disposables.add(subscription);
    }

    @Override
    public void onStop() {
        disposables.clear();
    }
}
