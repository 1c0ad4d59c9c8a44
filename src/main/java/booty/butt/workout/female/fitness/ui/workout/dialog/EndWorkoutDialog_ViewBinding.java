/*
 * Connects the end-workout dialog's confirm and cancel buttons to its handlers. The constructor
 * finds each required view, keeps a reference to it and attaches a debouncing listener that calls
 * the dialog method. unbind removes those listeners and references, and it can succeed only once
 * per binding.
 */
package booty.butt.workout.female.fitness.ui.workout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EndWorkoutDialog_ViewBinding implements Unbinder {
    private EndWorkoutDialog target;

    /**
     * The button views are kept only so unbind can detach their listeners.
     */
    private View cancelButtonView;

    private View okButtonView;

    @UiThread
    public EndWorkoutDialog_ViewBinding(final EndWorkoutDialog target,
            View view) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout. The description string
        // names the bound method in that error.
        View cancelButton = Utils.findRequiredView(view, R.id.btn_close_cancel, "method 'onClickCloseCancel'");
        this.cancelButtonView = cancelButton;
        // Butter Knife's debouncing listener ignores clicks that come before its reset after the
        // previous click, so a fast double tap runs the handler once.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p0) {
                target.onClickCloseCancel();
            }
        });
        View okButton = Utils.findRequiredView(view, R.id.btn_close_ok, "method 'onClickClose'");
        this.okButtonView = okButton;
        okButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EndWorkoutDialog target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second call fails the check above instead of touching
        // views that are already null.
        this.target = null;

        this.cancelButtonView.setOnClickListener(null);
        this.cancelButtonView = null;
        this.okButtonView.setOnClickListener(null);
        this.okButtonView = null;
    }
}
