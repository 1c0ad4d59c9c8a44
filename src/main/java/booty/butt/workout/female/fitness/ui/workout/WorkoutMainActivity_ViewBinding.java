/*
 * Binds WorkoutMainActivity's content_layout FrameLayout to mContentLayout, failing if the id is
 * missing or of another type; unbind clears it.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkoutMainActivity_ViewBinding implements Unbinder {
    private WorkoutMainActivity target;

    @UiThread
    public WorkoutMainActivity_ViewBinding(WorkoutMainActivity target, View source) {
        this.target = target;

        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WorkoutMainActivity target = this.target;
        // Unbinding twice throws because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentLayout = null;
    }
}
