/*
 * Connects a recording row's three text views to the holder's fields by resource id, and unbind
 * later clears them. The constructor looks up each id in the row view and assigns the matching
 * field. Unbind can succeed only once, because it checks whether target has already been cleared.
 */
package booty.butt.workout.female.fitness.ui.profile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GrowthRecordingAdapter$ProfileRecordingViewHolder_ViewBinding implements Unbinder {
  private GrowthRecordingAdapter.ProfileRecordingViewHolder target;

  @UiThread
  public GrowthRecordingAdapter$ProfileRecordingViewHolder_ViewBinding(GrowthRecordingAdapter.ProfileRecordingViewHolder profileRecordingViewHolder, View view) {
    this.target = profileRecordingViewHolder;
    // findRequiredViewAsType fails when the id is missing or the view is not a TextView; the
    // quoted field name is used in that error.
    profileRecordingViewHolder.mTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitle'", TextView.class);
    profileRecordingViewHolder.mTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTime'", TextView.class);
    profileRecordingViewHolder.mVitality = Utils.findRequiredViewAsType(view, R.id.tv_vitality, "field 'mVitality'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordingAdapter.ProfileRecordingViewHolder profileRecordingViewHolder = this.target;
    // A second call to unbind finds target already null and throws, so callers must unbind exactly
    // once.
    if (profileRecordingViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    profileRecordingViewHolder.mTitle = null;
    profileRecordingViewHolder.mTime = null;
    profileRecordingViewHolder.mVitality = null;
  }
}
