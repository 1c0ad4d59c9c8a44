/*
 * Spins a view once around its vertical axis with a 3D camera, over 1200 ms, slowing toward the
 * end. initialize records the view's center, and applyTransformation uses that center as the pivot
 * when it builds each frame's matrix.
 */
package booty.butt.workout.female.fitness.ui.main;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {
    Camera camera = new Camera();
    int centerX;
    int centerY;

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        Matrix matrix = transformation.getMatrix();
        // save and restore bracket the rotation, so the camera's state does not build up from
        // frame to frame.
        this.camera.save();
        // interpolatedTime runs from 0 to 1, so 0.25 gives 90 degrees, edge-on.
        this.camera.rotateY(360.0f * interpolatedTime);
        this.camera.getMatrix(matrix);
        // Rotate around the view's center.
        matrix.preTranslate((float) (-this.centerX), (float) (-this.centerY));
        matrix.postTranslate((float) this.centerX, (float) this.centerY);
        this.camera.restore();
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer halves: a view 101px wide gives centerX 50.
        this.centerX = width / 2;
        this.centerY = height / 2;
        setDuration(1200);
        setInterpolator(new DecelerateInterpolator());
    }
}
