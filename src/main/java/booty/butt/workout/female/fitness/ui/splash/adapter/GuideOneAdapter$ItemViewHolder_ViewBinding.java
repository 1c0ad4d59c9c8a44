/*
 * Binds the guide item's background image view into a GuideOneAdapter.ItemViewHolder and releases
 * it again. The constructor must run before unbind, and unbind succeeds only once per binding
 * object.
 */
package booty.butt.workout.female.fitness.ui.splash.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideOneAdapter$ItemViewHolder_ViewBinding implements Unbinder {
   private GuideOneAdapter.ItemViewHolder target;

   @UiThread
   public GuideOneAdapter$ItemViewHolder_ViewBinding(GuideOneAdapter.ItemViewHolder target, View view) {
      this.target = target;
      // Looks up item_guide_bg_img inside the item view and casts it to ImageView. If the view is
      // missing or has another type, the quoted field name appears in the library's error.
      target.mGuideImg = Utils.findRequiredViewAsType(view, R.id.item_guide_bg_img, "field 'mGuideImg'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      GuideOneAdapter.ItemViewHolder target = this.target;
      if(target != null) {
         // Clearing target before the field means a second unbind falls into the exception branch.
         this.target = null;
         target.mGuideImg = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
