package booty.butt.workout.female.fitness.data.event.model;

public final class StatsHolder {
    public int  firstCount;
    public int  secondCount;
    public int  thirdCount;
    /**
     * Boxed, but starts at 0 rather than null; the counts also start at 0.
     */
    public Long total = Long.valueOf(0);
}
