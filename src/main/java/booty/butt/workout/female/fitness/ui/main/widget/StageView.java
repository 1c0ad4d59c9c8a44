/*
 * Places eight children on two rows with positions scaled to the view's own size, and plays the
 * animations that mark a newly reached stage. Stages 1 to 4 run left to right along the top row
 * and stages 5 to 8 run right to left along the bottom. Callers set stage, currentView and
 * crownView, and may also set transientView, the adapter and a finish listener, then start
 * blinkAnimation. When that animation ends, addCrownViewAndHighLight slides a lightning icon,
 * plays an effect at the stage centre, pops in the crown and highlights currentView. When the
 * highlight ends it notifies the listener, refreshes the adapter and releases transientView. A
 * layout pass must come first, because every position is read from fields that onLayout sets.
 */
package booty.butt.workout.female.fitness.ui.main.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.main.FlipAnimation;
import booty.butt.workout.female.fitness.ui.main.adapter.StageAdapter;
import booty.butt.workout.female.fitness.util.DisplayUtils;

public class StageView extends ViewGroup {

    public TextView sundayText;
    public ImageView sundayIcon;
    public TextView mondayText;
    public ImageView mondayIcon;
    public TextView tuesdayText;
    public ImageView tuesdayIcon;
    public TextView wednesdayText;
    public ImageView wednesdayIcon;
    public TextView thursdayText;
    public ImageView thursdayIcon;
    public TextView fridayText;
    public ImageView fridayIcon;
    public ImageView saturdayIcon;
    public TextView saturdayText;
    public int highlightColor;
    public ImageView finishIcon;

    /**
     * addCrownViewAndHighLight uses this without a null check, so it must be set before
     * blinkAnimation ends.
     */
    public ImageView crownView = null;
    /**
     * One-based position on the path. 1 to 4 are the top row, left to right, and 5 to 8 are the
     * bottom row, right to left.
     */
    public int stage;
    /**
     * Marked as having transient state while attached and until the highlight animation ends, so
     * an adapter-backed parent will not rebind it in the middle of an animation.
     */
    public View transientView;
    /**
     * A TextView gets the circle highlight and an ImageView gets the cup. Any other type gets no
     * highlight, and then the finish listener is never called.
     */
    public View currentView = null;
    ImageView lightningView;
    AnimatorSet lightningAnimator;
    AnimatorSet cupAnimator;
    ObjectAnimator alphaAnimator;
    AnimatorSet crownAnimator;
    /**
     * These four values are written in onLayout and stay zero until the first layout pass.
     */
    float startX;
    float columnSpacing;
    float topRowY;
    float bottomRowY;
    AnimationFinishListener finishListener;
    /**
     * When this animation ends it runs the whole stage-reached sequence. spinAnimation below
     * repeats forever and is never started in this class.
     */
    public FlipAnimation blinkAnimation;
    public FlipAnimation spinAnimation;
    StageAdapter adapter;

    public StageView(Context context) {
        this(context, null);
    }

    public StageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps a positive day count to 1..7, with 0 kept as 0. For example, 7 gives 7, 8 gives 1 and
     * 14 gives 7.
     */
    public static int normalizeDay(int day) {
        return day == 0 ? 0 : day % 7 == 0 ? 7 : day % 7;
    }

