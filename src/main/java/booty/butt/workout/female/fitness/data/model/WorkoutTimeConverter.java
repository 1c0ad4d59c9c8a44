/*
 * Converts a list of WorkoutTime to a JSON string for storage and back with Gson, using a
 * TypeToken to keep the element type. The Object overloads cast and delegate to the typed methods.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WorkoutTimeConverter {

    /**
     * A non-String value fails with ClassCastException before reaching the typed method.
     */
    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public List<WorkoutTime> convertToEntityProperty(String workoutTimeStr) {
        // A null or empty column gives an empty mutable list.
        if (workoutTimeStr == null || workoutTimeStr.isEmpty()) {
            return new ArrayList<>();
        } else {
            Gson gson = new Gson();
            // Each element is rebuilt from its hour field; for example, [{"hour":7}] gives one
            // WorkoutTime with hour 7.
            return gson.fromJson(workoutTimeStr, new TypeToken<List<WorkoutTime>>() {
            }.getType());
        }
    }

    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List) entityProperty);
    }

    public String convertToDatabaseValue(List<WorkoutTime> workoutTimeList) {
        // A null list becomes the empty string, which the reader above turns back into an empty
        // list.
        if (workoutTimeList == null) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(workoutTimeList);
        }
    }
}
