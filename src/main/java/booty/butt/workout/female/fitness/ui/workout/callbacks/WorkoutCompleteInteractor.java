/*
 * Turns a finished workout into saved records, streak stats and experience. saveCompletedWorkout
 * updates per-type course progress in prefs, works out calories, saves the course record and marks
 * today's DayRecord finished. getTrainingSummary updates the streak prefs and caches the summary
 * whose week range saveExperience reads, so it must run before saveExperience. saveExperience
 * inserts VitalityRecords, may grant a week bonus, and adds the total to the user's growth and
 * level. Timing, calories, streak and course inputs come from the WorkoutState singleton.
 */
package booty.butt.workout.female.fitness.ui.workout.callbacks;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.DayRecords;
import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.dao.VitalityRecords;
import booty.butt.workout.female.fitness.data.dao.WeekPlans;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.DayRecord;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.data.model.VitalityRecord;
import booty.butt.workout.female.fitness.data.model.WeekPlan;
import booty.butt.workout.female.fitness.data.model.WorkoutTime;
import booty.butt.workout.female.fitness.ui.workout.contract.TrainContract;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutStatsBuilder;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.ExpTable;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class WorkoutCompleteInteractor extends BaseWorkoutCallback implements TrainContract.TrainView {

    /**
     * Null until getTrainingSummary runs.
     */
    private TrainingSummary summary;

    /**
     * Stores courseId + 1 only when it beats the stored value, so the value never goes down. For
     * example, stored 3 with courseId 4 becomes 5, and courseId 1 leaves it at 3.
     */
    private static void updateContinueDays(int courseId, String prefsContinuesDay) {
        int curCourseMaxDay = PrefsHelper.getInstance().getInt(prefsContinuesDay, 0);
        if (curCourseMaxDay < courseId + 1) {
            PrefsHelper.getInstance().putInt(prefsContinuesDay, (courseId + 1));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final TrainingSummary getTrainingSummary() {
        // Both values default to 1 when nothing is stored.
        int times = PrefsHelper.getInstance().getInt("CURRENT_CONTINUE_DAY", 1);
        int maxTimes = PrefsHelper.getInstance().getInt("MAX_CONTINUE_DAY", 1);
        List<CourseRecord> recordList = CourseRecords.getRecentCourseRecords();
        int addCount = 0;
        boolean isTodayFirst;
        // Exactly one recent record counts as today's first workout. If hasYesterdayRecord, the
        // streak rises by one and the maximum follows; otherwise it restarts at 1. In any other
        // case times is 0 and prefs are left unchanged.
        if (recordList != null && recordList.size() == 1) {
            isTodayFirst = true;
            if (CourseRecords.hasYesterdayRecord()) {
                // addCount only ever reaches 1, so the streak grows by one. For example, times 4
                // and max 4 both become 5.
                addCount++;
                times += addCount;
                if (maxTimes < times)
                    maxTimes = times;
            } else {
                times = 1;
            }
            PrefsHelper.getInstance().putInt("CURRENT_CONTINUE_DAY", times);
            PrefsHelper.getInstance().putInt("MAX_CONTINUE_DAY", maxTimes);
        } else {
            isTodayFirst = false;
            // times is 0 only in the summary; the stored streak is not touched.
            times = 0;
        }
        // saveExperience reads summary.weekDaysTime, so this must run first.
        summary = WorkoutStatsBuilder.buildStats(times, maxTimes);

        summary.isTodayFirst = isTodayFirst;
        return summary;
    }


    /**
     * Inserts the experience records and returns their sum. That is 10 per whole minute, 5 for
     * completion, 10 per continuous day, plus any week bonus. For example, 150 s with keep 2 and no
     * bonus gives 20 + 5 + 20 = 45.
     */
    @Override
    public final int saveExperience() {
        // All records share the current time as their timestamp.
        long now = System.currentTimeMillis();
        int exp;
        String timeSpentTitle;
        String workoutCompleteTitle;
        String keepDayTitle;
        VitalityRecord timeVitalityRecord;
        VitalityRecord workoutCompleteVitalityRecord;
        VitalityRecord keepDayVitalityRecord;
        VitalityRecord weekTargetVitalityRecord;
        String weekTargetTitle = "";

        // Integer division drops leftover seconds, so 119 s counts as 1 minute.
        int timeMin = WorkoutState.getInstance().timeSpent / 60;
        exp = timeMin * 10;
        timeSpentTitle = DisplayUtils.getFormattedString(R.string.exp_type_sport_time, timeMin);
        // Under a minute, no time record is inserted.
        boolean isTimeVitalityRecordNull = timeMin == 0;
        if (!isTimeVitalityRecordNull) {
            timeVitalityRecord = new VitalityRecord()
                    .setDate(new Date(now))
                    .setTime(now)
                    .setTitle(timeSpentTitle)
                    .setGrowth(exp);
            VitalityRecords.insertVitalityRecord(timeVitalityRecord);
        }
        // The completion record is inserted on every call.
        exp = 5;

        workoutCompleteTitle = FitnessApplication.getInstance().getString(R.string.exp_type_complete_workout);

        workoutCompleteVitalityRecord = new VitalityRecord()
                .setDate(new Date(now))
                .setTime(now)
                .setTitle(workoutCompleteTitle)
                .setGrowth(exp);
        VitalityRecords.insertVitalityRecord(workoutCompleteVitalityRecord);

        int keep = WorkoutState.getInstance().continuousDays;
        exp = keep * 10;
        keepDayTitle = DisplayUtils.getFormattedString(R.string.exp_type_keep_day, keep);
        // A streak of 0 inserts no streak record.
        boolean isKeepDayVitalityRecordNull = keep == 0;
        if (!isKeepDayVitalityRecordNull) {
            keepDayVitalityRecord = new VitalityRecord()
                    .setDate(new Date(now))
                    .setTime(now)
                    .setTitle(keepDayTitle)
                    .setGrowth(exp);
            VitalityRecords.insertVitalityRecord(keepDayVitalityRecord);
        }

        // The plan is read fresh from storage, not taken from WeekPlanInteractor.
        WeekPlan weekPlan = WeekPlans.getWeekPlanByDeviceId(DeviceUtil.getAndroidIdHash(FitnessApplication.getInstance()));
        boolean isWeekTargetVitalityRecordNull = false;
        // The bonus applies only when weekGoalReached is set and the plan is not yet marked vitality.
        if (WorkoutState.getInstance().weekGoalReached && !weekPlan.isVitality()) {
            List<Long> weekDaysTime = summary.weekDaysTime;
            Date begin = new Date(weekDaysTime.get(0));
            Date end = new Date(weekDaysTime.get(weekDaysTime.size() == 0 ? 0 : weekDaysTime.size() - 1));
            List<DayRecord> dayRecords = DayRecords.getDayRecordsBetween(begin, end);
            int vitalityDays = 0;
            // Days already marked vitality are counted before finished days get marked, and every
            // record in the range is written back.
            for (int j = 0; j < dayRecords.size(); j++) {
                DayRecord dayRecord = dayRecords.get(j);
                if (dayRecord.isVitality()) {
                    vitalityDays++;
                }
                if (dayRecord.isFinish()) {
                    dayRecord.setVitality(true);
                }
                DayRecords.getDayRecordDao().update(dayRecord);
            }
            Logger.logInfo("WorkoutCompleteInteractor", "=====dayRecords========>>>:" + dayRecords);
            int days = weekPlan.getDays();
            // The bonus size depends on the planned number of days.
            exp = ExpTable.getExpForLevelBonus(days);
            if (vitalityDays != 0) {
                // Reduced by the share of days already marked. For example, exp 100, 3 days and
                // 1 vitality day gives ceil(200 / 3.0) = 67.
                exp = (int) Math.ceil(exp * (days - vitalityDays) / (double) days);
            }
            if (exp > 0) {
                weekTargetTitle = FitnessApplication.getInstance().getString(R.string.exp_type_complete_week_target);

                weekTargetVitalityRecord = new VitalityRecord()
                        .setDate(new Date(now))
                        .setTime(now)
                        .setTitle(weekTargetTitle)
                        .setGrowth(exp);
                VitalityRecords.insertVitalityRecord(weekTargetVitalityRecord);
                // The finish count rises only when a positive bonus is inserted.
                weekPlan.setFinishTimes(weekPlan.getFinishTimes() + 1);
            }
            // This is set even when exp is 0. Only updateWeekPlan clears it again.
            weekPlan.setVitality(true);
        } else {
            isWeekTargetVitalityRecordNull = true;
        }
        Logger.logInfo("WorkoutCompleteInteractor", "=====updateWeekPlan========>>>:" + weekPlan);
        WeekPlans.saveWeekPlan(weekPlan);
        // The total is rebuilt from its parts because exp was reused for each part. The week part
        // is counted only when the bonus branch ran.
        int totalExp = (isTimeVitalityRecordNull ? 0 : timeMin * 10) + 5 + (isKeepDayVitalityRecordNull ? 0 : keep * 10) + (isWeekTargetVitalityRecordNull ? 0 : exp);
        // The time and streak titles appear even when their records were skipped; weekTargetTitle
        // stays empty unless a bonus record was inserted.
        String title = timeSpentTitle
                + "\n\n" + workoutCompleteTitle
                + "\n\n" + keepDayTitle
                + "\n\n" + weekTargetTitle;
        Logger.logWarn("WorkoutComplete Title == ", title);
        // The total is the user's growth, and the level follows it as in TrainPresenter.
        FitnessUser user = FitnessUsers.getFitnessUserByDeviceId(DeviceUtil.getAndroidIdHash(FitnessApplication.getInstance()));
        user.setGrowth(user.getGrowth() + totalExp);
        user.setLevel(ExpTable.findLevel(user.getLevel(), user.getGrowth()));
        FitnessUsers.saveFitnessUser(user);
        Logger.logWarn("WorkoutComplete Exp == ",
                (isTimeVitalityRecordNull ? 0 : timeMin * 10) + " 5 " + (isKeepDayVitalityRecordNull ? 0 : keep * 10) + " "
                        + (isWeekTargetVitalityRecordNull ? 0 : exp) + " " + totalExp);
        return totalExp;
    }

    @Override
    public final void saveCompletedWorkout() {
        SportsCourse course = WorkoutState.getInstance().currentCourse;
        int index = course.getCourseId();
        // Course types 0, 1 and 2 each have their own prefs key; any other type updates no
        // progress.
        switch (course.getCourseType()) {
            case 0:
                updateContinueDays(index, "FIRST_COURSE_CONTINUOUS_DAYS");
                break;
            case 1:
                updateContinueDays(index, "SECOND_COURSE_CONTINUOUS_DAYS");
                break;
            case 2:
                updateContinueDays(index, "THIRD_COURSE_CONTINUOUS_DAYS");
                break;
        }

        CourseRecord record = WorkoutState.getInstance().currentRecord;
        // Seconds are stored as milliseconds.
        record.setTime(WorkoutState.getInstance().timeSpent * 1000L);
        double courseCalories = (double) WorkoutState.getInstance().courseCalories;
        // For example, courseCalories 6, courseTime 12 and 300 s give 150. When courseTime is 0 the
        // result is NaN or infinite, and courseCalories is used instead.
        double calories = (courseCalories / WorkoutState.getInstance().courseTime * (double) WorkoutState.getInstance().timeSpent);
        Logger.logWarn("WorkoutComplete -- calculateCalories", "Calories == " + calories);
        if (!Double.isNaN(calories) && !Double.isInfinite(calories)) {
            // Calories are rounded up and written to both WorkoutState and the record.
            WorkoutState.getInstance().burnedCalories = (int) Math.ceil(calories);
            record.setCalories((int) Math.ceil(calories));
        } else {
            WorkoutState.getInstance().burnedCalories = (int) Math.ceil(courseCalories);
            record.setCalories((int) Math.ceil(courseCalories));
        }
        record.setCourseType(record.getCourseType());
        record.setFinish(true);
        WorkoutState.getInstance().currentRecord = record;

        // The finished record is saved before today's DayRecord is updated.
        CourseRecords.saveCourseRecord(record);

        // The local hour, 0 to 23, is recorded for this workout.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        WorkoutTime workoutTime = new WorkoutTime();
        workoutTime.setHour(currentHour);
        // Today's DayRecord is marked finished and gets the hour; saveExperience reads it later.
        Date today = TimeUtil.getDayStart();
        List<DayRecord> todayRecords = DayRecords.getDayRecordsBetween(today, today);
        // When today has no record, a new one for today starts with an empty hour list.
        DayRecord dayRecord = todayRecords.isEmpty() ? new DayRecord(null, today, true, false, new ArrayList<WorkoutTime>()) : todayRecords.get(0);
        dayRecord.setIsFinish(true);
        // Every completion adds an hour entry, so several workouts in one day add several entries.
        dayRecord.getHourList().add(workoutTime);
        // insertOrReplace covers both the new and the existing record.
        DayRecords.getDayRecordDao().insertOrReplace(dayRecord);
    }
}
