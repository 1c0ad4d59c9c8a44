/*
 * Lists the actions of a workout on the details page, one row per SportsAction. Each row shows a
 * picture read from assets, a name set through WorkoutViewUtils, and either a repeat count or a
 * timed amount. It plugs into BaseRecyclerAdapter, which provides context, tag and layoutId and
 * passes each row its data object. The holder binds its own views with ButterKnife when it is
 * created.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.recyclerview.BaseRecyclerAdapter;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.update.IconPaths;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutViewUtils;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * action list for workout-details page
 */
public final class WorkoutActionAdapter extends BaseRecyclerAdapter {

    public WorkoutActionAdapter(Context selectContext) {
        super(selectContext);
        // layoutId is set after super returns, and onCreateViewHolder reads it each time it
        // inflates a row.
        layoutId = R.layout.item_workout_action;
    }

    @Override protected BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new WorkoutActionHolder(view);
    }

    @Override protected void onBindViewHolder(BaseViewHolder holder, Object data) {
        WorkoutActionHolder workoutActionHolder = (WorkoutActionHolder) holder;
        // The data must be a SportsAction; any other object makes this cast throw.
        SportsAction sportsAction = (SportsAction) data;

        // Each bind logs the whole action at warn level.
        Logger.logWarn(tag, sportsAction.toString());

        // The image is decoded before this call returns, on every bind of the row.
        Bitmap bitmap = CommonUtils.loadAssetBitmap(IconPaths.iconPath(sportsAction.getImagePath()));
        workoutActionHolder.actionCourseFiv.setImageBitmap(bitmap);
        WorkoutViewUtils.setActionName(workoutActionHolder.actionTitleTv, sportsAction.getActionId());
        // A blank unit marks a count-based action, shown as X12 for a time of 12. The icon is
        // cleared explicitly because a recycled row may still carry the clock from a timed action.
        if (!CommonUtils.isNotBlank(sportsAction.getUnit())) {
            workoutActionHolder.actionTimeTv.setCompoundDrawables(null, null, null, null);
            workoutActionHolder.actionTimeTv.setText("X" + sportsAction.getTime());
        } else {
            // setCompoundDrawables draws nothing without bounds, so the clock is given its minimum
            // width and height first.
            Drawable drawable = FitnessApplication.getInstance().getResources().getDrawable(R.drawable.ic_course_time);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            workoutActionHolder.actionTimeTv.setCompoundDrawables(drawable, null, null, null);
            // The action_unit_second format receives the time and the unit as its two arguments.
            workoutActionHolder.actionTimeTv.setText(
                    DisplayUtils.getFormattedString(R.string.action_unit_second, String.valueOf(sportsAction.getTime()),
                            sportsAction.getUnit()));
        }
    }

    /**
     * holder for {@link WorkoutActionAdapter}
     */
    public class WorkoutActionHolder extends BaseViewHolder {

        @BindView(R.id.fiv_action) ImageView actionCourseFiv;
        @BindView(R.id.tv_action_title) TextView actionTitleTv;
        @BindView(R.id.tv_action_time) TextView actionTimeTv;

        public WorkoutActionHolder(View convertView) {
            super(convertView);
            // Binding in the constructor fills all three fields before onBindViewHolder first uses
            // them.
            ButterKnife.bind(this, convertView);
        }
    }

}
