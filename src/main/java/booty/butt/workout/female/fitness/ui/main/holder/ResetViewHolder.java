/*
 * Wraps a row that has a reset text view, which is exposed publicly as mResetBut.
 */
package booty.butt.workout.female.fitness.ui.main.holder;

import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class ResetViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_reset)
    public TextView mResetBut;

    public ResetViewHolder(View view) {
        super(view);
        // The view is set here directly, so the field is usable even when no binder runs for this
        // holder.
        mResetBut = view.findViewById(R.id.tv_reset);
    }
}
