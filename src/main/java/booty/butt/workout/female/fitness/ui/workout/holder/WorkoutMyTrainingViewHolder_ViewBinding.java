/*
 * Binds the nested RecyclerView of a WorkoutMyTrainingViewHolder by id and nulls it in unbind. A
 * second unbind throws IllegalStateException.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkoutMyTrainingViewHolder_ViewBinding implements Unbinder {
  private WorkoutMyTrainingViewHolder target;

  @UiThread
  public WorkoutMyTrainingViewHolder_ViewBinding(WorkoutMyTrainingViewHolder target, View source) {
    this.target = target;

    // Writes the package-private mRvTraining directly, which works only because this class shares
    // the holder's package.
    target.mRvTraining = Utils.findRequiredViewAsType(source, R.id.rv_my_training, "field 'mRvTraining'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutMyTrainingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTraining = null;
  }
}
