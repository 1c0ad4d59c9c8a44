/*
 * A mutable holder for one int, set at construction and writable afterwards through its public
 * field.
 */
package booty.butt.workout.female.fitness.data.event.model;

public final class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
