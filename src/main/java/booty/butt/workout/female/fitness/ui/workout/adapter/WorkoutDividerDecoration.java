/*
 * Reserves space below summary rows and continuous-days rows and paints those spaces in a light
 * fill. It also draws a thin line along the top of each training record row. getItemOffsets and
 * onDraw switch on the same view types, so the painted rectangles line up with the reserved
 * offsets.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.util.DisplayUtils;

// View types match WorkoutRecordAdapter: 38 summary, 432 continuous days, 642 training record.
public final class WorkoutDividerDecoration extends RecyclerView.ItemDecoration {

  /**
   * Line thickness, converted from 0.5 dp to whole pixels.
   */
  private int dividerHeight = DisplayUtils.dpToPx(0.5f);
  /**
   * Height of the filled gap below the continuous-days row.
   */
  private int gapHeight = DisplayUtils.dpToPx(10f);
  private final Paint backgroundPaint;
  private final Paint linePaint;

  public WorkoutDividerDecoration() {
    backgroundPaint = new Paint();
    backgroundPaint.setColor(Color.parseColor("#F7F8FB"));
    backgroundPaint.setAntiAlias(true);

    linePaint = new Paint();
    linePaint.setColor(Color.parseColor("#F7F8FB"));
    linePaint.setAntiAlias(true);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Offsets are bottom-only, so every reserved space sits under its row.
    int viewType = parent.getChildViewHolder(view).getItemViewType();
    switch (viewType) {
      case 38:
        outRect.set(0, 0, 0, dividerHeight);
        break;

      case 432:
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The gap is added only when the list holds more than two rows, and onDraw applies the
        // same test.
        if (adapter.getItemCount() > 2) {
          outRect.set(0, 0, 0, gapHeight);
        }
        break;

      default:
        outRect.set(0, 0, 0, 0);
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
    int count = parent.getChildCount();
    int itemCount = parent.getAdapter().getItemCount();
    for (int i = 0; i < count; i++) {
      View child = parent.getChildAt(i);
      int viewType = parent.getChildViewHolder(child).getItemViewType();
      switch (viewType) {
        case 38:
          // draw top and bottom divider of summary
          c.drawRect(0, child.getBottom(), child.getWidth(),
              (float) child.getBottom() + dividerHeight, linePaint);
          // The upper line is drawn above the row's top edge, where this decoration reserves no
          // offset.
          c.drawRect(0, (float) child.getTop() - dividerHeight, child.getWidth(), child.getTop(),
              linePaint);
          break;
        case 432:
          // draw gap divider under continuous days
          if (itemCount > 2) {
            c.drawRect(0, child.getBottom(), child.getWidth(),
                (float) child.getBottom() + gapHeight, linePaint);
          }
          break;
        case 642:
          // draw divider along the top of every training record
          View divider = child.findViewById(R.id.fl_group);
          // A visible group header gets a full-width line; otherwise the line is indented to the
          // course name.
          int visible = divider.getVisibility();
          int[] top = new int[2];
          // Fills top with the course name's screen coordinates; only the x value is used, as the
          // line's left edge.
          child.findViewById(R.id.tv_course_name).getLocationOnScreen(top);

          if (visible == View.VISIBLE) {
            c.drawRect(0, child.getTop(), child.getWidth(),
                child.getTop() + dividerHeight, linePaint);
          } else {
            c.drawRect(top[0], child.getTop(), child.getWidth(),
                child.getTop() + dividerHeight, linePaint);
          }
          break;
      }
    }
  }
}
