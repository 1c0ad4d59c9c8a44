package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.workout.model.TrainingSummary;

import java.util.List;

/**
 * Course page contract. It covers two course lists, a selected course index and a training
 * summary.
 */
public interface CourseContract {

    interface CourseModel extends MvpContract.ViewContract {
        void showMyCourses(List<SportsCourse> rows);

        void showTrainCourses(List<SportsCourse> rows);

        void setCourseIndex(int index);

        void setSummary(TrainingSummary summary);
    }

    interface CourseView extends MvpContract.LifecycleListener {
        List<SportsCourse> getMyCourses();

        List<SportsCourse> getTrainCourses();

        TrainingSummary getTrainingSummary();
    }

    interface CoursePresenter extends MvpContract.PresenterContract<CourseModel> {
        void startCourse();

        void finishCourse();

        /**
         * Looks up a course by index. The contract itself sets no bounds rule for that index.
         */
        SportsCourse getCourse(int index);
    }
}
