/*
 * Has no fields or methods, so only its type can tell its instances apart.
 */
package booty.butt.workout.female.fitness.data.event.model;

public final class SignalEvent {
}
