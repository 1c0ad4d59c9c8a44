/*
 * Binds the ten view fields of a WorkoutPlanViewHolder in the constructor and nulls all ten in
 * unbind. unbind runs at most once per binding and throws IllegalStateException on a second call.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkoutPlanViewHolder_ViewBinding implements Unbinder {
  private WorkoutPlanViewHolder target;

  @UiThread
  public WorkoutPlanViewHolder_ViewBinding(WorkoutPlanViewHolder target, View source) {
    this.target = target;

    // mEdit is declared as a plain View, so findRequiredView is used without a type cast. iv_edit
    // may be any view class, but it must exist.
    target.mEdit = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEdit'");
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'mWeek'", LinearLayout.class);
    target.mTrainingSummary = Utils.findRequiredViewAsType(source, R.id.tv_training_summary, "field 'mTrainingSummary'", TextView.class);
    // The seven day labels must all be TextViews in the layout. An absent id or another view type
    // throws, with the field name in the message.
    target.mOneTv = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mOneTv'", TextView.class);
    target.mTwoTv = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTwoTv'", TextView.class);
    target.mThreeTv = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mThreeTv'", TextView.class);
    target.mFourTv = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'mFourTv'", TextView.class);
    target.mFiveTv = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'mFiveTv'", TextView.class);
    target.mSixTv = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'mSixTv'", TextView.class);
    target.mSevenTv = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'mSevenTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields does not empty the holder's dayViews list, which keeps its own
    // references to the seven day labels.
    target.mEdit = null;
    target.mWeek = null;
    target.mTrainingSummary = null;
    target.mOneTv = null;
    target.mTwoTv = null;
    target.mThreeTv = null;
    target.mFourTv = null;
    target.mFiveTv = null;
    target.mSixTv = null;
    target.mSevenTv = null;
  }
}
