package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.local.gen.FitnessUserDao;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.util.Logger;

public final class FitnessUsers {
    private static FitnessUserDao getFitnessUserDao() {
        return FitnessApplication.getInstance().getDaoSession().fitnessUserDao;
    }

    /**
     * Users are keyed by device id here, not by the row Id.
     */
    public static FitnessUser getFitnessUserByDeviceId(String deviceId) {
        return getFitnessUserDao().queryBuilder().where(FitnessUserDao.Properties.DeviceId.eq(deviceId)).build().unique();
    }

    public static void insertFitnessUser(FitnessUser fitnessUser) {
        getFitnessUserDao().insert(fitnessUser);
    }

    /**
     * The existence check uses the device id, so two objects with the same device id take the update
     * branch. The log line records which branch ran.
     */
    public static void saveFitnessUser(FitnessUser fitnessUser) {
        if (getFitnessUserByDeviceId(fitnessUser.getDeviceId()) != null) {
            Logger.logInfo("devtrace", "updateFitnessUser:用户存在");
            getFitnessUserDao().update(fitnessUser);
            return;
        }
        Logger.logInfo("devtrace", "updateFitnessUser:用户不存在");
        insertFitnessUser(fitnessUser);
    }
}
