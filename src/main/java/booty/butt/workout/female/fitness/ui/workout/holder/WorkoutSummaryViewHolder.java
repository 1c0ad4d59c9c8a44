/*
 * Holds three text views for the workout summary row: continued days, total kilocalories and
 * today's time, bound from tv_continued, tv_kcal and tv_today_time.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class WorkoutSummaryViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_continued)
    public TextView mContinuedDays;
    @BindView(R.id.tv_kcal)
    public TextView mTotalKcal;
    @BindView(R.id.tv_today_time)
    public TextView mTodayTime;

    public WorkoutSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
