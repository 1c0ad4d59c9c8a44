/*
 * Binds ResetViewHolder's tv_reset view into mResetBut, overwriting any value the constructor
 * already set, and clears it on unbind.
 */
package booty.butt.workout.female.fitness.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResetViewHolder_ViewBinding implements Unbinder {
    private ResetViewHolder target;

    @UiThread
    public ResetViewHolder_ViewBinding(ResetViewHolder target, View source) {
        this.target = target;

        target.mResetBut = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mResetBut'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResetBut = null;
    }
}
