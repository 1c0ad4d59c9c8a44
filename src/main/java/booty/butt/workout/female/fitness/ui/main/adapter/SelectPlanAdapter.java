/*
 * Shows a list of GuideModel entries in a RecyclerView. Each row is a SelectHolder inflated from
 * item_select_plan and shows the model's background image, its title and a state marker. Click
 * handling comes from the ItemClickAdapter base, whose bind runs before the row is filled.
 */
package booty.butt.workout.female.fitness.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.model.GuideModel;
import booty.butt.workout.female.fitness.ui.main.holder.SelectHolder;

import java.util.ArrayList;
import java.util.List;

public final class SelectPlanAdapter extends ItemClickAdapter {
    /**
     * Source of the rows; its size is the item count, so callers who change it must notify the
     * adapter afterwards.
     */
    public List<GuideModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SelectHolder selectHolder = (SelectHolder) holder;
        GuideModel model = items.get(position);
        selectHolder.mBgImg.setImageResource(model.bgId);
        selectHolder.mTitleTv.setText(model.title);

        // Checked models show the finished icon and all others an empty gray circle. Both branches
        // set the background, so a recycled row never keeps the marker of its previous model.
        if (model.isCheck) {
            selectHolder.mStateTv.setBackgroundResource(R.drawable.ic_workout_finish);
        } else {
            selectHolder.mStateTv.setBackgroundResource(R.drawable.shape_circle_gray_line);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SelectHolder(layoutInflater.inflate(R.layout.item_select_plan, parent, false));
    }
}
