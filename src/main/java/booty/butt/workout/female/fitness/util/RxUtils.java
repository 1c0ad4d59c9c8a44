package booty.butt.workout.female.fitness.util;

import io.reactivex.disposables.Disposable;

public final class RxUtils {

    /**
     * Accepts null; dispose() is invoked only while isDisposed() returns false.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
