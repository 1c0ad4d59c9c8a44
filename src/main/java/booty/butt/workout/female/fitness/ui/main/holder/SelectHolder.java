/*
 * Row holder for a selectable item with a background image, a title and a state label, whose
 * fields SelectHolder_ViewBinding fills from the row view.
 */
package booty.butt.workout.female.fitness.ui.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class SelectHolder extends BaseViewHolder {
    @BindView(R.id.select_bg_img)
    public ImageView mBgImg;

    @BindView(R.id.select_title_tv)
    public TextView mTitleTv;

    @BindView(R.id.select_state_tv)
    public TextView mStateTv;

    public SelectHolder(View view) {
        super(view);
    }
}
