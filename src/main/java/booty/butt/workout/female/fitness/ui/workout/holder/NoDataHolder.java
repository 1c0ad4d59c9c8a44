/*
 * Holds the three views of an empty-list row: a container layout, an image and a text.
 * NoDataHolder_ViewBinding sets them from the layout and nulls them in unbind.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class NoDataHolder extends BaseViewHolder {
    @BindView(R.id.common_no_data_layout)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.common_no_data_img)
    public ImageView mImageView;
    @BindView(R.id.common_no_data_txt)
    public TextView mTextView;

    public NoDataHolder(View itemView) {
        super(itemView);
    }
}
