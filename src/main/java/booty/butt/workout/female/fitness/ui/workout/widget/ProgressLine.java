/*
 * Segmented horizontal progress bar. ratios gives each segment's share of the width, passedCount
 * how many segments are complete, and passedRatio how far the next one has got. onDraw lays the
 * segments left to right with lineSpacing gaps in the unpassed color, then covers the passed part
 * with one rectangle whose width getPassedWidth computes. Sizes come from onMeasure, and setting
 * the public fields does not trigger a redraw by itself.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.util.CommonUtils;

import java.util.ArrayList;

public class ProgressLine extends View {
    private static final String TAG = ProgressLine.class.getSimpleName();

    private float viewWidth;
    private float viewHeight;
    /*已经通过的子项个数*/
    public int passedCount = 0;
    /*当前子项通过的比例*/
    public float passedRatio = 0f;
    /*各子项间的间隔*/
    private float lineSpacing = 2;
    /*背景颜色*/
    private int backgroundColor = 0;
    /*已通过条的颜色*/
    private int passedColor = Color.BLUE;
    /*未通过的颜色*/
    private int unPassedColor = Color.GRAY;

    /**
     * Segment widths as fractions of the usable width; the segments fill the whole width only when
     * these add up to 1.
     */
    public ArrayList<Float> ratios = new ArrayList<>();
    private Paint paint;


    public ProgressLine(Context context) {
        this(context, null);
    }

    public ProgressLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressLine);
        // indices into R.styleable.ProgressLine
        passedCount = ta.getInteger(R.styleable.ProgressLine_pl2PassedCount, 1);
        backgroundColor = ta.getColor(R.styleable.ProgressLine_pl5BackgroundColor, Color.TRANSPARENT);
        passedColor = ta.getColor(R.styleable.ProgressLine_pl4PassedColor, Color.BLUE);
        unPassedColor = ta.getColor(R.styleable.ProgressLine_pl3UnpassedColor, Color.GRAY);
        // The spacing defaults to 1 dp converted to pixels.
        lineSpacing = ta.getDimension(R.styleable.ProgressLine_pl0LineSpacing, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        // The TypedArray is recycled after its last read.
        ta.recycle();
        paint = new Paint();
        paint.setColor(passedColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!CommonUtils.isEmpty(ratios)) {
            canvas.drawColor(backgroundColor);
            float offset = 0;
            for (int i = 0; i < ratios.size(); i++) {
                paint.setColor(unPassedColor);
                // The first segment starts at 0, and each later one starts lineSpacing past the
                // previous right edge. Because an offset of 0 marks the first segment, a first
                // segment with ratio 0 also makes the second start at 0.
                float itemLeft = offset == 0 ? 0 : offset + lineSpacing;
                // The usable width excludes the (n - 1) gaps. With viewWidth 310, ratios 0.5, 0.3
                // and 0.2, and spacing 5, the segments span 0-150, 155-245 and 250-310.
                float itemRight = itemLeft + (CommonUtils.isNotEmpty(ratios) ? ratios.get(i) * (viewWidth - lineSpacing * (ratios.size() - 1)) : 0);
                offset = itemRight;
                canvas.drawRect(itemLeft, 0, itemRight, viewHeight, paint);
                paint.setColor(passedColor);
                // This is drawn after every segment, so the last draw covers the passed part of
                // all segments.
                canvas.drawRect(0, 0, getPassedWidth(), viewHeight, paint);
            }
        }
    }

    /**
     * Adds the full width plus one gap for each of the first passedCount segments, then
     * passedRatio of the segment at index passedCount. With the example above, passedCount 1 and
     * passedRatio 0.5 give 150 + 5 + 90 * 0.5 = 200, which is halfway through the second segment
     * (155-245).
     */
    private float getPassedWidth() {
        float passedWidth = 0;
        if (!CommonUtils.isEmpty(ratios)) {
            for (int i = 0; i < ratios.size(); i++) {
                if (i < passedCount) {
                    passedWidth += ratios.get(i) * (viewWidth - lineSpacing * (ratios.size() - 1)) + lineSpacing;
                } else if (i == passedCount) {
                    passedWidth += ratios.get(i) * (viewWidth - lineSpacing * (ratios.size() - 1)) * passedRatio;
                }
            }
        }
        return passedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width excludes horizontal padding; the height is the full measured height.
        viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        viewHeight = getMeasuredHeight();
    }

    /**
     * The color setters only store the value; the next onDraw applies it.
     */
    public void setPassedColor(int other) {
        passedColor = other;
    }

    public void setUnPassedColor(int other) {
        unPassedColor = other;

    }
}
