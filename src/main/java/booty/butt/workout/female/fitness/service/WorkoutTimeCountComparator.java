/*
 * Orders map entries by their Integer value, highest first, by subtracting o1's count from o2's;
 * for example, compare(5, 2) gives 2 - 5 = -3, so 5 sorts first.
 */
package booty.butt.workout.female.fitness.service;

import java.util.Comparator;
import java.util.Map;

final class WorkoutTimeCountComparator implements Comparator {

    final CommonTimeEmitter emitter;

    WorkoutTimeCountComparator(CommonTimeEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ((Integer) ((Map.Entry) o2).getValue()).intValue() - ((Integer) ((Map.Entry) o1).getValue()).intValue();
    }
}
