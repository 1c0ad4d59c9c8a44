/*
 * Declares the roles for the course list page. The view side loads completed courses, all courses
 * and a TrainingSummary. The model shows these along with recommended courses and an upgrade tip
 * for a level. The presenter awards the weekly goal, refreshes the summary and returns a course by
 * index.
 */
package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;

import java.util.List;

public interface CourseContract {

    interface CourseModel extends MvpContract.ViewContract {
        void showCourses(List<SportsCourse> rows);

        void showRecommendedCourses(List<SportsCourse> rows);

        void showUpgradeTips(int level);

        void showSummary(TrainingSummary summary);
    }

    interface CourseView extends MvpContract.LifecycleListener {
        List<SportsCourse> loadCompletedCourses();

        List<SportsCourse> loadAllCourses();

        TrainingSummary loadSummary();
    }

    interface CoursePresenter extends MvpContract.PresenterContract {
        void awardWeekGoal();

        void refreshSummary();

        SportsCourse getCourse(int index);
    }
}
