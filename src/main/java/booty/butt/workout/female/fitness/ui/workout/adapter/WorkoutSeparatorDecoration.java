/*
 * Decorates a RecyclerView by view type. getItemOffsets reserves a gap below some items and a
 * title-height gap above others, and onDraw paints into those gaps: bold title text in the top gap
 * and filled bars in the bottom gap. The two methods test the same view types and the same
 * neighbour rule, so text and bars land only where space was reserved. Dimensions are read from
 * resources once, as whole pixels. View types with no case get no offset and nothing drawn.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.DeviceUtil;

public final class WorkoutSeparatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Fills the bars drawn in the bottom gaps below items.
     */
    private final Paint dividerPaint;
    /**
     * Bold, anti-aliased text at 20dp in the text_primary color, used for both section titles.
     */
    private final Paint titlePaint;

    /**
     * Resource dimensions are cast to int, so fractional pixels are dropped.
     */
    private int separatorLine1dp = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_1dp);
    private int separatorLine10dp = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_10dp);
    private int separatorTitleHeight = (int) CommonUtils.getDimension(R.dimen.workout_separated_title_height);

    private int separatorLine16dp = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_16dp);


    public WorkoutSeparatorDecoration() {
        separatorLine16dp = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_16dp);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#F7F8FB"));
        backgroundPaint.setAntiAlias(true);

        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#F7F8FB"));
        dividerPaint.setAntiAlias(true);

        titlePaint = new Paint();
        titlePaint.setColor(FitnessApplication.getInstance().getResources().getColor(R.color.text_primary));
        titlePaint.setAntiAlias(true);
        titlePaint.setFakeBoldText(true);
        titlePaint.setTextSize(DeviceUtil.dpToPx(20));
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            // course items; the first one of a run leaves room for the "all courses" title
            case 601:
                // Position 0 gets no offset at all, so no title is reserved above a first item of
                // this type.
                int currentPosition = parent.getChildAdapterPosition(view);
                if (currentPosition != 0) {
                    outRect.set(0, 0, 0, separatorLine10dp);
                    // Only the first item of a run of this type gets the title gap on top. For
                    // example, types 33, 601, 601 give the title gap to the first 601 only.
                    if (parent.getAdapter().getItemViewType(currentPosition - 1) == 601)
                        outRect.set(0, 0, 0, separatorLine10dp);
                    else
                        outRect.set(0, separatorTitleHeight, 0, separatorLine10dp);
                }
                break;
            case 258:
                // Leaves a 16dp gap below the item.
                outRect.set(0, 0, 0, separatorLine16dp);
                break;
            case 247:
                // Leaves a 1dp gap below the item, drawn as a thin line in onDraw.
                outRect.set(0, 0, 0, separatorLine1dp);
                break;
            // item below the "my training" title
            case 33:
                outRect.set(0, separatorTitleHeight, 0, separatorLine16dp);
                break;

        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case 601:
                    int currentPosition = parent.getChildAdapterPosition(view);
                    // Matches the getItemOffsets rule, so text is drawn only above an item that
                    // got the title-height gap.
                    if (currentPosition != 0)
                        if (parent.getAdapter().getItemViewType(currentPosition - 1) != 601)
                            c.drawText(FitnessApplication.getInstance().getString(R.string.all_courses), separatorLine16dp, view.getTop()
                                    - (separatorTitleHeight - separatorLine16dp) / 2f, titlePaint);
                    break;
                case 258:
                    // The bar is 10dp tall inside the 16dp gap reserved below this type, and it is
                    // 2×16dp wider than the child.
                    c.drawRect(0, view.getBottom(), view.getWidth() + separatorLine16dp * 2, view.getBottom() + separatorLine10dp, dividerPaint);
                    break;
                case 247:
                    // Fills the 1dp gap reserved below this type.
                    c.drawRect(0, view.getBottom(), view.getWidth() + separatorLine16dp * 2, view.getBottom() + separatorLine1dp, dividerPaint);
                    break;
                case 33:
                    // The title goes in the top gap reserved for this type; its baseline follows
                    // the same formula as the all-courses title.
                    c.drawText(FitnessApplication.getInstance().getString(R.string.my_training), separatorLine16dp, view.getTop()
                            - (separatorTitleHeight - separatorLine16dp) / 2f, titlePaint);
                    // The bar is 10dp tall inside the 16dp bottom gap.
                    c.drawRect(0, view.getBottom(), view.getWidth() + separatorLine16dp * 2, view.getBottom() + separatorLine10dp, dividerPaint);
                    break;
            }
        }
    }
}
