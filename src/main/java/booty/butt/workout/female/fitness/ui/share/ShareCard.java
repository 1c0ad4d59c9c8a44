/*
 * A frame layout for a shareable workout summary that fills itself from its own layout once
 * inflation finishes. onFinishInflate inflates the card contents into this view and binds the four
 * text views. Then, if the workout state holds a current course, it shows that course's name. The
 * title, time and calorie views are public so callers can fill them.
 */
package booty.butt.workout.female.fitness.ui.share;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ShareCard extends FrameLayout {
  @BindView(R.id.tv_share_card_title) public TextView mShareTitleTv;
  @BindView(R.id.tv_share_course_name) TextView mShareCourseNameTv;
  @BindView(R.id.tv_share_time) public TextView mShareTimeTv;
  @BindView(R.id.tv_share_kcal) public TextView mShareKcalTv;

  private SportsCourse course;

  public ShareCard(@NonNull Context context) {
    super(context);
  }

  public ShareCard(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ShareCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.layout_share_card, this, true);
    ButterKnife.bind(this, this);
    // The course is read once at inflation, so a course chosen later is not reflected on this
    // card.
    course = WorkoutState.getInstance().currentCourse;
    if (CommonUtils.isNotNull(course)) {
      int courseType = course.getCourseType();
      try {
        mShareCourseNameTv.setText(SportsCourses.getCourseName(courseType));
      } catch (Exception e) {
        // leave the course name unset
      }
    }
  }
}
