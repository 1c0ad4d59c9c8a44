/*
 * Gives access to day records in the application's main greenDAO session and fetches those whose
 * Date lies between two given dates, both ends included.
 */
package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.local.gen.DayRecordDao;
import booty.butt.workout.female.fitness.data.model.DayRecord;

import java.util.Date;
import java.util.List;

public final class DayRecords {
    public static DayRecordDao getDayRecordDao() {
        return FitnessApplication.getInstance().getDaoSession().dayRecordDao;
    }

    public static List<DayRecord> getDayRecordsBetween(Date start, Date end) {
        return getDayRecordDao().queryBuilder().where(DayRecordDao.Properties.Date.between(start, end)).build().list();
    }
}
