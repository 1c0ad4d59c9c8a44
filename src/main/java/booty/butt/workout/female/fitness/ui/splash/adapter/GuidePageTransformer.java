/*
 * Scales and fades the background image of each guide page by its offset from the centre while the
 * ViewPager scrolls. The centred page (position 0) keeps scale and alpha at 1. A page one width
 * away shrinks to minScale with alpha 0.5. Pages left of centre scale about their right edge and
 * pages to the right about their left edge, both at three quarters of the height.
 */
package booty.butt.workout.female.fitness.ui.splash.adapter;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import booty.butt.workout.female.fitness.R;

public final class GuidePageTransformer implements ViewPager.PageTransformer {
    final float minScale = 0.84166664F;

    final float minAlpha = .5f;
    private View bgView;

    @Override
    public final void transformPage(View page, float position) {
        // The view is looked up on every call, so every page passed in must contain
        // item_guide_bg_img.
        bgView = page.findViewById(R.id.item_guide_bg_img);

        // Both branches equal 1 - |position| * (1 - minScale). For example, position 0.5 gives 1 -
        // 0.5 * 0.1583, which is about 0.92.
        float scale = position < 0 ? (position * (1 - minScale) + 1)
                : (-position * (1 - minScale) + 1);

        float alpha = position < 0 ? (position * (1 - minAlpha) + 1)
                : (-position * (1 - minAlpha) + 1);
        if (position < 0) {
            ViewCompat.setPivotX(bgView, bgView.getWidth());
            ViewCompat.setPivotY(bgView, bgView.getHeight() * .75f);
        } else {
            ViewCompat.setPivotX(bgView, 0);
            ViewCompat.setPivotY(bgView, bgView.getHeight() * .75f);
        }

        ViewCompat.setScaleX(bgView, scale);
        ViewCompat.setScaleY(bgView, scale);
        // abs matters beyond two widths, where alpha turns negative. At position 3, alpha is -0.5
        // and is applied as 0.5.
        ViewCompat.setAlpha(bgView, Math.abs(alpha));
    }
}
