/*
 * Holds a reminder's hour, minute, course id and class id as plain public fields.
 */
package booty.butt.workout.female.fitness.data.event.model;

public final class ReminderTimeEvent {
    public int  hour;
    public int  minute;
    public int  courseId;
    /**
     * The reminder class id. Boxed, but starts at 0 rather than null; the other fields also start at 0.
     */
    public Long classId = Long.valueOf(0);
}
