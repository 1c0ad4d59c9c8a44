/*
 * Turns a list of SportsItem into a JSON string for a database column and back, using Gson with a
 * TypeToken so the element type survives erasure. The Object overloads cast and forward to the
 * typed methods.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SportsItemConverter {

    /**
     * Throws ClassCastException if the stored value is not a String.
     */
    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public List<SportsItem> convertToEntityProperty(String sportItemStr) {
        // A null column yields an empty mutable list rather than null.
        if (sportItemStr == null) {
            return new ArrayList<>();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(sportItemStr, new TypeToken<List<SportsItem>>() {
            }.getType());
        }
    }

    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List) entityProperty);
    }

    public String convertToDatabaseValue(List<SportsItem> sportItemList) {
        // A null list is written as the empty string.
        if (sportItemList == null) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(sportItemList);
        }
    }
}
