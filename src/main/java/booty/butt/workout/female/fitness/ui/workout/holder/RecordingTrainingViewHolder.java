/*
 * Holds the views of one training-record row. These are a grouping container with a date and
 * course totals, plus one course's name, time, kilocalories and index.
 * RecordingTrainingViewHolder_ViewBinding fills all eight fields.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class RecordingTrainingViewHolder extends BaseViewHolder {
    /**
     * mTitle is typed as ViewGroup, not TextView, so the view at fl_group can be any container
     * class.
     */
    @BindView(R.id.fl_group)
    public ViewGroup mTitle;
    @BindView(R.id.tv_data)
    public TextView mDate;
    @BindView(R.id.tv_course_total_time)
    public TextView mCourseTotalTime;
    @BindView(R.id.tv_course_total_k_cal)
    public TextView mCourseTotalKcal;
    @BindView(R.id.tv_course_name)
    public TextView mCourseName;
    @BindView(R.id.tv_course_time)
    public TextView mCourseTime;
    @BindView(R.id.tv_course_k_cal)
    public TextView mCourseKcal;
    @BindView(R.id.tv_course_index)
    public TextView mCourseIndex;

    public RecordingTrainingViewHolder(View itemView) {
        super(itemView);
    }
}
