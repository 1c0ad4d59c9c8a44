/*
 * Holds a weekly plan row: an edit view, a week container, a summary text and seven day labels.
 * The constructor also gathers the seven labels into dayViews, so callers can loop over the days
 * by index.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class WorkoutPlanViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_edit)
    public View mEdit;
    @BindView(R.id.ll_week)
    public LinearLayout mWeek;
    @BindView(R.id.tv_training_summary)
    public TextView mTrainingSummary;
    @BindView(R.id.tv_one)
    public TextView mOneTv;
    @BindView(R.id.tv_two)
    public TextView mTwoTv;
    @BindView(R.id.tv_three)
    public TextView mThreeTv;
    @BindView(R.id.tv_four)
    public TextView mFourTv;
    @BindView(R.id.tv_five)
    public TextView mFiveTv;
    @BindView(R.id.tv_six)
    public TextView mSixTv;
    @BindView(R.id.tv_seven)
    public TextView mSevenTv;

    /**
     * The list holds seven entries once the constructor finishes, in the order added below: index
     * 0 is mOneTv and index 6 is mSevenTv.
     */
    public List<TextView> dayViews = new ArrayList<>();

    public WorkoutPlanViewHolder(View itemView) {
        super(itemView);
        // These fields are read right after super(itemView), so they must already be bound by
        // then; otherwise dayViews would hold seven nulls.
        dayViews.add(mOneTv);
        dayViews.add(mTwoTv);
        dayViews.add(mThreeTv);
        dayViews.add(mFourTv);
        dayViews.add(mFiveTv);
        dayViews.add(mSixTv);
        dayViews.add(mSevenTv);
    }
}
