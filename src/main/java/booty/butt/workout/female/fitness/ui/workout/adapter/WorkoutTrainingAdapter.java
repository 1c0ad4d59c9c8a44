/*
 * Builds the training home list. It holds a summary row, a weekly plan row and an optional
 * my-training row, shown only when myCourses is non-empty, then one row per training course.
 * getHeaderCount is the shared offset: getItemCount adds it to the course count, and bind
 * subtracts it to index trainCourses. The plan row walks the week's day views against statistics,
 * marking finished days and counting them toward a goal line. The my-training row forwards
 * myCourses and clickListener to its nested adapter.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.data.update.IconPaths;
import booty.butt.workout.female.fitness.ui.workout.holder.TrainCategoryViewHolder;
import booty.butt.workout.female.fitness.ui.workout.holder.WorkoutMyTrainingViewHolder;
import booty.butt.workout.female.fitness.ui.workout.holder.WorkoutPlanViewHolder;
import booty.butt.workout.female.fitness.ui.workout.holder.WorkoutSummaryViewHolder;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.TimeUtil;
import booty.butt.workout.female.fitness.widget.RoundedBitmapDrawable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

// View types: 247 summary, 258 weekly plan, 33 my training, 601 train category.
public final class WorkoutTrainingAdapter extends ItemClickAdapter {

  /**
   * Courses for the optional my-training row; null or empty removes that row entirely.
   */
  public List<SportsCourse> myCourses;
  /**
   * Courses listed after the headers; null counts as none.
   */
  public List<SportsCourse> trainCourses;
  /**
   * Totals and week data; when null, the summary shows "0" and the plan row's views are not
   * updated.
   */
  public TrainingSummary statistics;
  /**
   * Handed to the my-training holder on each bind of that row.
   */
  public OnCourseClickListener clickListener;

  @Override public int getItemCount() {
    return (trainCourses == null ? 0 : trainCourses.size()) + getHeaderCount();
  }

  public int getHeaderCount() {
    // Two fixed headers, plus one when myCourses has entries. Example: 2 my courses and 4 training
    // courses give 3 headers and 7 rows, and position 3 shows trainCourses index 0; with no my
    // courses, position 2 is index 0.
    return (myCourses == null || myCourses.size() == 0 ? 0 : 1) + 2;
  }

  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return 247;
    } else if (position == 1) {
      return 258;
    } else if (myCourses != null && myCourses.size() != 0 && position == 2) {
      return 33;
    }
    return 601;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BaseViewHolder viewHolder = (BaseViewHolder) holder;
    super.onBindViewHolder(viewHolder, position);
    switch (getItemViewType(position)) {
      case 247:
        WorkoutSummaryViewHolder summaryHolder = (WorkoutSummaryViewHolder) viewHolder;
        summaryHolder.mContinuedDays.setText(statistics == null ? "0" : statistics.totalDays);
        summaryHolder.mTodayTime.setText(statistics == null ? "0" : statistics.totalMinutes);
        summaryHolder.mContinuedDays.setText(statistics == null ? "0" : statistics.totalDays);
        summaryHolder.mTotalKcal.setText(statistics == null ? "0" : statistics.totalCalories);
        break;

      case 33:
        WorkoutMyTrainingViewHolder myTrainingHolder = (WorkoutMyTrainingViewHolder) viewHolder;
        // The nested adapter is refreshed on every bind, since myCourses may have been replaced.
        myTrainingHolder.listener = clickListener;
        myTrainingHolder.adapter.courses = myCourses;
        myTrainingHolder.adapter.notifyDataSetChanged();
        break;

      case 258:
        WorkoutPlanViewHolder planHolder = (WorkoutPlanViewHolder) viewHolder;
        if (statistics != null) {
          String[] weekNameStr = FitnessApplication.getInstance().getResources().getStringArray(R.array.week_str);
          List<CourseRecord> records = statistics.courseRecords;
          List<Long> weekTime = statistics.weekDaysTime;

          int finishedDays = 0;
          // courseRecords and weekDaysTime are read at the same index as each day view, so both
          // must hold at least as many entries as there are day views. A null record means that
          // day is not finished.
          for (int i = 0; i < planHolder.dayViews.size(); i++) {
            TextView v = planHolder.dayViews.get(i);
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(weekTime.get(i));
            // Zero-based weekday for weekNameStr, with 0 for Sunday.
            int currentWeekDay = date.get(Calendar.DAY_OF_WEEK) - 1;
            CourseRecord record = records.get(i);
            if (record != null) {
              v.setText(null);
              v.setBackgroundResource(R.drawable.ic_workout_finish);
              finishedDays++;
            } else {
              v.setBackgroundResource(R.drawable.shape_circle_gray_line);
              v.setText(weekNameStr[currentWeekDay]);
              // Compares Date.toString values, which have one-second resolution. Today is
              // therefore highlighted only when the stored time matches today's day start to the
              // second.
              if (TextUtils.equals(new Date(weekTime.get(i)).toString(), new Date(TimeUtil.getDayStart().getTime()).toString())) {
                v.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.text_red));
              } else {
                v.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.text_gray));
              }
            }
          }

          String summary = FitnessApplication
              .getInstance()
              .getString(R.string.goal_attainment);
          // Finished days are capped at the plan's day count. For example, 3 days and 5 finished days show
          // "3/3".
          String days = String.valueOf(Math.min(statistics.weekDays, finishedDays))
              .concat("/")
              .concat(String.valueOf(statistics.weekDays));
          planHolder.mTrainingSummary.setText(String.format(summary, days));
        }
        break;

      case 601:
        TrainCategoryViewHolder courseHolder = (TrainCategoryViewHolder) viewHolder;
        // Course rows start after the headers.
        SportsCourse course = trainCourses.get(position - getHeaderCount());
        Logger.logInfo("TAG",
            "==========TRAIN_CATEGORY========>>>1:" + course.getImagePath());
        Bitmap bitmap =
            CommonUtils.loadAssetBitmap(IconPaths.iconPath(course.getImagePath()));
        // The corner radii are 2 dp in pixels, computed as density times 2.
        courseHolder.mCourseBg.setBackground(
            new RoundedBitmapDrawable(bitmap, DisplayUtils.getDensity() * 2,
                DisplayUtils.getDensity() * 2));
        // Difficulty also serves as the star rating.
        courseHolder.mCourseHard.setRating(course.getDifficulty());
        courseHolder.mCourseKCal.setText(String.valueOf(course.getCalories()).concat("Kcal"));
        courseHolder.mCourseLevel.setText(SportsCourses.getCourseDifficulty(course.getDifficulty()));
        courseHolder.mCourseName.setText(SportsCourses.getCourseName(course.getCourseType()));
        // courseTime is divided by 60 with integer division; for example, 450 shows 7'.
        courseHolder.mCourseTime.setText(String.valueOf(course.getCourseTime() / 60).concat("'"));
        break;
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder viewHolder;
    switch (viewType) {
      case 247:
        viewHolder = new WorkoutSummaryViewHolder(
            inflater.inflate(R.layout.item_work_out_summary, parent, false));
        break;
      case 33:
        viewHolder =
            new WorkoutMyTrainingViewHolder(inflater.inflate(R.layout.item_my_training, parent, false));
        break;
      case 258:
        viewHolder = new WorkoutPlanViewHolder(inflater.inflate(R.layout.item_train_plan, parent, false));
        break;
      case 601:
        viewHolder =
            new TrainCategoryViewHolder(inflater.inflate(R.layout.item_train_category, parent, false));
        break;

      // Unknown types fall back to the summary holder.
      default:
        viewHolder = new WorkoutSummaryViewHolder(
            inflater.inflate(R.layout.item_work_out_summary, parent, false));
        break;
    }
    return viewHolder;
  }

  /**
   * Callback for course taps; its instance reaches the my-training row's holder through
   * clickListener.
   */
  public interface OnCourseClickListener {
    void onCourseClick(View view, SportsCourse course);
  }
}
