/*
 * Fills HealthAppViewHolder's twelve view fields from an item layout and clears them again. The
 * layout has three slots (left, center, right), and each slot has a container, a background image,
 * a trapezoid text background and a label. The constructor looks up all twelve views. Each lookup
 * throws if the id is missing or the view is not of the expected type, so a layout change that
 * drops or retypes one of these views fails as soon as the holder is built. unbind works only
 * once: it clears target first, and a second call throws.
 */
package booty.butt.workout.female.fitness.ui.health.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.main.widget.TrapezoidalView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HealthAppViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    private HealthAppViewHolder target;

    @UiThread
    public HealthAppViewHolder_ViewBinding(HealthAppViewHolder healthAppViewHolder, View view) {
        this.target = healthAppViewHolder;
        // The three containers are looked up as plain View with no type check, since bind only
        // sets a click listener on them.
        healthAppViewHolder.mLeftLayout = Utils.findRequiredView(view, R.id.left_layout, "field 'mLeftLayout'");
        healthAppViewHolder.mLeftBgImg = Utils.findRequiredViewAsType(view, R.id.left_bg_img, "field 'mLeftBgImg'", ImageView.class);
        healthAppViewHolder.mLeftTextBgView = Utils.findRequiredViewAsType(view, R.id.left_text_bg_view, "field 'mLeftTextBgView'", TrapezoidalView.class);
        healthAppViewHolder.mLeftRightTv = Utils.findRequiredViewAsType(view, R.id.left_right_tv, "field 'mLeftRightTv'", TextView.class);
        healthAppViewHolder.mCenterLayout = Utils.findRequiredView(view, R.id.center_layout, "field 'mCenterLayout'");
        healthAppViewHolder.mCenterBgImg = Utils.findRequiredViewAsType(view, R.id.center_bg_img, "field 'mCenterBgImg'", ImageView.class);
        healthAppViewHolder.mCenterTextBgView = Utils.findRequiredViewAsType(view, R.id.center_text_bg_view, "field 'mCenterTextBgView'", TrapezoidalView.class);
        healthAppViewHolder.mCenterRightTv = Utils.findRequiredViewAsType(view, R.id.center_right_tv, "field 'mCenterRightTv'", TextView.class);
        healthAppViewHolder.mRightLayout = Utils.findRequiredView(view, R.id.right_layout, "field 'mRightLayout'");
        healthAppViewHolder.mRightBgImg = Utils.findRequiredViewAsType(view, R.id.right_bg_img, "field 'mRightBgImg'", ImageView.class);
        healthAppViewHolder.mRightTextBgView = Utils.findRequiredViewAsType(view, R.id.right_text_bg_view, "field 'mRightTextBgView'", TrapezoidalView.class);
        healthAppViewHolder.mRightRightTv = Utils.findRequiredViewAsType(view, R.id.right_right_tv, "field 'mRightRightTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthAppViewHolder healthAppViewHolder = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (healthAppViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each field is set back to null so the holder no longer keeps references to views of the
        // old layout.
        healthAppViewHolder.mLeftLayout = null;
        healthAppViewHolder.mLeftBgImg = null;
        healthAppViewHolder.mLeftTextBgView = null;
        healthAppViewHolder.mLeftRightTv = null;
        healthAppViewHolder.mCenterLayout = null;
        healthAppViewHolder.mCenterBgImg = null;
        healthAppViewHolder.mCenterTextBgView = null;
        healthAppViewHolder.mCenterRightTv = null;
        healthAppViewHolder.mRightLayout = null;
        healthAppViewHolder.mRightBgImg = null;
        healthAppViewHolder.mRightTextBgView = null;
        healthAppViewHolder.mRightRightTv = null;
    }
}
