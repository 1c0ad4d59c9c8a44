package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.ui.workout.summary.WorkoutDayInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Record page contract. Records are keyed by string, onLoadFinished marks the last page, and
 * showLoading(true) and showLoading(false) bracket a load.
 */
public interface RecordContract {

    interface RecordModel extends MvpContract.ViewContract {
        void showProgress(TrainingSummary summary);

        void showCalendarRecords(HashMap<String, CourseRecord> records);

        void appendRecords(List<WorkoutDayInfo> infos);

        void onNoMoreData();

        void showLoading(boolean loading);

        void onLoadFinished();
    }

    interface RecordView extends MvpContract.LifecycleListener {
        /**
         * Loads the summary, the calendar's records and the next page of history into the model.
         */
        void loadProgress(RecordModel model);

        void loadHistory(RecordModel model);

        void loadMore(RecordModel model);
    }

    interface RecordPresenter extends MvpContract.PresenterContract {
        void loadRecords();
    }
}
