/*
 * Inserts vitality records through the application's main greenDAO session, fetching the DAO on
 * each call. There is no update or existence check here.
 */
package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.local.gen.VitalityRecordDao;
import booty.butt.workout.female.fitness.data.model.VitalityRecord;

public final class VitalityRecords {
    public static VitalityRecordDao getVitalityRecordDao() {
        return FitnessApplication.getInstance().getDaoSession().vitalityRecordDao;
    }

    public static void insertVitalityRecord(VitalityRecord vitalityRecord) {
        getVitalityRecordDao().insert(vitalityRecord);
    }
}
