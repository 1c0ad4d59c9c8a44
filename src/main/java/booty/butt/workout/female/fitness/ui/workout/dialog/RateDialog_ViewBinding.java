/*
 * Connects the rate dialog's six tappable images to its two handlers. Each required view is looked
 * up, stored and given a debouncing listener that passes the tapped view on. unbind removes every
 * listener and reference and can succeed only once.
 */
package booty.butt.workout.female.fitness.ui.workout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RateDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private RateDialog target;

    /**
     * Each image view is kept only so unbind can remove its listener.
     */
    private View starOneView;

    private View starTwoView;

    private View starThreeView;

    private View starFourView;

    private View starFiveView;

    private View svgView;

    @UiThread
    public RateDialog_ViewBinding(final RateDialog target, View view) {
        this.target = target;

        // findRequiredView throws, naming onClickFeedback, if this id is missing from the layout.
        View starOneImg = Utils.findRequiredView(view, R.id.rate_dialog_star_one_img, "method 'onClickFeedback'");
        this.starOneView = starOneImg;
        // The tapped view p0 is passed on, so the handler and any clickListener can tell which
        // star was hit. Debouncing turns a fast double tap into a single call.
        starOneImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClickFeedback(p0);
            }
        });
        // Star two goes to the same feedback handler as star one.
        View starTwoImg = Utils.findRequiredView(view, R.id.rate_dialog_star_two_img, "method 'onClickFeedback'");
        this.starTwoView = starTwoImg;
        starTwoImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClickFeedback(p0);
            }
        });
        // Star three is the last image that goes to feedback.
        View starThreeImg = Utils.findRequiredView(view, R.id.rate_dialog_star_three_img, "method 'onClickFeedback'");
        this.starThreeView = starThreeImg;
        starThreeImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClickFeedback(p0);
            }
        });
        // From star four on, taps go to onClickRate, which opens the store.
        View starFourImg = Utils.findRequiredView(view, R.id.rate_dialog_star_four_img, "method 'onClickRate'");
        this.starFourView = starFourImg;
        starFourImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClickRate(p0);
            }
        });
        // Star five also goes to the store handler.
        View starFiveImg = Utils.findRequiredView(view, R.id.rate_dialog_star_five_img, "method 'onClickRate'");
        this.starFiveView = starFiveImg;
        starFiveImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClickRate(p0);
            }
        });
        // The image is bound to the store handler as well, so tapping it counts the same as a top
        // rating.
        View svgImg = Utils.findRequiredView(view, R.id.rate_dialog_svg_img, "method 'onClickRate'");
        this.svgView = svgImg;
        svgImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClickRate(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RateDialog target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the views, so any later unbind fails the check above.
        this.target = null;

        // Each listener is removed before its reference is dropped, since the views may live
        // longer than this binding.
        this.starOneView.setOnClickListener(null);
        this.starOneView = null;
        this.starTwoView.setOnClickListener(null);
        this.starTwoView = null;
        this.starThreeView.setOnClickListener(null);
        this.starThreeView = null;
        this.starFourView.setOnClickListener(null);
        this.starFourView = null;
        this.starFiveView.setOnClickListener(null);
        this.starFiveView = null;
        this.svgView.setOnClickListener(null);
        this.svgView = null;
    }
}
