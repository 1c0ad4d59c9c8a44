/*
 * Keeps the mutable state of one workout session in a lazily created singleton, read and written
 * directly through public fields. getFragmentClass maps a step number to the fragment that shows
 * it and records that number in step. reset returns every field to its starting value, so it is
 * needed before a new session.
 */
package booty.butt.workout.female.fitness.ui.workout.session;

import booty.butt.workout.female.fitness.base.BaseMvpFragment;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.workout.fragment.ActionDetailsFragment;
import booty.butt.workout.female.fitness.ui.workout.fragment.WorkoutCompleteFragment;
import booty.butt.workout.female.fitness.ui.workout.fragment.WorkoutPauseFragment;
import booty.butt.workout.female.fitness.ui.workout.fragment.WorkoutReadyFragment;
import booty.butt.workout.female.fitness.ui.workout.fragment.WorkoutRestFragment;

import java.util.ArrayList;

public class WorkoutState {
    private static WorkoutState instance;
    public int elapsedSeconds = 0;
    /**
     * This is the 1-based position in the action list, and reset sets it back to 1, not 0.
     */
    public int actionIndex = 1;
    public int courseCalories = 0;
    public int step;
    public int courseTime = 0;
    public SportsAction pendingAction;
    public CourseRecord currentRecord;
    public SportsCourse currentCourse;
    public int actionTotal = 0;
    public int restSeconds = 0;
    public int timeSpent = 0;
    public int burnedCalories = 0;
    public int finishedActions = 0;
    public int continuousDays = 0;
    public boolean weekGoalReached = false;
    /**
     * reset clears this list in place instead of replacing it, so views given this same list by
     * WorkoutViewUtils.updateProgressLine see it empty too.
     */
    public ArrayList<Float> progressValues = new ArrayList<>();
    public SportsAction currentAction;

    public static WorkoutState getInstance() {
        if (instance == null) {
            synchronized (WorkoutState.class) {
                if (instance == null) {
                    instance = new WorkoutState();
                }
            }
        }
        return instance;
    }

    /**
     * Steps 1 to 3 all map to WorkoutReadyFragment, 4 to rest, 5 to pause, 6 to complete and 7 to
     * ActionDetailsFragment, and any other value returns null. step is overwritten even for
     * unmapped values: getFragmentClass(9) leaves step at 9 and returns null.
     */
    public final Class<? extends BaseMvpFragment> getFragmentClass(int stepStatus) {
        Class<? extends BaseMvpFragment> temp = null;
        step = stepStatus;
        switch (stepStatus) {
            case 1:
                temp = WorkoutReadyFragment.class;
                break;
            case 2:
                temp = WorkoutReadyFragment.class;
                break;
            case 3:
                temp = WorkoutReadyFragment.class;
                break;
            case 4:
                temp = WorkoutRestFragment.class;
                break;
            case 5:
                temp = WorkoutPauseFragment.class;
                break;
            case 6:
                temp = WorkoutCompleteFragment.class;
                break;
            case 7:
                temp = ActionDetailsFragment.class;
                break;
            default:
                break;
        }
        return temp;
    }


    // 重置所有训练状态
    public final void reset() {
        courseCalories = 0;
        courseTime = 0;
        step = 0;
        actionIndex = 1;
        actionTotal = 0;
        finishedActions = 0;
        continuousDays = 0;
        restSeconds = 0;
        timeSpent = 0;
        burnedCalories = 0;
        elapsedSeconds = 0;
        weekGoalReached = false;
        pendingAction = null;
        currentAction = null;
        currentRecord = null;
        currentCourse = null;
        progressValues.clear();
    }
}
