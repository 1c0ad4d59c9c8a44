/*
 * Finds the user's most frequent workout hour over the last 15 days and stores it on the
 * FitnessUser for the service's device id. It collects every WorkoutTime from the day records in
 * that range and counts equal values in a map by their equals and hashCode. It then sorts the
 * entries by count, highest first, with WorkoutTimeCountComparator and keeps the first one. It
 * runs as a Flowable source on an io thread and only completes, never emitting an item.
 */
package booty.butt.workout.female.fitness.service;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import booty.butt.workout.female.fitness.data.dao.DayRecords;
import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.model.DayRecord;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.model.WorkoutTime;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CommonTimeEmitter implements FlowableOnSubscribe<String> {

    final LocalService service;

    CommonTimeEmitter(LocalService service) {
        this.service = service;
    }

    @Override
    public final void subscribe(FlowableEmitter<String> subscriber) throws Exception {
        Date day = TimeUtil.getDayStart();
        Calendar calendar = Calendar.getInstance();
        // Midnight today minus 15 days, that is minus 1296000000 ms; the 1000L makes the last
        // multiplication long arithmetic.
        long time = TimeUtil.getDayStart().getTime() - 15 * 24 * 3600 * 1000L;
        calendar.setTimeInMillis(time);
        List<DayRecord> list = DayRecords.getDayRecordsBetween(calendar.getTime(), day);
        List<WorkoutTime> times = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            times.addAll(list.get(i).getHourList());
        }
        Map<WorkoutTime, Integer> statMap = new HashMap<>();
        for (WorkoutTime workoutTime : times) {
            Integer count = statMap.get(workoutTime);
            // A null from the map means the time has not been seen yet; for example, times at
            // hours 20, 20 and 9 give counts {20:2, 9:1}.
            statMap.put(workoutTime, count == null ? 1 : count + 1);
        }
        WorkoutTimeCountComparator comparator = new WorkoutTimeCountComparator(this);
        List<Map.Entry<WorkoutTime, Integer>> resultList = new ArrayList<>(statMap.entrySet());
        Collections.sort(resultList, comparator);
        // The sort is stable but HashMap order is unspecified, so which of two hours with equal
        // counts comes first is not fixed.
        if (resultList.size() > 0) {
            Logger.logInfo("LocalService", "calculateCommonTime:" + resultList.get(0).getKey().getHour());
            // save the most common workout hour.
            FitnessUser user = FitnessUsers.getFitnessUserByDeviceId(service.deviceId);
            user.setHour(resultList.get(0).getKey().getHour());
            FitnessUsers.saveFitnessUser(user);
        } else {
            Logger.logInfo("LocalService", "calculateCommonTime no list:");
        }
        subscriber.onComplete();
    }
}
