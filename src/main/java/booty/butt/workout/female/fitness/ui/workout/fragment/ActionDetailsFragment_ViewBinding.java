/*
 * Connects ActionDetailsFragment to its inflated layout. The constructor finds each view by id,
 * stores it in the matching fragment field and wires the back icon to onClose. unbind drops those
 * references again. The constructor needs the layout to exist already, and unbind can succeed only
 * once per binding.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.youtubeplayer.player.YouTubePlayerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionDetailsFragment_ViewBinding implements Unbinder {
    private ActionDetailsFragment target;
    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View toolbarBackView;

    @UiThread
    public ActionDetailsFragment_ViewBinding(final ActionDetailsFragment target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field name if the id is missing from source or the
        // view has another type, so the layout and the fields must stay in step.
        target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
        target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
        target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
        target.mActionDescTv = Utils.findRequiredViewAsType(source, R.id.txt_action_desc, "field 'mActionDescTv'", TextView.class);
        target.mLastView = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView'");
        target.mNextView = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView'");
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        target.mYouTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'mYouTubePlayerView'", YouTubePlayerView.class);
        toolbarBackView = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not call onClose twice.
        toolbarBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionDetailsFragment target = this.target;
        // target is nulled before anything else, so a second unbind call fails this check and
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionAnimIv = null;
        target.mActionCountTv = null;
        target.mActionTitleTv = null;
        target.mActionDescTv = null;
        target.mLastView = null;
        target.mNextView = null;
        target.mBannerLayout = null;
        target.mYouTubePlayerView = null;

        // Removing the listener stops the back view from reaching the fragment through its click
        // callback.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

    }
}
