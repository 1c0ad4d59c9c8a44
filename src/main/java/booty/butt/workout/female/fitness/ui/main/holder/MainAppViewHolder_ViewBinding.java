/*
 * Binds a MainAppViewHolder to its row layout. The constructor looks up three required views in
 * source and stores them in the holder's fields, and unbind clears those fields again. Unbind may
 * run only once for each binding.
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

public class MainAppViewHolder_ViewBinding implements Unbinder {
    private MainAppViewHolder target;

    @UiThread
    public MainAppViewHolder_ViewBinding(MainAppViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type, and the quoted
        // field name appears in the message.
        target.mBgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'mBgImg'", ImageView.class);
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainAppViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgImg = null;
        target.mLeftTv = null;
        target.mRightTv = null;
    }
}
