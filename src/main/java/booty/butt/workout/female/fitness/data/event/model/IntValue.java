/*
 * A mutable holder for one int, set at construction and writable afterwards through its public
 * field.
 */
package booty.butt.workout.female.fitness.data.event.model;

public final class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