    /**
     * Matches the child centres set in onLayout. For example, stage 2 gives (startX +
     * columnSpacing, topRowY), and stage 6 gives 8 - 6 = 2, so (startX + 2 * columnSpacing,
     * bottomRowY).
     */
    public float[] getCenterPosition() {
        float y;
        float x;
        if (stage <= 4) {
            y = topRowY;
            x = startX + (stage - 1) * columnSpacing;
        } else {
            y = bottomRowY;
            x = startX + (8 - stage) * columnSpacing;
        }
        return new float[] { x, y };
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // transientView may be set before the view is attached, so its transient state is turned
        // on here and turned off again on detach.
        if(transientView != null) {
            transientView.setHasTransientState(true);
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(transientView != null) {
            transientView.setHasTransientState(false);
        }
    }

    /**
     * Every id looked up here must exist in the inflated layout, or the field stays null.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        highlightColor = Color.parseColor("#FFFFE4C9");
        sundayText = findViewById(R.id.tv_sunday);
        sundayIcon = findViewById(R.id.iv_sunday_icon);
        mondayText = findViewById(R.id.tv_monday);
        mondayIcon = findViewById(R.id.iv_monday_icon);
        tuesdayText = findViewById(R.id.tv_tuesday);
        tuesdayIcon = findViewById(R.id.iv_tuesday_icon);
        wednesdayText = findViewById(R.id.tv_wednesday);
        wednesdayIcon = findViewById(R.id.iv_wednesday_icon);
        thursdayText = findViewById(R.id.tv_thursday);
        thursdayIcon = findViewById(R.id.iv_thursday_icon);
        fridayText = findViewById(R.id.tv_friday);
        fridayIcon = findViewById(R.id.iv_friday_icon);
        saturdayText = findViewById(R.id.tv_saturday);
        saturdayIcon = findViewById(R.id.tv_saturday_icon);
        finishIcon = findViewById(R.id.iv_finish);
        // Created here rather than in a constructor so that it exists as soon as inflation
        // finishes, before any caller can start it.
        blinkAnimation = new FlipAnimation();
        blinkAnimation.setDuration(1000);
        blinkAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {

                addCrownViewAndHighLight();

            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        spinAnimation = new FlipAnimation();
        spinAnimation.setDuration(1000);
        spinAnimation.setRepeatCount(Animation.INFINITE);

    }

    /**
     * Each child is centred on a point. Children 0 to 3 go left to right along the top row,
     * children 4 to 6 go right to left along the bottom row, and child 7 sits 10px right of the
     * first column. For example, at 830 by 423 px, topRowY is 101, bottomRowY is 331, startX is
     * 116 and columnSpacing is about 201.7. Children past index 7 keep x and y at 0, which is why
     * the views added during the animation are moved with translation instead.
     */
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            int width = getMeasuredWidth(), height = getMeasuredHeight();
            // The row and column values are recomputed for every child, so with no children they
            // are never set.
            topRowY = height * 101 / 423f;
            bottomRowY = height * 331 / 423f;
            columnSpacing = width * 605 / 830f / 3;
            startX = width / 830f * 116;
            float x = 0, y = 0;
            switch (i) {
                case 0:
                    x = startX - childWidth / 2f;
                    y = topRowY - childHeight / 2f;
                    break;
                case 1:
                    x = startX + columnSpacing - childWidth / 2f;
                    y = topRowY - childHeight / 2f;
                    break;
                case 2:
                    x = startX + 2 * columnSpacing - childWidth / 2f;
                    y = topRowY - childHeight / 2f;
                    break;
                case 3:
                    x = startX + 3 * columnSpacing - childWidth / 2f;
                    y = topRowY - childHeight / 2f;
                    break;
                case 4:
                    x = startX + 3 * columnSpacing - childWidth / 2f;
                    y = bottomRowY - childHeight / 2f;
                    break;
                case 5:
                    x = startX + 2 * columnSpacing - childWidth / 2f;
                    y = bottomRowY - childHeight / 2f;
                    break;
                case 6:
                    x = startX + columnSpacing - childWidth / 2f;
                    y = bottomRowY - childHeight / 2f;
                    break;
                case 7:
                    x = startX + 10 - childWidth / 2f;
                    y = bottomRowY - childHeight / 2f;
                    break;
            }
            childView.layout((int) x, (int) y, (int) (x + childWidth), (int) (y + childHeight));
        }
    }

    /**
     * Children are measured with the parent's own specs. The view's own size then comes from
     * View's default measuring, which takes the spec size unless the spec is unspecified.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This adapter is refreshed only when the highlight animation ends.
     */
    public void setAdapter(StageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs four animations at once, each lasting 1000 ms, and adds two temporary children that are
     * removed when their animations end.
     */
    private void addCrownViewAndHighLight() {

        // lightning icon slides toward the current stage
        lightningView = new ImageView(getContext());
        // The bitmap is decoded only to read its size. Half of its width and height move the icon
        // so that its centre, not its corner, follows the path.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_home_lightning);
        int h = bm.getHeight() / 2;
        int w = bm.getWidth() / 2;
        float fromX, fromY, toX, toY;
        lightningView.setImageResource(R.drawable.ic_home_lightning);
        addView(lightningView);


        // The icon moves from this stage's spot to the next one's. For stage 2 it goes from startX
        // + columnSpacing to startX + 2 * columnSpacing along the top row. Stage 4 drops straight
        // down the last column. For stage 7 it goes from column 1 to column 0, plus 10px to match
        // child 7.
        if (stage < 4) {
            toY = topRowY - h;
            fromX = startX + (stage - 1) * columnSpacing - w;
            toX = startX + stage * columnSpacing - w;
            fromY = toY;
        } else if (stage == 4) {
            fromX = startX + 3 * columnSpacing - w;
            fromY = topRowY - h;
            toY = bottomRowY - h;
            toX = fromX;
        } else {
            fromX = startX + (8 - stage) * columnSpacing - w;
            toY = bottomRowY - h;
            toX = startX + (7 - stage) * columnSpacing - w + 10;
            fromY = toY;
        }
        // Translation places the icon, because as a child past index 7 it is laid out at the
        // origin.
        ObjectAnimator tranAX = ObjectAnimator.ofFloat(lightningView,
            "TranslationX", fromX, toX);

        ObjectAnimator tranAY = ObjectAnimator.ofFloat(lightningView,
            "TranslationY", fromY, toY);
        lightningAnimator = new AnimatorSet();
        lightningAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {

            }

            // Removed only when the animation ends normally; a cancel leaves the icon in place.
            @Override public void onAnimationEnd(Animator animator) {
                removeView(lightningView);

            }

            @Override public void onAnimationCancel(Animator animator) {

            }

            @Override public void onAnimationRepeat(Animator animator) {

            }
        });
        lightningAnimator.setDuration(1000);
        lightningAnimator.playTogether(tranAX, tranAY);
        lightningAnimator.start();

        // The effect is centred on this stage's point by subtracting half of its 40dp size.
        float[] centerPos = getCenterPosition();
        ImageView effectView = new ImageView(getContext());
        addView(effectView);
        effectView.setBackgroundResource(R.drawable.avd_anim);
        int effectSize = DisplayUtils.dpToPx(40);
        effectView.setTranslationX(centerPos[0] - effectSize / 2);
        effectView.setTranslationY(centerPos[1] - effectSize / 2);
        effectView.setLayoutParams(new LayoutParams(effectSize, effectSize));
        Drawable background = effectView.getBackground();
        // The background starts animating only if the drawable supports it; otherwise it just sits
        // there as a still image.
        if (background instanceof Animatable) {
            ((Animatable) background).start();
        }

        crownView.setImageResource(R.drawable.ic_hoem_crown);
        crownAnimator = new AnimatorSet();
        // Alpha goes from 0 to 1 while the scale overshoots to 1.2 before settling at 1.
        ObjectAnimator crownAlphaAnimator = ObjectAnimator.ofFloat(crownView, "Alpha", 0f, 1.0f);
        ObjectAnimator crownScaleXAnimator =
            ObjectAnimator.ofFloat(crownView, "ScaleX", 0.0f, 1.2f, 1.0f);
        ObjectAnimator crownScaleYAnimator =
            ObjectAnimator.ofFloat(crownView, "ScaleY", 0.0f, 1.2f, 1.0f);
        crownAnimator.playTogether(crownAlphaAnimator, crownScaleXAnimator, crownScaleYAnimator);
        crownAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {
                // The effect view lives for exactly as long as the crown animation.
                removeView(effectView);

            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
        crownAnimator.setDuration(1000);
        crownAnimator.start();

        // highlight the current stage view
        if (currentView instanceof TextView) {
            TextView highLight = (TextView) currentView;
            highLight.setBackgroundResource(R.drawable.ic_home_circle);
            highLight.setTextColor(Color.parseColor("#FFFF9930"));
            alphaAnimator = ObjectAnimator.ofFloat(highLight, "Alpha", 0.3f, 1.0f);
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animator) {

                }

                // Both highlight branches end with the same steps in the same order: notify the
                // listener, refresh the adapter, then release the transient state taken in
                // onAttachedToWindow.
                @Override public void onAnimationEnd(Animator animator) {
                    if(finishListener != null) {
                        finishListener.onAnimationFinished();
                    }
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if(transientView != null) {
                        transientView.setHasTransientState(false);
                    }
                }

                @Override public void onAnimationCancel(Animator animator) {

                }

                @Override public void onAnimationRepeat(Animator animator) {

                }
            });
            alphaAnimator.setDuration(1000);
            alphaAnimator.start();
        } else if (currentView instanceof ImageView) {
            ImageView imageView = (ImageView) currentView;
            imageView.setImageResource(R.drawable.ic_home_cup);
            ObjectAnimator cupAlphaAnimator = ObjectAnimator.ofFloat(imageView, "Alpha", 0.3f, 1.0f);
            // Only the height is scaled, so the cup grows vertically from 90% to full size as it
            // fades in.
            ObjectAnimator cupScaleAnimator = ObjectAnimator.ofFloat(imageView, "ScaleY", 0.9f, 1.0f);
            cupAnimator = new AnimatorSet();
            cupAnimator.setDuration(1000);
            cupAnimator.playTogether(cupAlphaAnimator, cupScaleAnimator);
            cupAnimator.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animator) {

                }

                @Override public void onAnimationEnd(Animator animator) {
                    if (finishListener != null) {
                        finishListener.onAnimationFinished();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (transientView != null) {
                        transientView.setHasTransientState(false);
                    }
                }

                @Override public void onAnimationCancel(Animator animator) {

                }

                @Override public void onAnimationRepeat(Animator animator) {

                }
            });
            cupAnimator.start();
        }
    }

    public void setAnimationFinishListener(AnimationFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * Called once per stage sequence, after the highlight ends normally, and never on cancel.
     */
    public interface AnimationFinishListener {

        void onAnimationFinished();
    }
}
