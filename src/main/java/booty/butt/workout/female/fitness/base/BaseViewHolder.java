/*
 * Recycler view holder base that binds the subclass's annotated fields to the item view when it is
 * constructed.
 */
package booty.butt.workout.female.fitness.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

abstract public class BaseViewHolder<DATA> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
