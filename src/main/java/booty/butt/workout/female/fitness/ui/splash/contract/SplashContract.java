/*
 * Groups the splash screen's MVP interfaces. SplashActivity implements SplashView, Presenter
 * receives the callbacks from its ad flow, and Model has task, timer and navigation hooks, several
 * of which take the view.
 */
package booty.butt.workout.female.fitness.ui.splash.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;

import java.util.List;

public interface SplashContract extends MvpContract {
    interface Model extends MvpContract.LifecycleListener {
        void attachView(SplashView view);

        void cancelTasks();

        void cancelTimer();

        void resumeTimer(SplashView view);

        void navigateToNext(SplashView view);
    }

    /**
     * Callbacks the splash screen fires from its ad flow in showSplashContent.
     */
    interface Presenter extends MvpContract.PresenterContract<SplashView> {
        void onAdLoaded();

        void onSplashFinished();

        /**
         * Called instead of loading an ad when no network is available.
         */
        void onNetworkUnavailable();
    }

    interface SplashView extends MvpContract.ViewContract {
        void initAppData();

        void openMainPage();

        void showSplashContent();

        /**
         * SplashActivity reads only the first entry, and only when the list has exactly seven.
         */
        void initReminders(List<ReminderDetail> details);
    }
}
