/*
 * Shows each GuideModel in guides as one item whose image background is the model's bgId drawable
 * resource. onCreateViewHolder inflates item_guide_one_view into an ItemViewHolder, and the view
 * binding fills its mGuideImg field. onBindViewHolder then runs the base ItemClickAdapter binding
 * before setting the background for that position. The item count is the size of guides, which
 * starts as an empty list.
 */
package booty.butt.workout.female.fitness.ui.splash.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.model.GuideModel;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public final class GuideOneAdapter extends ItemClickAdapter {
    private List<GuideModel> guides = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return guides.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        super.onBindViewHolder(itemHolder, position);

        // The position comes from RecyclerView and lies within 0 to guides.size() - 1, because
        // getItemCount reports that size.
        final GuideModel guide = guides.get(position);
        itemHolder.mGuideImg.setBackgroundResource(guide.bgId);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can add the view itself. The parent is still
        // passed so that the layout params from the item XML are applied.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guide_one_view, parent, false));
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.item_guide_bg_img)
        ImageView mGuideImg;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
