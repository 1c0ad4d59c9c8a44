/*
 * Sends a click on an item of the my-training list to the holder's listener, with the course
 * looked up by position in the holder's adapter.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.view.View;

import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.model.SportsCourse;

final class MyTrainingClickListener implements ItemClickAdapter.OnItemClickListener {
    private final WorkoutMyTrainingViewHolder holder;

    MyTrainingClickListener(WorkoutMyTrainingViewHolder workoutMyTrainingViewHolder) {
        this.holder = workoutMyTrainingViewHolder;
    }

    @Override
    public final void onItemClick(int viewType, int position, View view) {
        // position is the index into adapter.courses and must be in range, or get throws.
        SportsCourse sportsCourse = holder.adapter.courses.get(position);
        // The holder's listener may be unset, and then the click is dropped after the lookup.
        if (holder.listener != null) {
            holder.listener.onCourseClick(view, sportsCourse);
        }
    }
}
