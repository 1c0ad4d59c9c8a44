package booty.butt.workout.female.fitness.data.bus.event;

/**
 * No fields; screens that subscribe to it finish when it is posted.
 */
public final class FinishEvent {
}
