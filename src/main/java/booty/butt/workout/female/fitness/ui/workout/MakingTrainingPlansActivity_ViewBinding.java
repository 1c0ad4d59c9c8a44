/*
 * Butter Knife view binding for MakingTrainingPlansActivity. The constructor looks up the toolbar
 * and two day text views by id and stores them in the activity's fields. It attaches debounced
 * click listeners to those two views and to the save view, and all three forward to the activity's
 * single onClick, which has to tell them apart by view id. unbind reverses this work and may be
 * called only once.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MakingTrainingPlansActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a null here marks the binding as already released.
     */
    private MakingTrainingPlansActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners; the save view has no
     * field in the activity at all.
     */
    private View startDaysView;
    private View trainingDaysView;
    private View saveView;

    @UiThread
    public MakingTrainingPlansActivity_ViewBinding(final MakingTrainingPlansActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_days, "field 'mStartDays' and method 'onClick'");
        target.mStartDays = Utils.castView(view, R.id.tv_days, "field 'mStartDays'", TextView.class);
        startDaysView = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the previous click has
        // been handled, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week_days, "field 'mTrainingDays' and method 'onClick'");
        target.mTrainingDays = Utils.castView(view, R.id.tv_week_days, "field 'mTrainingDays'", TextView.class);
        trainingDaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MakingTrainingPlansActivity target = this.target;
        // The first call nulled target, so a second call fails fast here instead of writing to the
        // activity's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mStartDays = null;
        target.mTrainingDays = null;

        // The listeners are removed because the anonymous listener classes capture target, and
        // otherwise the views would keep referencing the activity.
        startDaysView.setOnClickListener(null);
        startDaysView = null;
        trainingDaysView.setOnClickListener(null);
        trainingDaysView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
