/*
 * Holds the bottom loading layout of a list. Its single field is set by LoadMoreHolder_ViewBinding
 * and cleared again when that binding is unbound.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.view.View;
import android.widget.RelativeLayout;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

public class LoadMoreHolder extends BaseViewHolder {

    @BindView(R.id.common_loading_bottom_layout)
    public RelativeLayout mRelativeLayout;

    public LoadMoreHolder(View itemView) {
        super(itemView);
    }
}
