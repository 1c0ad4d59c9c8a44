/*
 * Immutable x, y pair. LineChart reads the fields directly to compute ranges and pixel positions.
 */
package booty.butt.workout.female.fitness.ui.health.widget.chart;

/**
 * One data point of a line.
 */
public class Entry {
    final float x;
    final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
