/*
 * Connects the upgrade dialog's title field and close image. The constructor fills mTitleTv and
 * attaches a debouncing listener that calls onClose. unbind clears both and can succeed only once.
 */
package booty.butt.workout.female.fitness.ui.workout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpgradeDialog_ViewBinding implements Unbinder {
    private UpgradeDialog target;

    private View closeButtonView;

    @UiThread
    public UpgradeDialog_ViewBinding(final UpgradeDialog target, View view) {
        this.target = target;

        // Throws if the title id is missing or the view is not a TextView.
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        // The close image is bound to a method only and has no field on the dialog.
        View closeIv = Utils.findRequiredView(view, R.id.iv_upgrade_close, "method 'onClose'");
        this.closeButtonView = closeIv;
        closeIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run, so a second call throws.
        UpgradeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the dialog's field so it holds no view after unbinding.
        target.mTitleTv = null;

        this.closeButtonView.setOnClickListener(null);
        this.closeButtonView = null;
    }
}
