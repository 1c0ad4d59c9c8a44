/*
 * Binds a ShareCard to its layout by looking up its four required text views and assigning them to
 * the card's fields; nothing here handles clicks. unbind clears those four fields and the stored
 * target, and a second call throws IllegalStateException because the target is already gone.
 */
package booty.butt.workout.female.fitness.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareCard_ViewBinding implements Unbinder {
  private ShareCard target;

  @UiThread public ShareCard_ViewBinding(ShareCard target, View source) {
    this.target = target;

    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_share_card_title, "field 'mShareTitleTv'", TextView.class);
    target.mShareCourseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_share_course_name, "field 'mShareCourseNameTv'", TextView.class);
    target.mShareTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'mShareTimeTv'", TextView.class);
    target.mShareKcalTv = Utils.findRequiredViewAsType(source, R.id.tv_share_kcal, "field 'mShareKcalTv'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    ShareCard target = this.target;
    // A null target marks bindings that were already released, so a repeated unbind call fails
    // with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareTitleTv = null;
    target.mShareCourseNameTv = null;
    target.mShareTimeTv = null;
    target.mShareKcalTv = null;
  }
}
