/*
 * Watches scroll events and calls onLoadMore when the user scrolls down while the adapter's last
 * position is visible.
 */
package booty.butt.workout.female.fitness.base.recyclerview.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when a downward scroll brings the adapter's last item into view.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final RecyclerView.Adapter adapter;

    public EndlessScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This fires on every downward scroll while the last item stays visible, so onLoadMore may
        // run many times. With an empty adapter the threshold is -1 and any downward scroll fires
        // it.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
