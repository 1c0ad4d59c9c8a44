/*
 * Holds the background image and the left and right text views of one list row, which
 * MainAppViewHolder_ViewBinding fills from ids bg_img, left_tv and right_tv.
 */
package booty.butt.workout.female.fitness.ui.main.holder;

import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class MainAppViewHolder extends BaseViewHolder {
    @BindView(R.id.bg_img)
    ImageView mBgImg;
    @BindView(R.id.left_tv)
    TextView mLeftTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    protected MainAppViewHolder() {
        super(null);
    }
}
