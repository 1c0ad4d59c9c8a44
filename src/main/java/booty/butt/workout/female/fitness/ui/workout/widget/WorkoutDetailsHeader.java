/*
 * A FrameLayout that inflates the workout header layout into itself and fills its view fields
 * through ButterKnife. Every constructor calls initView, so the fields are set whether the view is
 * built in code or from XML. The fields are package-private so the binding class in the same
 * package can assign them. Callers get the course and description sections through the two
 * getters.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import booty.butt.workout.female.fitness.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WorkoutDetailsHeader extends FrameLayout {

    private LayoutInflater inflater;
    /**
     * Each annotated field is assigned during bind from the view with the given id. bind fails if
     * that id is absent from the inflated layout.
     */
    @BindView(R.id.fiv_workout_details) ImageView mWorkouFiv;
    @BindView(R.id.txt_workout_title) AppCompatTextView mWorkoutTitleTv;
    @BindView(R.id.txt_workout_time) AppCompatTextView mWorkoutTimeTv;
    @BindView(R.id.txt_workout_kcal) AppCompatTextView mWorkoutKcalTv;
    @BindView(R.id.txt_workout_level) AppCompatTextView mWorkoutLevelTv;
    @BindView(R.id.txt_workout_desc) AppCompatTextView mWorkoutDescTv;
    @BindView(R.id.txt_action_title) AppCompatTextView mActionTitleTv;

    @BindView(R.id.layout_workout_details_course) View mCourseView;
    @BindView(R.id.layout_workout_details_desc) View mDescView;

    public WorkoutDetailsHeader(@NonNull Context context) {
        super(context);
        initView();
    }

    public WorkoutDetailsHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WorkoutDetailsHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * attachToRoot is true, so the layout's views become children of this frame. Binding must come
     * after inflation, because ButterKnife searches this view's own tree for the ids.
     */
    private void initView(){
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_workout_action_header, this, true);
        ButterKnife.bind(this, this);
    }

    public View getCourseView(){
        return mCourseView;
    }

    public View getDescView(){
        return  mDescView;
    }
}
