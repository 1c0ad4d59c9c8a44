/*
 * Holds one process-wide course and its action list, created on the first getInstance call. Only
 * the list's contents change; the list object itself stays.
 */
package booty.butt.workout.female.fitness.ui.workout.session;

import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.model.SportsCourse;

import java.util.ArrayList;
import java.util.List;

public class CourseActionHolder {
    private static CourseActionHolder instance;
    public SportsCourse course;
    public ArrayList<SportsAction> actions = new ArrayList<>();

    public static CourseActionHolder getInstance() {
        if (instance == null) {
            synchronized (CourseActionHolder.class) {
                if (instance == null) {
                    instance = new CourseActionHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Copies into the existing list, so holders of the actions reference see the new contents. A
     * null argument keeps the old actions.
     */
    public final void replaceActions(List<SportsAction> actions) {
        if (actions != null) {
            this.actions.clear();
            this.actions.addAll(actions);
        }
    }

    public final void clearActions() {
        if (this.actions != null) {
            this.actions.clear();
        }
    }
}
