/*
 * Adapts one internal list of items to RecyclerView. The framework's create and bind calls are
 * forwarded to two abstract methods, which get no view type and receive the item itself rather
 * than a position. setData replaces the whole list and redraws every row.
 */
package booty.butt.workout.female.fitness.base.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import booty.butt.workout.female.fitness.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one list of items: subclasses create a holder from layoutId and bind one item.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    protected int layoutId;
    protected String tag = getClass().getSimpleName();
    /**
     * setData copies the items into this list, so later changes to the caller's list do not show
     * until setData is called again.
     */
    private final List<Object> data = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    protected abstract BaseViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(BaseViewHolder holder, Object item);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row gets the same kind of holder.
        return onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindViewHolder(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
