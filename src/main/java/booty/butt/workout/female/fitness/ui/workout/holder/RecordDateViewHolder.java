/*
 * Holds a row's weekday label and day-of-month label, which RecordDateViewHolder_ViewBinding binds
 * from the row view.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class RecordDateViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_sun)
    public TextView mWeek;
    @BindView(R.id.tv_sun_date)
    public TextView mDayOfMonth;

    public RecordDateViewHolder(View itemView) {
        super(itemView);
    }
}
