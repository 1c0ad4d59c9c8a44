/*
 * Holds the views of a course card: background image, name, time, kilocalories, a RatingBar for
 * difficulty and a level label. TrainCategoryViewHolder_ViewBinding sets all of them and nulls
 * them in unbind.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class TrainCategoryViewHolder extends BaseViewHolder {

    @BindView(R.id.img_course_bg)
    public ImageView mCourseBg;
    @BindView(R.id.tv_course_name)
    public TextView mCourseName;
    @BindView(R.id.tv_course_time)
    public TextView mCourseTime;
    @BindView(R.id.tv_course_k_cal)
    public TextView mCourseKCal;
    /**
     * rv_hard must be a RatingBar in the layout, because the binding casts it to that type.
     */
    @BindView(R.id.rv_hard)
    public RatingBar mCourseHard;
    @BindView(R.id.tv_level)
    public TextView mCourseLevel;

    public TrainCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
