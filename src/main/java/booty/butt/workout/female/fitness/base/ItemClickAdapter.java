/*
 * Adapter base that sends item clicks to one listener. Binding stores the position in the item
 * view's tag and sets this adapter as the click handler. A click then passes the view type, that
 * position and the view on. Subclasses that override onBindViewHolder must call super, or their
 * items stop reporting clicks.
 */
package booty.butt.workout.female.fitness.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract public class ItemClickAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements View.OnClickListener {

    public OnItemClickListener listener;

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        if (listener != null)
            listener.onItemClick(getItemViewType(position), position, view);
    }

    public interface OnItemClickListener {
        void onItemClick(int viewType, int position, View view);
    }
}
