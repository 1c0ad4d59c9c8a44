/*
 * Binds WorkoutDetailsActivity's views by id and wires the back and start views to onClose and
 * gotoWorkout through debouncing click listeners. unbind nulls those fields and removes the
 * listeners, and it may be called only once.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkoutDetailsActivity_ViewBinding implements Unbinder {
    private WorkoutDetailsActivity target;

    /**
     * Kept, like startView, so unbind can remove the click listener it set.
     */
    private View backView;

    private View startView;

    @UiThread
    public WorkoutDetailsActivity_ViewBinding(WorkoutDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, when the id is missing from
        // source or the view has another type.
        target.mActionRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_action, "field 'mActionRecycler'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.training_program_title, "field 'mTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.training_program_back, "field 'mBack' and method 'onClose'");
        target.mBack = Utils.castView(view, R.id.training_program_back, "field 'mBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive too close after a previous one before
        // calling onClose.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_start, "field 'mStartView' and method 'gotoWorkout'");
        target.mStartView = Utils.castView(view, R.id.button_start, "field 'mStartView'", FrameLayout.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoWorkout();
            }
        });

        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WorkoutDetailsActivity target = this.target;
        // A second unbind throws because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionRecycler = null;
        target.mTitle = null;
        target.mBack = null;
        target.mStartView = null;
        target.mBannerLayout = null;

        // Removing the listeners stops the views from holding anonymous classes that reach the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        startView.setOnClickListener(null);
        startView = null;
    }
}
