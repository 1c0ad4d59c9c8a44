/*
 * Holds the views of a list row that shows a count of completed days, a maximum day count and a
 * progress bar. ContinuousDaysViewHolder_ViewBinding fills these fields from the row's layout.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class ContinuousDaysViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_complete_days)
    public TextView mCompleteDays;
    @BindView(R.id.tv_complete_max_days)
    public TextView mCompleteMaxDays;

    @BindView(R.id.cpb_progress)
    public ProgressBar mContinuousProgressBar;

    public ContinuousDaysViewHolder(View itemView) {
        super(itemView);
    }
}
