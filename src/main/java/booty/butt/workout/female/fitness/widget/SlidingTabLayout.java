/*
 * Builds one equal-width TextView tab per title inside an inner LinearLayout. notifyDataSetChanged
 * rebuilds the tabs and highlights the pager's current item; a tap goes through setCurrentTab,
 * which moves the pager and repaints the highlight itself. viewPager and titles are public fields
 * and must be set before notifyDataSetChanged runs.
 */
package booty.butt.workout.female.fitness.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Tab strip for a ViewPager: one text tab per title; a tap moves the pager, and the pager's page
 * is shown as the selected (white) tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    public ArrayList<String> titles;
    private final LinearLayout tabsLayout;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With fill viewport, the inner layout stretches at least to the visible width, so the
        // weighted tabs share that width.
        setFillViewport(true);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void notifyDataSetChanged() {
        tabsLayout.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click lambda captures its own index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> setCurrentTab(index));
            // Width 0 with weight 1 splits the space equally: three tabs in 900 px get 300 px
            // each.
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        viewPager.setCurrentItem(index);
        // Called directly so the highlight and scroll follow the tap without waiting for a pager
        // callback.
        onPageSelected(index);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabsLayout.getChildAt(i);
            tab.setSelected(i == position);
            // Unselected tabs use white at alpha 0x99, about 60% opacity.
            tab.setTextColor(i == position ? Color.WHITE : 0x99FFFFFF);
        }
        // Guards positions past the last tab: with pager item 3 and two titles, no tab is
        // highlighted and no scroll happens.
        if (position < tabsLayout.getChildCount()) {
            smoothScrollTo(tabsLayout.getChildAt(position).getLeft(), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
