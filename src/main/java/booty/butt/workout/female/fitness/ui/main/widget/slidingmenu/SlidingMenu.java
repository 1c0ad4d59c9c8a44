/*
 * Frame layout whose second child slides right through translationX to uncover the first. toggle
 * flips the opened flag at once and animates from the content's current translation. Each frame
 * calls slideTo, which moves the content, fades the menu by the open fraction and reports to the
 * drag listener. When the animation ends, the opened or closed listener fires according to the
 * flag. The layout needs at least two children.
 */
package booty.butt.workout.female.fitness.ui.main.widget.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Side menu: child 0 is the menu behind, child 1 the content above it. toggle() slides the content
 * right until only behindOffset px of it shows. The drag listener gets the open part scaled to
 * behindOffset (0 closed, behindOffset open).
 */
public class SlidingMenu extends FrameLayout {
    private int behindOffset;
    private boolean fadeEnabled = true;
    private boolean opened;
    private OnDragListener dragListener;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The menu is measured narrower by behindOffset, so it fills exactly the part the open
        // content leaves uncovered.
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - behindOffset, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public void toggle() {
        opened = !opened;
        View content = getChildAt(1);
        // The open target leaves behindOffset px of content on screen: width 1080 with offset 200
        // gives translation 880.
        ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationX(), opened ? getWidth() - behindOffset : 0);
        animator.addUpdateListener(animation -> slideTo((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is read when the animation ends, not when it starts.
                if (opened && openedListener != null) {
                    openedListener.onMenuOpened();
                } else if (!opened && closedListener != null) {
                    closedListener.onMenuClosed();
                }
            }
        });
        animator.start();
    }

    private void slideTo(float x) {
        getChildAt(1).setTranslationX(x);
        // Open fraction from 0 to 1: translation 440 of 880 gives 0.5. A view no wider than the
        // offset gives 0.
        float fraction = getWidth() > behindOffset ? x / (getWidth() - behindOffset) : 0;
        if (fadeEnabled) {
            // The menu's alpha follows the fraction: invisible when closed, opaque when open.
            getChildAt(0).setAlpha(fraction);
        }
        if (dragListener != null) {
            // E.g. fraction 0.5 with offset 200 reports 100.
            dragListener.onMenuSlide(fraction * behindOffset);
        }
    }

    public void setBehindOffset(int behindOffset) {
        this.behindOffset = behindOffset;
        // The menu's measured width depends on the offset, so a new layout pass is needed.
        requestLayout();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setOnDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setOnOpenedListener(OnOpenedListener openedListener) {
        this.openedListener = openedListener;
    }

    public void setOnClosedListener(OnClosedListener closedListener) {
        this.closedListener = closedListener;
    }

    public interface OnOpenedListener {
        void onMenuOpened();
    }

    public interface OnClosedListener {
        void onMenuClosed();
    }

    public interface OnDragListener {
        void onMenuSlide(float offset);
    }
}
