/*
 * Attaches SelectHolder's three views. The constructor resolves select_bg_img, select_title_tv and
 * select_state_tv in source and writes them into the holder. Unbind detaches the holder and nulls
 * those fields, so the row views are no longer referenced through it.
 */
package booty.butt.workout.female.fitness.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectHolder_ViewBinding implements Unbinder {
    private SelectHolder target;

    @UiThread
    public SelectHolder_ViewBinding(SelectHolder target, View source) {
        this.target = target;

        target.mBgImg = Utils.findRequiredViewAsType(source, R.id.select_bg_img, "field 'mBgImg'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.select_title_tv, "field 'mTitleTv'", TextView.class);
        target.mStateTv = Utils.findRequiredViewAsType(source, R.id.select_state_tv, "field 'mStateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHolder target = this.target;
        // Unbinding twice is an error: the second call sees the cleared target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgImg = null;
        target.mTitleTv = null;
        target.mStateTv = null;
    }
}
