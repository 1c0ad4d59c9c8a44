package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.local.gen.WeekPlanDao;
import booty.butt.workout.female.fitness.data.model.WeekPlan;

public final class WeekPlans {
    public static WeekPlanDao getWeekPlanDao() {
        return FitnessApplication.getInstance().getDaoSession().weekPlanDao;
    }

    /**
     * Matches on DeviceId, not the row Id.
     */
    public static WeekPlan getWeekPlanByDeviceId(String deviceId) {
        return getWeekPlanDao().queryBuilder().where(WeekPlanDao.Properties.DeviceId.eq(deviceId)).build().unique();
    }

    /**
     * A null plan is ignored. Unlike the other save methods, there is no existence check before update.
     */
    public static void saveWeekPlan(WeekPlan weekPlan) {
        if (weekPlan != null) {
            getWeekPlanDao().update(weekPlan);
        }
    }
}
