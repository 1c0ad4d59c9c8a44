/*
 * Butter Knife binding for TrainRecordingActivity. The constructor looks up the toolbar, the
 * record list and the banner container by id and stores them in the activity's fields. unbind
 * nulls them and throws if the binding was already cleared.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrainRecordingActivity_ViewBinding implements Unbinder {
    private TrainRecordingActivity target;

    @UiThread
    public TrainRecordingActivity_ViewBinding(TrainRecordingActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mRecoding = Utils.findRequiredViewAsType(source, R.id.tv_recoding, "field 'mRecoding'", RecyclerView.class);
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainRecordingActivity target = this.target;
        // target also serves as the released marker: the first unbind nulls it, so a second call
        // fails here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mRecoding = null;
        target.mBannerLayout = null;
    }
}
