/*
 * Builds a TrainingSummary from every stored course record and the device's week plan. It gives
 * all-time totals of finished days, calories and minutes, plus the finished record for each day of
 * the current seven-day plan window. Records are first indexed by formatted date. The window start
 * is then derived from today's weekday and the plan's start day, and each of the seven day starts
 * is looked up in that index.
 */
package booty.butt.workout.female.fitness.ui.workout.session;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.WeekPlans;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.WeekPlan;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public final class WorkoutStatsBuilder {

    public static TrainingSummary buildStats(int continuousDays, int maxContinuousDays) {
        List<CourseRecord> allCourseRecords = CourseRecords.getAllCourseRecords();
        String androidIdHash = DeviceUtil.getAndroidIdHash(FitnessApplication.getInstance());
        WeekPlan weekPlanById = WeekPlans.getWeekPlanByDeviceId(androidIdHash);
        int mDays = weekPlanById.getDays();
        int mStartDay = weekPlanById.getStartDay();
        // Keyed by formatted date, so several finished records on one day count as one day, and
        // the later one in list order replaces the earlier.
        LinkedHashMap mFinishedDay = new LinkedHashMap<>();
        long mTotalTime = 0;
        long totalCalories = 0;
        for (int i = 0; i < allCourseRecords.size(); i++) {
            CourseRecord courseRecord = allCourseRecords.get(i);
            if (courseRecord.getIsFinish()) {
                mFinishedDay.put(TimeUtil.formatDate(courseRecord.getDate()), courseRecord);
            }
            // Time and calories add up over all records, finished or not; only the day count is
            // limited to finished ones.
            mTotalTime += courseRecord.getTime();
            totalCalories = courseRecord.getCalories() + totalCalories;
        }
        TrainingSummary result = new TrainingSummary();
        result.totalDays = String.valueOf(mFinishedDay.size());
        result.totalCalories = String.valueOf(totalCalories);
        // Time is summed in milliseconds and truncated to whole minutes, so 150000 ms gives 2.
        result.totalMinutes = String.valueOf((int) (mTotalTime / 60L / 1000L));
        java.util.Calendar instance = java.util.Calendar.getInstance();
        // DAY_OF_WEEK is 1 for Sunday, so this is 0 on Sunday and 6 on Saturday. That makes
        // dayStart midnight of this week's Sunday.
        int daysSinceSunday = instance.get(Calendar.DAY_OF_WEEK) - 1;
        long dayStart = TimeUtil.getDayStart().getTime() - (daysSinceSunday * 86400000L);
        // The seven-day window begins on the plan's start weekday that falls on or before today.
        // With start day 1 on a Wednesday (daysSinceSunday = 3) the window starts on Monday. With start day 5
        // it starts on Friday of the previous week.
        if (mStartDay <= daysSinceSunday) {
            dayStart += mStartDay * 86400000L;
        } else {
            dayStart = ((dayStart + (mStartDay * 86400000L)) - 604800000L);
        }
        List<Long> weekDayStarts = new ArrayList<>();
        ArrayList weekRecords = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            long dayStartTime = dayStart + (day * 86400000L);
            // A day with no finished record adds null, which keeps seven entries aligned with
            // weekDayStarts. countFinished counts the non-null ones.
            weekRecords.add(mFinishedDay.get(TimeUtil.formatDate(new Date(dayStartTime))));
            weekDayStarts.add(dayStartTime);
        }
        result.startDay = mStartDay;
        result.weekDays = mDays;
        result.courseRecords = weekRecords;
        result.weekDaysTime = weekDayStarts;
        result.continuousDays = String.valueOf(continuousDays);
        result.continuousMaxDays = String.valueOf(maxContinuousDays);
        Logger.log(result);
        return result;
    }

    public static String getCompletionProgressText(int completedCourse) {
        // Reads the count as days of a seven-day-per-week program, both 1-based: 9 completed
        // courses give week 2, day 3, and 0 gives week 1, day 1.
        int currentWeek = completedCourse / 7 + 1;
        int currentDay = completedCourse % 7 + 1;
        return FitnessApplication.getInstance()
                .getString(R.string.complete_completion_progress, currentWeek, currentDay);
    }

}
