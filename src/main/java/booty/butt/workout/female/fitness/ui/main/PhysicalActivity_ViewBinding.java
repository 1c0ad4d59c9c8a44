/*
 * Binds PhysicalActivity's content frame and toolbar from the layout into its fields, and unbind
 * clears them again. A lookup throws if its id is missing or if the view found has another type. A
 * second unbind throws because target is already null.
 */
package booty.butt.workout.female.fitness.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhysicalActivity_ViewBinding implements Unbinder {
    private PhysicalActivity target;

    @UiThread
    public PhysicalActivity_ViewBinding(PhysicalActivity physicalActivity, View view) {
        this.target = physicalActivity;
        physicalActivity.mPhysicalContent = Utils.findRequiredViewAsType(view, R.id.fl_physical_content, "field 'mPhysicalContent'", FrameLayout.class);
        physicalActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhysicalActivity physicalActivity = this.target;
        // A non-null target means the binding is still live. Nulling it makes any later call fall
        // through to the exception.
        if (physicalActivity != null) {
            this.target = null;
            physicalActivity.mPhysicalContent = null;
            physicalActivity.mToolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
