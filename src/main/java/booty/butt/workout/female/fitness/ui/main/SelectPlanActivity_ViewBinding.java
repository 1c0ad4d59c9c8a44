/*
 * Binds SelectPlanActivity's toolbar and plan list from the layout into its fields, and unbind
 * clears them again. A lookup throws if its id is missing or if the view found has another type. A
 * second unbind throws because target is already null.
 */
package booty.butt.workout.female.fitness.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectPlanActivity_ViewBinding implements Unbinder {
    private SelectPlanActivity target;

    @UiThread
    public SelectPlanActivity_ViewBinding(SelectPlanActivity selectPlanActivity, View view) {
        this.target = selectPlanActivity;
        selectPlanActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        selectPlanActivity.mRecycler = Utils.findRequiredViewAsType(view, R.id.select_plan_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPlanActivity selectPlanActivity = this.target;
        // A non-null target means the binding is still live. Nulling it makes any later call fall
        // through to the exception.
        if (selectPlanActivity != null) {
            this.target = null;
            selectPlanActivity.mToolbar = null;
            selectPlanActivity.mRecycler = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
