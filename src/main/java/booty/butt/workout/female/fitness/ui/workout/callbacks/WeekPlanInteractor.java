/*
 * Loads and rewrites this device's weekly training plan. onStart fetches the plan by the hashed
 * Android ID and caches it. updateWeekPlan moves its seven-day window to start on the chosen
 * weekday, clears the vitality and notify flags, counts one more creation and saves it.
 * getWeekPlan returns the cached object.
 */
package booty.butt.workout.female.fitness.ui.workout.callbacks;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.dao.WeekPlans;
import booty.butt.workout.female.fitness.data.model.WeekPlan;
import booty.butt.workout.female.fitness.ui.workout.contract.PlanContract;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.Calendar;

public final class WeekPlanInteractor implements PlanContract.PlanView {

    private WeekPlan weekPlan;

    @Override
    public final void onStart() {
        // updateWeekPlan and getWeekPlan use this plan, so onStart must run first.
        weekPlan = WeekPlans.getWeekPlanByDeviceId(DeviceUtil.getAndroidIdHash(FitnessApplication.getInstance()));
    }

    @Override
    public final void updateWeekPlan(int startDay, int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar gives Sunday as 1, so this is 0 for Sunday through 6 for Saturday.
        int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Start of today minus the weekday count gives midnight of this week's Sunday.
        long startSunday = TimeUtil.getDayStart().getTime() - currentDayOfWeek * 24 * 60 * 60 * 1000L;
        // A start day later than today moves back one week so the window includes today. For
        // example, on Wednesday (3) startDay 5 gives last Friday, while startDay 1 gives this
        // Monday.
        long startTime = startDay <= currentDayOfWeek ? startSunday + startDay
                * 24 * 60 * 60 * 1000L : startSunday + startDay * 24 * 60 * 60
                * 1000L - 7 * 24 * 60 * 60 * 1000L; //保证周起始日开始
        // The window ends one millisecond before the next start, seven days later.
        long endTime = startTime + 7 * 24 * 60 * 60 * 1000L - 1;


        weekPlan.setStartTime(startTime);
        weekPlan.setEndTime(endTime);
        weekPlan.setStartDay(startDay);
        weekPlan.setDays(days);
        weekPlan.setVitality(false);
        weekPlan.setNotify(false);
        // Each update raises the create count by one.
        weekPlan.setCreateTimes(weekPlan.getCreateTimes() + 1);
        Logger.logInfo("MakingTrainingPlansInteractor", "=====updateWeekPlan========>>>:" + weekPlan);
        WeekPlans.saveWeekPlan(weekPlan);
    }

    @Override
    public final void onStop() {

    }


    @Override
    public final WeekPlan getWeekPlan() {
        return weekPlan;
    }
}
