/*
 * Shows a horizontal strip of day cells. Each cell is a date offset from an anchor day, styled as
 * plain, today, completed, or animated completion. getItemCount sizes the strip from the app's
 * start date through the Saturday of the current week, with a seven-day minimum. onBindViewHolder
 * picks the anchor from that same count and adds the cell position in days. The records map, keyed
 * by formatted date strings, and the animatePending flag are set by the record list adapter.
 * weekNames is loaded only when the first holder is created, so binding tolerates it being null.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.ui.workout.holder.RecordDateViewHolder;
import booty.butt.workout.female.fitness.util.AppVersionUtils;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * @description: 日历
 */
final class CalendarDateAdapter extends ItemClickAdapter {

  /**
   * Weekday labels indexed by Calendar.DAY_OF_WEEK minus one, loaded in onCreateViewHolder.
   */
  private String[] weekNames;
  /**
   * Completed workouts keyed by TimeUtil.formatDate of the day; a null map means no day shows as
   * done.
   */
  Map<String, CourseRecord> records;
  /**
   * One-shot request to animate the latest completed day; it is cleared only once the animation
   * actually starts.
   */
  boolean animatePending = false;

  @Override public int getItemCount() {
    Date startDate = AppVersionUtils.getStartDate();
    Calendar todayCalendar = Calendar.getInstance();
    int endDays = todayCalendar.get(Calendar.DAY_OF_YEAR);
    int currentWeekDay = todayCalendar.get(Calendar.DAY_OF_WEEK);

    todayCalendar.setTime(startDate);
    // Whole days between the start date's day start and today's day start, rounded so a short or
    // long day does not drop or add one; endDays minus startDays therefore equals that elapsed
    // count.
    int startDays = endDays - Math.round((TimeUtil.getDayStart().getTime() - TimeUtil.getDayStart(startDate.getTime()).getTime()) / 86400000f);
    // Adds the days left until Saturday, since DAY_OF_WEEK runs from 1 for Sunday to 7 for
    // Saturday. Example: a start date ten days ago with today a Wednesday (4) gives 10 + 8 - 4 =
    // 14 cells, with today at position 10 and Thursday to Saturday after it; a start within the
    // current week hits the floor of 7.
    return Math.max(endDays - startDays + 8 - currentWeekDay, 7);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RecordDateViewHolder viewHolder = (RecordDateViewHolder) holder;
    super.onBindViewHolder(viewHolder, position);
    // Resets the plain look first, because holders are recycled and may still carry the today or
    // completed styling.
    viewHolder.mWeek.setBackgroundResource(R.drawable.shape_circle_gray_line);
    viewHolder.mWeek.setTextColor(Color.parseColor("#FFBEC9CE"));
    viewHolder.mDayOfMonth.setTextColor(
        FitnessApplication.getInstance().getResources().getColor(R.color.rate_dialog_title_color));

    LinearLayout.LayoutParams params =
        (LinearLayout.LayoutParams) viewHolder.mWeek.getLayoutParams();
    params.width = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_size);
    params.height = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_size);
    params.setMargins(0,
        (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_padding), 0,
        (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_padding_bottom));
    viewHolder.mWeek.setLayoutParams(params);
    Date startDate = AppVersionUtils.getStartDate();
    Calendar date = Calendar.getInstance();
    int currentWeekDay = date.get(Calendar.DAY_OF_WEEK);
    // A count of 7 means the start date falls in the current week, so the strip shows Sunday to
    // Saturday by stepping back DAY_OF_WEEK minus one days from now; for example, Wednesday (4)
    // goes back 3 days. Otherwise cells count forward from the start date, matching getItemCount.
    if (getItemCount() == 7) {
      currentWeekDay--;
      date.setTime(new Date(date.getTimeInMillis() - currentWeekDay * 24 * 60 * 60 * 1000L));
    } else {
      date.setTime(startDate);
    }
    // The position is the day offset from the anchor.
    date.add(Calendar.DAY_OF_YEAR, position);
    viewHolder.mDayOfMonth.setText(String.valueOf(date.get(Calendar.DATE)));
    if (weekNames != null) {
      viewHolder.mWeek.setText(weekNames[date.get(Calendar.DAY_OF_WEEK) - 1]);
    }
    // Today is detected by comparing formatted date strings. This styling comes before the
    // completion check, so a completed today ends with the finish icon at normal size.
    if (TimeUtil.formatDate(date.getTime()).equals(TimeUtil.formatDate(new Date()))) {
      viewHolder.mWeek.setTextColor(Color.WHITE);
      viewHolder.mWeek.setBackgroundResource(R.drawable.ic_record_calendar);
      viewHolder.mDayOfMonth.setTextColor(
          FitnessApplication.getInstance().getResources().getColor(R.color.primary_dark));
      LinearLayout.LayoutParams changeParams =
          (LinearLayout.LayoutParams) viewHolder.mWeek.getLayoutParams();
      changeParams.width =
          (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_change_size);
      changeParams.height =
          (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_change_size);
      changeParams.setMargins(0,
          (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_change_padding_top),
          0,
          (int) FitnessApplication.getInstance()
              .getResources()
              .getDimension(R.dimen.date_change_padding_bottom));
      viewHolder.mWeek.setLayoutParams(changeParams);
    }

    // Replaces any today styling with the finish icon, clearing the label and restoring the normal
    // size and margins.
    if (hasRecordOn(date.getTime())) {
      viewHolder.mWeek.setText(null);
      viewHolder.mWeek.setBackgroundResource(R.drawable.ic_workout_finish);
      viewHolder.mDayOfMonth.setTextColor(
          FitnessApplication.getInstance().getResources().getColor(R.color.primary_dark));

      LinearLayout.LayoutParams paramsFinish =
          (LinearLayout.LayoutParams) viewHolder.mWeek.getLayoutParams();
      paramsFinish.width = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_size);
      paramsFinish.height = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_size);
      paramsFinish.setMargins(0,
          (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_padding), 0,
              (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_padding_bottom));
      viewHolder.mWeek.setLayoutParams(paramsFinish);
    }

    // Only a completed day with no record in the six days after it plays the connect animation.
    if (animatePending && hasRecordWithinWeek(date.getTime())) {
      LinearLayout.LayoutParams paramsFinish =
          (LinearLayout.LayoutParams) viewHolder.mWeek.getLayoutParams();
      paramsFinish.width = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_size);
      paramsFinish.height = (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_size);
      paramsFinish.setMargins(0,
              (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_padding), 0,
              (int) FitnessApplication.getInstance().getResources().getDimension(R.dimen.date_padding_bottom));
      viewHolder.mWeek.setLayoutParams(paramsFinish);
      viewHolder.mWeek.setText(null);
      viewHolder.mWeek.setBackgroundResource(R.drawable.animated_vector_connect);
      viewHolder.mDayOfMonth.setTextColor(
          FitnessApplication.getInstance().getResources().getColor(R.color.primary_dark));

      Drawable drawable = viewHolder.mWeek.getBackground();
      if (drawable instanceof Animatable) {
        ((Animatable) drawable).start();
        // The flag clears only when the drawable is Animatable, so one cell animates per request;
        // otherwise the next matching bind tries again.
        animatePending = false;
      }
    }
  }

  @Override
  public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_record_date, parent, false);
    ViewGroup.LayoutParams params = v.getLayoutParams();
    // Each cell takes a seventh of the screen width, so a week fills one row.
    params.width = DisplayUtils.getScreenWidth() / 7;
    v.setLayoutParams(params);
    weekNames = FitnessApplication.getInstance().getResources().getStringArray(R.array.week_str);
    return new RecordDateViewHolder(v);
  }

  private boolean hasRecordOn(Date date) {
    // Uses the same formatted-date key as the records map; a null map gives false.
    return records != null && records.get(TimeUtil.formatDate(date)) != null;
  }

  /**
   * Returns true only when startDate has a record and none is found on the six days after it.
   */
  private boolean hasRecordWithinWeek(Date startDate) {
    boolean hasExist = hasRecordOn(startDate);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(startDate);

    // Checks the six following days and stops at the first record found.
    for (int i = 1; i < 7; i++) {
      calendar.add(Calendar.DAY_OF_YEAR, 1);
      if (hasRecordOn(calendar.getTime())) {
        hasExist = false;
        break;
      }
    }

    return hasExist;
  }
}
