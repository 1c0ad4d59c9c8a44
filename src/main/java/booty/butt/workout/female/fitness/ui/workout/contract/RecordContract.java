package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.ui.workout.model.TrainingSummary;
import booty.butt.workout.female.fitness.ui.workout.model.WorkoutDayInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Record page contract. Records are keyed by string, setEmpty switches the empty state, and
 * showLoading and hideLoading bracket a load.
 */
public interface RecordContract {

    interface RecordModel extends MvpContract.ViewContract {
        void setSummary(TrainingSummary summary);

        void setRecords(HashMap<String, CourseRecord> records);

        void setDayInfos(List<WorkoutDayInfo> infos);

        void setEmpty(boolean empty);

        void showLoading();

        void hideLoading();
    }

    interface RecordView extends MvpContract.LifecycleListener {
        /**
         * A view can bind and unbind a record model, and can also assign one directly through
         * setModel.
         */
        void bindModel(RecordModel model);

        void unbindModel(RecordModel model);

        void setModel(RecordModel model);
    }

    interface RecordPresenter extends MvpContract.PresenterContract<RecordModel> {
        void loadRecords();
    }
}
