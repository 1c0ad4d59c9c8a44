/*
 * Contracts for the MVP layers: views supply a Context, models get start and stop calls, and
 * presenters are started, attached to a view and destroyed.
 */
package booty.butt.workout.female.fitness.base;

import android.content.Context;
import android.support.annotation.NonNull;

public interface MvpContract {

    interface ViewContract {

        Context getViewContext();
    }

    interface LifecycleListener {

        void onStart();

        void onStop();
    }

    /**
     * P与V的交互
     *
     * @param <V>
     */
    interface PresenterContract<V extends ViewContract> {

        void start();

        void attachView(@NonNull V view);

        void destroy();
    }

}
