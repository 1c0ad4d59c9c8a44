// A stand-in for AigeStudio's WheelPicker (com.aigestudio:wheelpicker), which no registry serves. It keeps the
// members the app calls: it holds the data and the selected position, draws the visible items around the
// selection (indicator lines, fading when atmospheric), and a tap above or below the middle steps one item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    private List data = new ArrayList();
    private int selected;
    private int visibleItemCount = 5;
    private int itemSpace;
    private int indicatorSize = 1;
    private boolean indicator, atmospheric, cyclic;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List data) { this.data = data; setSelectedItemPosition(selected); }

    public void setIndicator(boolean indicator) { this.indicator = indicator; invalidate(); }

    public void setVisibleItemCount(int count) { visibleItemCount = count; requestLayout(); }

    public void setAtmospheric(boolean atmospheric) { this.atmospheric = atmospheric; invalidate(); }

    /** The stand-in draws flat rows; the curve is not drawn. */
    public void setCurved(boolean curved) { }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }

    public void setIndicatorSize(int size) { indicatorSize = size; invalidate(); }

    public void setItemSpace(int space) { itemSpace = space; requestLayout(); }

    public void setSelectedItemPosition(int position) {
        selected = data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() { return selected; }

    private int rowHeight() { return (int) (paint.getFontSpacing() + itemSpace); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), rowHeight() * visibleItemCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int row = rowHeight(), mid = getHeight() / 2, half = visibleItemCount / 2;
        for (int i = -half; i <= half && !data.isEmpty(); i++) {
            int index = selected + i;
            if (cyclic) index = (index % data.size() + data.size()) % data.size();
            if (index < 0 || index >= data.size()) continue;
            paint.setAlpha(atmospheric && i != 0 ? 96 : 255);
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, mid + i * row - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setAlpha(255);
        if (indicator) {
            canvas.drawRect(0, mid - row / 2f, getWidth(), mid - row / 2f + indicatorSize, paint);
            canvas.drawRect(0, mid + row / 2f - indicatorSize, getWidth(), mid + row / 2f, paint);
        }
    }

    /**
     * A tap steps the selection one row here, back when it lands above the middle and forward
     * otherwise, while the real WheelPicker scrolls the wheel by drags and flings.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !data.isEmpty()) {
            int next = selected + (event.getY() < getHeight() / 2f ? -1 : 1);
            setSelectedItemPosition(cyclic ? (next + data.size()) % data.size() : next);
        }
        return true;
    }
}
