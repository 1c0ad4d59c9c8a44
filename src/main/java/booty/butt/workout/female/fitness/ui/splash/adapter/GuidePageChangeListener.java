/*
 * Keeps a guide ViewPager looping and its page indicator in step. When a scroll rests exactly on
 * the first page, the pager jumps without animation to the second-to-last page. When it rests on
 * the last page, it jumps to page 1. On each selection, the indicator child whose index equals the
 * selected GuideModel's position field is enabled and every other child is disabled.
 */
package booty.butt.workout.female.fitness.ui.splash.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import booty.butt.workout.female.fitness.data.model.GuideModel;

import java.util.List;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private List<GuideModel> guides;

    public GuidePageChangeListener(List<GuideModel> guides, final ViewPager viewPager,
                                   final LinearLayout indicatorLayout) {
        this.guides = guides;
        this.viewPager = viewPager;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The jumps happen only when the page sits exactly in place, not partway through a drag.
        // With five guides, resting on 0 jumps to 3 and resting on 4 jumps to 1.
        if (positionOffset == 0) {
            if (position == 0) {
                viewPager.setCurrentItem(guides.size() - 2, false);
            } else if (position == guides.size() - 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // Dots are matched against the model's own position field, not the pager index, so two
            // pager pages with equal position values light the same dot.
            indicatorLayout.getChildAt(i).setEnabled(i == guides.get(position).position);
            indicatorLayout.getChildAt(i).requestLayout();
        }
    }
}
