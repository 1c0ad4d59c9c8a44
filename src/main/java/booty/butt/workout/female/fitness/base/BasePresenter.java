/*
 * Presenter base that holds its view weakly and owns a model created on demand. attachView
 * registers with EventBus, keeps the view, creates the model once and calls its onStart. destroy
 * stops the model, drops both references and unregisters. After destroy, or once the view has been
 * garbage-collected, getView and getContext return null.
 */
package booty.butt.workout.female.fitness.base;

import android.content.Context;
import android.support.annotation.NonNull;

import booty.butt.workout.female.fitness.data.bus.EventBus;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

abstract public class BasePresenter<V extends MvpContract.ViewContract, M extends MvpContract.LifecycleListener> {

    private WeakReference<V> viewRef;
    public M model;

    public String tag;

    public void start() {

    }

    public final void attachView(@NonNull V view) {

        tag = getClass().getSimpleName();
        EventBus.register(this);
        // Only the first view is kept: a later attach with another view leaves the old reference
        // in place until destroy clears it.
        if (viewRef == null) {
            viewRef = new WeakReference(view, new ReferenceQueue<V>());
        }

        if (model == null) {
            model = createModel();
        }
        if (model != null)
            model.onStart();
    }

    public void destroy() {

        if (model != null) {
            model.onStop();
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        if (model != null) {
            model = null;
        }
        EventBus.unregister(this);
    }

    public final V getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    public final Context getContext() {
        return getView() != null ? getView().getViewContext() : null;
    }

    public abstract M createModel();
}
