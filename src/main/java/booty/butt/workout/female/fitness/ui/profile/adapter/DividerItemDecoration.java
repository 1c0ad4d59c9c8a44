/*
 * Reserves a gap of a fixed pixel size after each list item and paints it in one solid color, so a
 * RecyclerView shows separators between rows or columns. The color is read from a resource once
 * and the size is converted from dp once, both in the constructor. getItemOffsets makes room for
 * each gap and onDraw fills that same area. Both methods apply the same test to decide which items
 * get a gap, so the reserved space and the painted area stay in step.
 */
package booty.butt.workout.female.fitness.ui.profile.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.util.DisplayUtils;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
  private final Drawable divider;
  /**
   * When false, the item at the last adapter position gets no gap and no divider. Nothing in this
   * class sets it to true.
   */
  private boolean includeLast;
  /**
   * 0 selects vertical dividers to the right of each item. Any other value selects horizontal
   * dividers below each item.
   */
  private int orientation;
  /**
   * Divider thickness in pixels, used both as the reserved offset and as the painted width or
   * height.
   */
  private int dividerSize;

  // Orientation 0 draws vertical dividers between columns, anything else horizontal ones between rows.
  public DividerItemDecoration(float sizeDp, int colorRes, int orientation) {
    this.divider = new ColorDrawable(FitnessApplication.getInstance().getResources().getColor(colorRes));
    this.dividerSize = DisplayUtils.dpToPx(sizeDp);
    this.orientation = orientation;
    this.includeLast = false;
  }

  /**
   * The Rect returned here becomes the item's extra spacing. Only its right side (orientation 0)
   * or its bottom side (otherwise) is set, so the divider always sits after the item. For example,
   * with 5 items the last index is 4: positions 0 to 3 get dividerSize and position 4 gets 0.
   */
  @Override
  public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    if (this.divider == null) {
      rect.set(0, 0, 0, 0);
    } else if (this.orientation == 0) {
      int itemCount = state.getItemCount() - 1;
      int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
      if (this.includeLast || childAdapterPosition < itemCount) {
        rect.set(0, 0, this.dividerSize, 0);
      } else {
        rect.set(0, 0, 0, 0);
      }
    } else {
      int itemCount2 = state.getItemCount() - 1;
      int childAdapterPosition2 = recyclerView.getChildAdapterPosition(view);
      if (this.includeLast || childAdapterPosition2 < itemCount2) {
        rect.set(0, 0, 0, this.dividerSize);
      } else {
        rect.set(0, 0, 0, 0);
      }
    }
  }

  /**
   * Runs before the children are drawn, so each divider is painted into the gap that
   * getItemOffsets left beside its item.
   */
  @Override
  public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
    int bottom;
    int right;
    super.onDraw(canvas, recyclerView, state);
    int edge;
    int childCount;
    int index;
    if (this.orientation == 0) {
      edge = recyclerView.getPaddingTop();
      bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
      childCount = recyclerView.getChildCount();
      // Skips the last adapter item unless includeLast is set, matching getItemOffsets.
      for (index = 0; index < childCount; index++) {
        View childAt = recyclerView.getChildAt(index);
        if (!this.includeLast && recyclerView.getChildAdapterPosition(childAt) >= state.getItemCount() - 1) continue;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
        // The divider starts at the child's right edge plus its right margin and is dividerSize
        // wide. For example, a right edge of 300, a margin of 8 and a size of 2 px paint x from
        // 308 to 310, across the padded height of the list.
        right = (childAt.getRight() + layoutParams.rightMargin) + this.dividerSize;
        this.divider.setBounds((childAt.getRight() + layoutParams.rightMargin) + 0, edge, right, bottom);
        this.divider.draw(canvas);
      }
      return;
    }
    // In this branch the variable right holds the left padding (the divider's left x) and edge
    // holds the right limit, so each divider spans the padded width of the list.
    right = recyclerView.getPaddingLeft();
    edge = recyclerView.getWidth() - recyclerView.getPaddingRight();
    childCount = recyclerView.getChildCount();
    for (index = 0; index < childCount; index++) {
      View childAt2 = recyclerView.getChildAt(index);
      if (!this.includeLast && recyclerView.getChildAdapterPosition(childAt2) >= state.getItemCount() - 1) continue;
      RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) childAt2.getLayoutParams();
      bottom = (childAt2.getBottom() + layoutParams2.bottomMargin) + this.dividerSize;
      this.divider.setBounds(right, (childAt2.getBottom() + layoutParams2.bottomMargin) + 0, edge, bottom);
      this.divider.draw(canvas);
    }
  }
}
