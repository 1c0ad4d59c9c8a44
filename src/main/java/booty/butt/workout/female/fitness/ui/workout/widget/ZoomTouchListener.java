/*
 * Handles pull-to-zoom on a ZoomRecyclerView. DOWN records the content size and pivot once and
 * caches the layout manager. MOVE, while the first item sits exactly at the top, scales
 * contentView and grows paddingView's top padding. UP or CANCEL clears pulling and animates both
 * back. onTouch returns true only for moves that applied a zoom, which keeps the list from
 * scrolling then. All other events return false so the RecyclerView handles them normally.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import booty.butt.workout.female.fitness.util.Logger;

final class ZoomTouchListener implements View.OnTouchListener {
    ZoomTouchListener(ZoomRecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    private final ZoomRecyclerView recyclerView;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ValueAnimator animator;
        int offset;
        float scaleX;
        int distance;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Runs on the first DOWN only. The size is read once, so later size changes are
                // not picked up. A top-center pivot makes the zoom grow downward and evenly to
                // both sides.
                if (!this.recyclerView.initialized) {
                    this.recyclerView.contentHeight = this.recyclerView.contentView.getHeight();
                    this.recyclerView.contentWidth = this.recyclerView.contentView.getWidth();
                    this.recyclerView.contentView.setPivotY(0.0f);
                    this.recyclerView.contentView.setPivotX(this.recyclerView.contentWidth / 2);
                    this.recyclerView.initialized = true;
                    Logger.log("view.getWidth();----" , ""+this.recyclerView.contentWidth);
                }

                // The cast requires a LinearLayoutManager. A null manager passes the cast, and
                // MOVE then skips zooming.
                this.recyclerView.layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing pulling makes the next gesture recheck the top-of-list condition before
                // it zooms.
                this.recyclerView.pulling = false;
                // The current scale and padding are captured, so the reset starts from wherever
                // the drag left them.
                scaleX = this.recyclerView.contentView.getScaleX();
                offset = this.recyclerView.paddingView.getPaddingTop();
                // On release or cancel, the view animates back from its current scale and padding to 1
                // and 0 over 200 ms, whether or not a pull happened.
                animator = ObjectAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(200L);
                animator.addUpdateListener(new ZoomResetAnimatorListener(this.recyclerView, scaleX, offset));
                animator.start();
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.recyclerView.layoutManager != null) {
                    // Until pulling starts, every move rechecks the top and resets startY to the
                    // current Y. On the first qualifying move, distance is 0, so pulling turns on
                    // with a scale of 1 and a padding of 0.
                    if (!this.recyclerView.pulling) {
                        int firstPosition = this.recyclerView.layoutManager.findFirstVisibleItemPosition();
                        View viewByPosition = this.recyclerView.layoutManager.findViewByPosition(firstPosition);
                        // Only start pulling when the list is scrolled to its very top
                        if (viewByPosition == null || viewByPosition.getTop() != 0 || firstPosition != 0) {
                            break;
                        }
                        recyclerView.startY = event.getY();
                    }

                    // Only half the finger travel counts. With contentWidth 1000 and a 200 px drag
                    // downward, distance is 100, giving a scale of 1.1 and a top padding of 60.
                    distance = (int) ((event.getY() - this.recyclerView.startY) * 0.5);

                    // A drag back above startY gives a negative distance. No zoom is applied and
                    // false is returned, so the list can scroll, but pulling stays set.
                    if (distance >= 0) {
                        this.recyclerView.pulling = true;

                        // Both axes use the width-based ratio, so the content keeps its aspect
                        // ratio while it grows.
                        this.recyclerView.contentView.setScaleX((recyclerView.contentWidth + distance) * 1.0f / recyclerView.contentWidth);
                        this.recyclerView.contentView.setScaleY((recyclerView.contentWidth + distance) * 1.0f / recyclerView.contentWidth);
                        this.recyclerView.paddingView.setPadding(0, (int)(distance*0.6), 0, this.recyclerView.paddingView.getPaddingBottom());
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }
}
