/*
 * Connects the update dialog's views: it fills the title, content and close-image fields and
 * attaches debouncing listeners to the close image and the update button. unbind clears the
 * dialog's fields and the listeners, and it can succeed only once.
 */
package booty.butt.workout.female.fitness.ui.workout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    private View closeImageView;

    private View updateButtonView;

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(view, R.id.tv_dialog_content, "field 'mContentTv'", TextView.class);
        // The close image is both a field and a click target, so it is found once and then cast to
        // ImageView for the field.
        View closeImg = Utils.findRequiredView(view, R.id.iv_dialog_close, "field 'mCloseImg' and method 'onClose'");
        target.mCloseImg = Utils.castView(closeImg, R.id.iv_dialog_close, "field 'mCloseImg'", ImageView.class);
        this.closeImageView = closeImg;
        closeImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClose();
            }
        });
        // The update button has no field, only a listener, and it passes the tapped view on to
        // onUpdate.
        View updateMaxTv = Utils.findRequiredView(view, R.id.tv_dialog_btn, "method 'onUpdate'");
        this.updateButtonView = updateMaxTv;
        updateMaxTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onUpdate(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run, so a second call throws.
        UpdateDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The dialog's view fields are cleared so it holds no views after unbinding.
        target.mTitleTv = null;
        target.mContentTv = null;
        target.mCloseImg = null;

        // Each listener is removed before its reference is dropped.
        this.closeImageView.setOnClickListener(null);
        this.closeImageView = null;
        this.updateButtonView.setOnClickListener(null);
        this.updateButtonView = null;
    }
}
