/*
 * Forwards clicks on a row's stage_bg view to a listener that is assigned later through the public
 * backgroundListener field.
 */
package booty.butt.workout.female.fitness.ui.main.holder;

import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

public final class StageBackgroundHolder extends BaseViewHolder {
    public BackgroundClickListener backgroundListener;

    public StageBackgroundHolder(View view) {
        super(view);
        view.findViewById(R.id.stage_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it can be set or replaced after
                // construction; while it is null, clicks are ignored.
                if (backgroundListener != null) {
                    backgroundListener.onStageClicked();
                }
            }
        });
    }

    public interface BackgroundClickListener {
        void onStageClicked();
    }
}
