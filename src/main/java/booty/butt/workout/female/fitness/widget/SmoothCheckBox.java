/*
 * Registers itself as its own click listener, so every tap calls setChecked with the opposite
 * value. setChecked redraws and notifies the listener, and onDraw picks a filled or an outlined
 * style from the state.
 */
package booty.butt.workout.female.fitness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box of the weekday picker: a tap toggles it, a filled circle shows "checked".
 */
public class SmoothCheckBox extends View implements View.OnClickListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        // Repeated values return early, so the listener hears only real changes, whether they come
        // from a tap or from code.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(r / 8);
        paint.setColor(checked ? Color.parseColor("#FF7178") : Color.LTGRAY);
        // A radius of r - r/8 keeps the stroke inside the view: at 48x48, r is 24, the stroke 3
        // and the radius 21, so the outer edge is at 22.5.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - r / 8, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
