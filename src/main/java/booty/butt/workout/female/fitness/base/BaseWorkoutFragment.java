/*
 * Fragment base for workout screens. On every view creation it captures the host activity as a
 * PageNavigator and copies the current course actions from CourseActionHolder into its own list.
 * onCreateView runs before onViewCreated, so workoutActivity is already set when initViews runs.
 */
package booty.butt.workout.female.fitness.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.ui.workout.contract.BaseContract;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.ui.workout.navigation.PageNavigator;

import java.util.ArrayList;

abstract public class BaseWorkoutFragment<P extends BaseContract.BasePresenter, V extends BaseContract.BaseModel>
        extends BaseMvpFragment<P, V> {

    protected PageNavigator workoutActivity;
    protected ArrayList<SportsAction> sportsActions = new ArrayList<>();

    @Override
    protected void initViews() {

        super.initViews();

        // Replaces rather than appends, since initViews runs on every view creation.
        sportsActions.clear();
        sportsActions.addAll(CourseActionHolder.getInstance().actions);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Left unchanged when the host activity does not implement PageNavigator.
        if (getActivity() instanceof PageNavigator) {
            workoutActivity = (PageNavigator) getActivity();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
