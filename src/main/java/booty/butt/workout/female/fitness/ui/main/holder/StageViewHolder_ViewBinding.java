/*
 * Connects a StageViewHolder to its row layout. The constructor resolves five required display
 * views into the holder's fields. It then finds eight clickable views, keeps each in a field and
 * gives each a debouncing listener that calls target.onClick with the tapped view. Unbind drops
 * the target, nulls the display fields, then removes and forgets each click listener. A binding is
 * built with a holder and its row view and unbound a single time.
 */
package booty.butt.workout.female.fitness.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.main.widget.StageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StageViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value marks the binding as released.
     */
    private StageViewHolder target;

    /**
     * Kept only so that unbind can remove the click listeners; the holder itself holds no
     * reference to these views.
     */
    private View sundayView;
    private View mondayView;
    private View tuesdayView;
    private View wednesdayView;
    private View thursdayView;
    private View fridayView;
    private View saturdayView;
    private View finishView;

    @UiThread
    public StageViewHolder_ViewBinding(final StageViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing and puts the quoted field name in the
        // message. The top and bottom lines are plain Views, so no type check is needed.
        target.line = Utils.findRequiredView(source, R.id.v_top_line, "field 'line'");
        target.mStageName = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'mStageName'", TextView.class);
        target.mStageInfo = Utils.findRequiredViewAsType(source, R.id.sv_stage_info, "field 'mStageInfo'", StageView.class);
        target.mPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mPoint'", ImageView.class);
        target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
        // The description names the target method rather than a field, so a missing weekday view
        // is reported as a failed binding for onClick.
        sundayView = Utils.findRequiredView(source, R.id.tv_sunday, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks on any such listener until the main
        // thread re-enables them, so a quick double tap on a day is reported once.
        sundayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        mondayView = Utils.findRequiredView(source, R.id.tv_monday, "method 'onClick'");
        mondayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        tuesdayView = Utils.findRequiredView(source, R.id.tv_tuesday, "method 'onClick'");
        tuesdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        wednesdayView = Utils.findRequiredView(source, R.id.tv_wednesday, "method 'onClick'");
        wednesdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        thursdayView = Utils.findRequiredView(source, R.id.tv_thursday, "method 'onClick'");
        thursdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        fridayView = Utils.findRequiredView(source, R.id.tv_friday, "method 'onClick'");
        fridayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        saturdayView = Utils.findRequiredView(source, R.id.tv_saturday, "method 'onClick'");
        saturdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        // The finish view shares the same onClick, which tells it apart from the weekdays by its
        // view id.
        finishView = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated unbind fails at the check
        // above without touching the views.
        this.target = null;

        target.line = null;
        target.mStageName = null;
        target.mStageInfo = null;
        target.mPoint = null;
        target.mBottomLine = null;

        // Removing each listener stops the view from keeping the holder reachable, so a click
        // after unbind cannot reach a released holder.
        sundayView.setOnClickListener(null);
        sundayView = null;
        mondayView.setOnClickListener(null);
        mondayView = null;
        tuesdayView.setOnClickListener(null);
        tuesdayView = null;
        wednesdayView.setOnClickListener(null);
        wednesdayView = null;
        thursdayView.setOnClickListener(null);
        thursdayView = null;
        fridayView.setOnClickListener(null);
        fridayView = null;
        saturdayView.setOnClickListener(null);
        saturdayView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
