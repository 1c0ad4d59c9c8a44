/*
 * Butter Knife binding for TrainFragment. The constructor finds the record list and the title by
 * id and assigns them to the fragment's fields, and unbind nulls them again, throwing if it is
 * called a second time.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrainFragment_ViewBinding implements Unbinder {
    private TrainFragment target;

    @UiThread
    public TrainFragment_ViewBinding(TrainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing from
        // the layout or belongs to a view of another type.
        target.mTrainList = Utils.findRequiredViewAsType(source, R.id.rv_train_content, "field 'mTrainList'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTrainList = null;
        target.mTitle = null;
    }
}
