/*
 * Static access to day-weight rows in the application's main greenDAO session. It can insert a
 * weight, list all weights oldest Date first, or save one, where a lookup by Id decides between
 * update and insert.
 */
package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.local.gen.DayWeightDao;
import booty.butt.workout.female.fitness.data.model.DayWeight;

import java.util.List;

public final class DayWeights {
    public static DayWeightDao getDayWeightDao() {
        return FitnessApplication.getInstance().getDaoSession().dayWeightDao;
    }

    public static void insertDayWeight(DayWeight dayWeight) {
        getDayWeightDao().insert(dayWeight);
    }

    public static List<DayWeight> getAllDayWeights() {
        return getDayWeightDao().queryBuilder().orderAsc(DayWeightDao.Properties.Date).build().list();
    }

    /**
     * Checks for an existing row by Id. If one exists it goes to update, otherwise it goes to
     * insertDayWeight.
     */
    public static void saveDayWeight(DayWeight dayWeight) {
        // When no row carries this Id, unique() gives null and the weight is inserted instead.
        if (getDayWeightDao().queryBuilder().where(DayWeightDao.Properties.Id.eq(Long.valueOf(dayWeight.getId()))).build().unique() != null) {
            getDayWeightDao().update(dayWeight);
        } else {
            insertDayWeight(dayWeight);
        }
    }
}
