/*
 * Holds three text views for a summary row: total time, total days and total kilocalories.
 * RecordingSummaryViewHolder_ViewBinding sets them from the layout and nulls them again in unbind.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class RecordingSummaryViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_total)
    public TextView mTotalTime;
    @BindView(R.id.tv_total_days)
    public TextView mTotalDays;
    @BindView(R.id.tv_total_k_cal)
    public TextView mTotalKcal;

    public RecordingSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
