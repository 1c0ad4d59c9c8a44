/*
 * Feeds the workout record list in a fixed order. A totals summary sits at position 0 and a
 * calendar strip at position 1, followed by one row per WorkoutDayInfo. The list ends with a
 * loading footer while loading, or an empty-state row when there are no items. getItemCount and
 * getItemViewType must agree on this layout, and bind maps a record row back to items by
 * subtracting the two fixed header positions. The calendar row hands recordMap and the one-shot
 * animateCalendar flag to its nested calendar adapter.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.ui.workout.holder.ContinuousDaysViewHolder;
import booty.butt.workout.female.fitness.ui.workout.holder.LoadMoreHolder;
import booty.butt.workout.female.fitness.ui.workout.holder.NoDataHolder;
import booty.butt.workout.female.fitness.ui.workout.holder.RecordingSummaryViewHolder;
import booty.butt.workout.female.fitness.ui.workout.holder.RecordingTrainingViewHolder;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.ui.workout.summary.WorkoutDayInfo;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutViewUtils;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// View types: 38 summary, 629 calendar, 432 continuous days, 642 training record,
// 1 loading footer, 2 empty state.
public final class WorkoutRecordAdapter extends ItemClickAdapter {

  /**
   * Totals shown in the summary row; when null, the summary fields show "0".
   */
  public TrainingSummary statistics;
  public boolean loading = false;
  /**
   * Record rows in display order; position p maps to items.get(p - 2).
   */
  public List<WorkoutDayInfo> items;
  /**
   * Completed records keyed by formatted date, handed to the calendar adapter on each calendar
   * bind.
   */
  public HashMap<String, CourseRecord> recordMap;
  /**
   * Requests the calendar's completion animation once; it is cleared after the next calendar bind
   * hands it over.
   */
  public boolean animateCalendar;

  public WorkoutRecordAdapter() {
    items = new ArrayList<>();
  }

  @Override public int getItemCount() {
    if (loading) {
      // Two headers plus the loading footer.
      return (items == null ? 0 : items.size()) + 2 + 1;
    } else {
      // When not loading, an empty list still gets a third row for the empty state: 0 items give 3
      // rows, while 5 items give 7.
      return items.size() == 0 ? (items == null ? 0 : items.size()) + 2 + 1
          : (items == null ? 0 : items.size()) + 2;
    }
  }

  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return 38;
    } else if (position == 1) {
      return 629;
    } else {
      if (loading) {
        // Example: 5 items while loading give 8 rows; position 7 is the footer and positions 2 to
        // 6 are records.
        return position == getItemCount() - 1
            ? 1
            : 642;
      } else {
        return items.size() == 0
            ? position == getItemCount() - 1
            ? 2 : 642
            : 642;
      }
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BaseViewHolder viewHolder = (BaseViewHolder) holder;
    super.onBindViewHolder(viewHolder, position);
    switch (getItemViewType(position)) {
      case 38:
        RecordingSummaryViewHolder summaryViewHolder = (RecordingSummaryViewHolder) viewHolder;
        summaryViewHolder.mTotalTime.setText(statistics == null ? "0" : statistics.totalMinutes);
        summaryViewHolder.mTotalDays.setText(statistics == null ? "0" : statistics.totalDays);
        summaryViewHolder.mTotalKcal.setText(statistics == null ? "0" : statistics.totalCalories);
        break;
      case 432:
        ContinuousDaysViewHolder daysViewHolder = (ContinuousDaysViewHolder) viewHolder;
        daysViewHolder.mCompleteMaxDays.setText("/" + statistics.continuousMaxDays);
        daysViewHolder.mCompleteDays.setText(String.valueOf(statistics.continuousDays));
        int max;
        int progress;
        if (statistics == null) {
          max = 1;
        } else {
          // The maximum is kept at least 1 so the bar never gets a zero range.
          max = Math.max(Integer.parseInt(statistics.continuousMaxDays), 1);
        }
        daysViewHolder.mContinuousProgressBar.setMax(max);

        if (statistics == null) {
          progress = 0;
        } else {
          progress = Integer.parseInt(statistics.continuousDays);
        }
        daysViewHolder.mContinuousProgressBar.setProgress(progress);
        break;
      case 629:
        final WorkoutRecordCalendarViewHolder calendarViewHolder =
            (WorkoutRecordCalendarViewHolder) viewHolder;
        if (recordMap != null) {
          calendarViewHolder.calendarAdapter.records = recordMap;
          // The nested adapter rebinds on the next layout pass, so the animate flag set right
          // after is seen by those binds. Clearing animateCalendar stops later rebinds of this row
          // from replaying the animation. This happens only when recordMap is non-null; otherwise
          // the flag stays pending.
          calendarViewHolder.calendarAdapter.notifyDataSetChanged();
          calendarViewHolder.calendarAdapter.animatePending = animateCalendar;
          animateCalendar = false;
        }
        break;
      case 642:
        RecordingTrainingViewHolder recordHolder = (RecordingTrainingViewHolder) viewHolder;
        WorkoutDayInfo dayInfo = items.get(position - 2);
        // The day header shows only on the first record of each day.
        recordHolder.mTitle.setVisibility(dayInfo.firstOfDay ? View.VISIBLE : View.GONE);
        recordHolder.mCourseKcal.setText(String.valueOf(dayInfo.courseRecord.getCalories()).concat("Kcal"));
        long courseType = dayInfo.courseRecord.getCourseType();
        long courseId = dayInfo.courseRecord.getCourseId();
        recordHolder.mCourseName.setText(SportsCourses.getCourseName((int) courseType));
        recordHolder.mCourseTime.setText(WorkoutViewUtils.formatDuration(dayInfo.courseRecord.getTime()));
        recordHolder.mCourseTotalKcal.setText(String.valueOf(dayInfo.calories).concat("Kcal"));
        // The row shows this record's own calories and time beside the day's totals from dayInfo.
        recordHolder.mCourseTotalTime.setText(WorkoutViewUtils.formatDuration(dayInfo.durationMs));

        recordHolder.mDate.setText(TimeUtil.formatDate(dayInfo.date, "MM/dd"));
        // Turns the zero-based courseId into a stage and a day of a seven-day cycle: n = courseId
        // + 1, stage = ceil(n / 7), and day = n % 7 with 0 mapped to 7. Example: courseId 13 gives
        // stage 2 day 7, and courseId 14 gives stage 3 day 1.
        recordHolder.mCourseIndex.setText(DisplayUtils.getFormattedString(R.string.stage_day,
            String.valueOf((int) Math.ceil((int) (courseId + 1) / 7.0f)),
            String.valueOf((int) (courseId + 1) % 7 == 0 ? 7 : (int) (courseId + 1) % 7)));
        break;
      case 1:
        LoadMoreHolder moreHolder = (LoadMoreHolder) viewHolder;
        // The footer shows only while loading.
        if (loading) {
          moreHolder.mRelativeLayout.setVisibility(View.VISIBLE);
        } else {
          moreHolder.mRelativeLayout.setVisibility(View.GONE);
        }
        break;
      case 2:
        NoDataHolder noDataHolder = (NoDataHolder) viewHolder;
        noDataHolder.mRelativeLayout.setVisibility(View.VISIBLE);
        // The empty state hides its image and pushes the text 64 dp down.
        noDataHolder.mImageView.setVisibility(View.GONE);
        noDataHolder.mTextView.setPadding(0, DeviceUtil.dpToPx(64), 0, 0);
        break;
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder viewHolder = null;
    switch (viewType) {
      case 38:
        viewHolder = new RecordingSummaryViewHolder(
            inflater.inflate(R.layout.item_recording_summart, parent, false));
        break;
      case 432:
        viewHolder = new ContinuousDaysViewHolder(
            inflater.inflate(R.layout.item_continous_days, parent, false));
        break;
      case 629:
        viewHolder = new WorkoutRecordCalendarViewHolder(
            inflater.inflate(R.layout.item_workout_recod, parent, false));
        break;
      case 642:
        viewHolder = new RecordingTrainingViewHolder(
            inflater.inflate(R.layout.item_training_recording, parent, false));
        break;
      case 1:
        viewHolder = new LoadMoreHolder(
            inflater.inflate(R.layout.common_loading_bottom, parent, false));
        break;
      case 2:
        viewHolder = new NoDataHolder(inflater.inflate(R.layout.common_no_data, parent, false));
        break;
      // Unrecognized types fall back to the summary holder, so a holder is always returned.
      default:
        viewHolder = new RecordingSummaryViewHolder(
            inflater.inflate(R.layout.item_recording_summart, parent, false));
        break;
    }
    return viewHolder;
  }
}
