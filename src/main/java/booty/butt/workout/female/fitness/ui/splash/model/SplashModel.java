/*
 * Drives the splash screen's timing. On start it stores the launch time in prefs on the io
 * scheduler. On attach it reads whether app data has been set up and starts a countdown whose zero
 * tick either runs setup (initAppData, then initReminders) or opens the main page. resumeTimer
 * restarts that countdown with a shorter count, and navigateToNext takes the same branch at once.
 * cancelTimer, cancelTasks and onStop dispose the held subscriptions. The appInitialized flag set
 * in attachView is the state that every navigation path shares.
 */
package booty.butt.workout.female.fitness.ui.splash.model;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.ui.splash.contract.SplashContract;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.RxUtils;
import booty.butt.workout.female.fitness.util.TimeUtil;

public final class SplashModel implements SplashContract.Model {
    /**
     * The one live countdown handle. attachView and resumeTimer each assign a new one, and
     * cancelTimer, cancelTasks and onStop dispose it.
     */
    private Disposable timerDisposable;
    private Disposable initDisposable;
    /**
     * Stays false until attachView reads the pref, so resumeTimer or navigateToNext called before
     * attach would take the setup path.
     */
    private boolean appInitialized;

    @Override
    public final void onStart() {
        // On every start, records the launch time and resets IS_SEND_NOTIFY_TIME. The handle is
        // kept so cancelTasks can dispose it.
        initDisposable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public final void subscribe(FlowableEmitter<String> emitter) throws Exception {
                // The value stored is epoch milliseconds from System.currentTimeMillis.
                PrefsHelper.getInstance().putLong("START_APP_TIME", System.currentTimeMillis());
                PrefsHelper.getInstance().putBoolean("IS_SEND_NOTIFY_TIME", false);
                // Completes without emitting anything, so the bare subscribe() below receives no
                // items on the main thread.
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public final void attachView(final SplashContract.SplashView view) {
        // Read only here, and later reused by resumeTimer and navigateToNext, so attachView must
        // run before either of them.
        appInitialized = PrefsHelper.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false);

        if (!appInitialized) {
            // Reads the stored first-launch time. The existing value is only checked, never used
            // further here.
            long firstStartTime = PrefsHelper.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
            // The -1 default means "never stored", so the first launch time is written once and
            // never overwritten.
            if (firstStartTime < 0) {
                PrefsHelper.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis());
            }
            // Count of 6 on first attach. Only the tick whose value is 0 triggers navigation, and
            // earlier ticks are ignored.
            timerDisposable = TimeUtil.countdown(6)
                    .subscribe(new Consumer() {
                        @Override
                        public final void accept(Object value) throws Exception {
                            // Reacts only to the value 0. A null view is checked here because the
                            // callback can fire after setup.
                            if ((Integer) value == 0 && view != null) {
                                view.initAppData();

                                // initReminders gets the full reminder list fetched at the moment
                                // of the zero tick, after initAppData has run.
                                view.initReminders(ReminderDetails.getAllReminderDetails());
                            }
                        }
                    });
        } else {
            // Already initialised: the countdown leads straight to the main page instead of the
            // setup steps.
            timerDisposable = TimeUtil.countdown(6)
                    .subscribe(new Consumer() {
                        @Override
                        public final void accept(Object value) throws Exception {
                            if ((Integer) value == 0 && view != null) {
                                view.openMainPage();
                            }
                        }
                    });
        }

        if (view != null) {
            // Splash content is shown at once; only navigation waits for the countdown.
            view.showSplashContent();
        }
    }

    @Override
    public final void onStop() {
        // Stopping disposes both tasks. No navigation fires afterwards unless attachView or
        // resumeTimer starts a new countdown.
        cancelTasks();
    }

    @Override
    public final void resumeTimer(final SplashContract.SplashView view) {
        // The old timer is disposed first, so only one countdown drives navigation. The restart
        // uses the shorter count of 3.
        RxUtils.dispose(timerDisposable);

        if (!appInitialized) {
            // Same two branches as attachView, but with a count of 3 instead of 6.
            timerDisposable = TimeUtil.countdown(3)
                    .subscribe(new Consumer() {
                        @Override
                        public final void accept(Object value) throws Exception {
                            if ((Integer) value == 0 && view != null) {
                                view.initAppData();

                                view.initReminders(ReminderDetails.getAllReminderDetails());
                            }
                        }
                    });
        } else {
            timerDisposable = TimeUtil.countdown(3)
                    .subscribe(new Consumer() {
                        @Override
                        public final void accept(Object value) throws Exception {
                            if ((Integer) value == 0 && view != null) {
                                view.openMainPage();
                            }
                        }
                    });
        }
    }

    @Override
    public final void cancelTasks() {
        // Unlike cancelTimer, this also disposes the start-time write begun in onStart.
        RxUtils.dispose(timerDisposable);
        RxUtils.dispose(initDisposable);
    }

    @Override
    public final void navigateToNext(SplashContract.SplashView view) {
        // Takes the same branch the countdown would take, without waiting for it.
        if (!appInitialized) {
            // There is no null check here, unlike in the countdown callbacks, so view must be
            // non-null or initAppData throws a NullPointerException.
            view.initAppData();
            view.initReminders(ReminderDetails.getAllReminderDetails());
        } else {
            view.openMainPage();
        }
    }

    @Override
    public final void cancelTimer() {
        // Stops only the countdown. The onStart write keeps running, and navigation then waits for
        // navigateToNext or resumeTimer.
        RxUtils.dispose(timerDisposable);
    }
}
