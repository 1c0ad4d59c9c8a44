/*
 * Connects the settings activity's toolbar and new-version marker to its fields. It also sends
 * taps on five rows to the activity's single OnClick(View) method. The row views are kept in
 * private fields only so unbind() can detach their listeners. The constructor must run on the
 * inflated layout, and unbind() may run only once.
 */
package booty.butt.workout.female.fitness.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    private View feedbackView;
    private View shareView;
    private View rateUsView;
    private View aboutUsView;
    private View voiceOptionView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View view) {
        this.target = target;
        // A required lookup throws IllegalStateException, naming the quoted member, when its id is
        // missing or the view has a different class.
        target.mToolbar =
                Utils.findRequiredViewAsType(view, R.id.common_toolbar, "field 'mToolbar'",
                        Toolbar.class);
        target.mNew = Utils.findRequiredViewAsType(view, R.id.iv_new, "field 'mNew'",
                ImageView.class);
        // Each row gets its own debouncing listener that passes the clicked view through, and
        // OnClick picks the action from that view's id. The order of binding here does not matter,
        // because each id has its own listener.
        feedbackView = Utils.findRequiredView(view, R.id.ll_feedback, "method 'OnClick'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        rateUsView = Utils.findRequiredView(view, R.id.ll_rate_us, "method 'OnClick'");
        rateUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        shareView = Utils.findRequiredView(view, R.id.ll_share, "method 'OnClick'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        aboutUsView = Utils.findRequiredView(view, R.id.ll_about_us, "method 'OnClick'");
        aboutUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        voiceOptionView = Utils.findRequiredView(view, R.id.ll_voice_option, "method 'OnClick'");
        voiceOptionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind() throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mNew = null;

        // Detaching the listeners drops the views' references to the activity held through the
        // anonymous classes, and nulling the fields releases the views.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        rateUsView.setOnClickListener(null);
        rateUsView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        voiceOptionView.setOnClickListener(null);
        voiceOptionView = null;
    }
}
