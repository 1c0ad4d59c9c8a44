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
        getDayWeightDao().b(dayWeight);
    }

    /**
     * The query is built on the Date property only, with no filter, so every row is returned.
     */
    public static List<DayWeight> getAllDayWeights() {
        return org.a.a.d.f.a(getDayWeightDao()).a(new org.a.a.f[]{DayWeightDao.Properties.Date}).b().b();
    }

    /**
     * Checks for an existing row by Id. If one exists it goes to d, otherwise it goes to
     * insertDayWeight.
     */
    public static void saveDayWeight(DayWeight dayWeight) {
        if (((DayWeight) org.a.a.d.f.a(getDayWeightDao()).a(DayWeightDao.Properties.Id.a(Long.valueOf(dayWeight.getId())), new org.a.a.d.h[0]).b().c()) != null) {
            getDayWeightDao().d(dayWeight);
        } else {
            insertDayWeight(dayWeight);
        }
    }
}
