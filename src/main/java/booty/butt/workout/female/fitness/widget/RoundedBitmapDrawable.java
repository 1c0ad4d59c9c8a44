/*
 * Paints the bitmap through a BitmapShader rather than drawing it directly, so drawRoundRect can
 * clip it to rounded corners. The shader's matrix is recomputed on every draw to stretch the
 * bitmap over the current bounds.
 */
package booty.butt.workout.female.fitness.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Draws a bitmap scaled to the bounds with rounded corners (radii rx, ry). A null bitmap draws
 * nothing.
 */
public class RoundedBitmapDrawable extends android.graphics.drawable.Drawable {
    private final Bitmap bitmap;
    private final float rx;
    private final float ry;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedBitmapDrawable(Bitmap bitmap, float rx, float ry) {
        this.bitmap = bitmap;
        this.rx = rx;
        this.ry = ry;
        // With a null bitmap no shader is set; draw returns before it would need one.
        if (bitmap != null) paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) return;
        RectF rect = new RectF(getBounds());
        Matrix matrix = new Matrix();
        // FILL scales each axis on its own, so the aspect ratio is not kept: a 200x100 bitmap in
        // 100x100 bounds gets x scale 0.5 and y scale 1.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, Matrix.ScaleToFit.FILL);
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRoundRect(rect, rx, ry, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the area outside the rounded rect stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
