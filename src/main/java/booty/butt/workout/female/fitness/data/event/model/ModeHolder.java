/*
 * Holds an int mode compared against three public, non-final static mode numbers; value starts at
 * 0, which matches MODE_NONE.
 */
package booty.butt.workout.female.fitness.data.event.model;

public final class ModeHolder {
    public static int MODE_MULTI  = 2;
    public static int MODE_NONE   = 0;
    public static int MODE_SINGLE = 1;
    public int value;
}
