/*
 * Gives the sports action DAO from the application's separate course DAO session. It also looks up
 * an action's name and description in string array resources by action id.
 */
package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.local.gen.SportsActionDao;

public final class SportsActions {
    public static SportsActionDao getSportsActionDao() {
        return FitnessApplication.getInstance().getCourseDaoSession().sportsActionDao;
    }

    public static String getActionName(int actionId) {
        try {
            // The array is indexed directly, so an id outside its range, or any other failure,
            // gives an empty string; the description lookup below works the same way.
            return FitnessApplication.getInstance().getResources().getStringArray(R.array.butt_action_name)[actionId];
        } catch (Exception e) {
            return "";
        }
    }

    public static String getActionDescription(int actionId) {
        try {
            return FitnessApplication.getInstance().getResources().getStringArray(R.array.butt_action_description)[actionId];
        } catch (Exception e) {
            return "";
        }
    }
}
