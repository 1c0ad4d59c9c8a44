/*
 * RecyclerView adapter in which each row shows three app slots: left, center and right. Rows are
 * created from the item_health_applist layout. Each slot is filled from the matching fields of one
 * HealthAppListModel, and the row count is simply the size of the items list.
 */
package booty.butt.workout.female.fitness.ui.health.applist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.model.HealthAppListModel;
import booty.butt.workout.female.fitness.ui.health.holder.HealthAppViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class HealthAppAdapter extends ItemClickAdapter {

  /**
   * Read directly for both the count and the binding, so any change to it only shows after the
   * usual RecyclerView notify call.
   */
  public List<HealthAppListModel> items = new ArrayList<>();

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The base adapter's binding runs before the slot data is applied.
    super.onBindViewHolder(holder, position);

    // This cast holds because onCreateViewHolder only ever creates HealthAppViewHolder.
    HealthAppViewHolder viewHolder = (HealthAppViewHolder) holder;
    HealthAppListModel model = items.get(position);

    // The same bind routine is applied three times, each with one slot's app id, background ids,
    // click URL and that slot's own views.
    viewHolder.bind(model.leftAppId, model.leftBgId, model.leftTextBgId, model.leftClickUrl,
        viewHolder.mLeftLayout, viewHolder.mLeftBgImg, viewHolder.mLeftTextBgView, viewHolder.mLeftRightTv);
    viewHolder.bind(model.centerAppId, model.centerBgId, model.centerTextBgId, model.centerClickUrl, viewHolder.mCenterLayout, viewHolder.mCenterBgImg,
        viewHolder.mCenterTextBgView, viewHolder.mCenterRightTv);
    viewHolder.bind(model.rightAppId, model.rightBgId, model.rightTextBgId, model.rightClickUrl, viewHolder.mRightLayout, viewHolder.mRightBgImg,
        viewHolder.mRightTextBgView, viewHolder.mRightRightTv);
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Passing false leaves attaching to the RecyclerView, which adds the row itself.
    return new HealthAppViewHolder(inflater.inflate(R.layout.item_health_applist, parent, false));
  }
}
