/*
 * Holds a row that contains its own horizontal RecyclerView of trainings. The constructor wires a
 * new MyTrainingAdapter into that list and gives the adapter a MyTrainingClickListener built
 * around this holder.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.ui.workout.adapter.MyTrainingAdapter;
import booty.butt.workout.female.fitness.ui.workout.adapter.WorkoutTrainingAdapter;

import butterknife.BindView;

public class WorkoutMyTrainingViewHolder extends BaseViewHolder {

    /**
     * The field is package-private; the binding class shares this package and can still assign it.
     */
    @BindView(R.id.rv_my_training)
    RecyclerView mRvTraining;

    /**
     * This field is never assigned in this class, so it stays null until something else sets it.
     */
    public WorkoutTrainingAdapter.OnCourseClickListener listener;
    public final MyTrainingAdapter adapter;

    public WorkoutMyTrainingViewHolder(View itemView) {
        super(itemView);
        // mRvTraining is read right after super(itemView), so it must already be bound when the
        // base constructor returns. Otherwise this line throws a NullPointerException.
        mRvTraining.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MyTrainingAdapter();
        mRvTraining.setAdapter(adapter);
        adapter.listener = new MyTrainingClickListener(this);
    }
}
