/*
 * Wires ActionDetailsActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and stores
 * it on the activity. For the previous, next and toolbar-back buttons, it also keeps its own
 * reference and sets a debouncing listener that calls the matching handler. unbind clears the
 * activity's fields, detaches those listeners, and can run only once.
 */
package booty.butt.workout.female.fitness.ui.workout;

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

public class ActionDetailsActivity_ViewBinding implements Unbinder {
   private ActionDetailsActivity target;
   /**
    * These three click targets are kept here because unbind must remove their listeners after the
    * activity's fields are nulled. The toolbar-back view has no field on the activity at all.
    */
   private View viewLast;
   private View viewNext;
   private View viewClose;

   @UiThread
   public ActionDetailsActivity_ViewBinding(final ActionDetailsActivity target, View source) {
      this.target = target;

      View view;
      target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
      target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
      target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
      target.mActionDescTv = Utils.findRequiredViewAsType(source, R.id.txt_action_desc, "field 'mActionDescTv'", TextView.class);
      // findRequiredView throws when the id is absent from the layout, and its message names both
      // the field and the method.
      view = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView' and method 'onLastAction'");
      target.mLastView = view;
      viewLast = view;
      // DebouncingOnClickListener ignores clicks that follow too closely on one already handled.
      // This adds to the activity's own isFastClick check.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            // target is the final constructor parameter, so this call would still reach the
            // activity after unbind nulls the field. Removing the listener in unbind prevents
            // that.
            target.onLastAction();
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView' and method 'onNextAction'");
      target.mNextView = view;
      viewNext = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onNextAction();
         }
      });
      target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
      target.mYouTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'mYouTubePlayerView'", YouTubePlayerView.class);
      // Only a method is bound to this view, so it is held in viewClose alone.
      view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
      viewClose = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClose();
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      ActionDetailsActivity target = this.target;
      if(target != null) {
         // Nulling this.target first makes any later unbind throw the exception below.
         this.target = null;
         target.mActionAnimIv = null;
         target.mActionCountTv = null;
         target.mActionTitleTv = null;
         target.mActionDescTv = null;
         target.mLastView = null;
         target.mNextView = null;
         target.mBannerLayout = null;
         target.mYouTubePlayerView = null;
         // Listeners are detached as well as the fields cleared, because each listener captures
         // the activity.
         viewLast.setOnClickListener((View.OnClickListener)null);
         viewLast = null;
         viewNext.setOnClickListener((View.OnClickListener)null);
         viewNext = null;
         viewClose.setOnClickListener((View.OnClickListener)null);
         viewClose = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
