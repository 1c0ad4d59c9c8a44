/*
 * Adds a training day count, appended after GuideModel's toString output.
 */
package booty.butt.workout.female.fitness.data.model;

public final class TrainingGuideModel extends GuideModel {

    public int trainingDays;

    @Override
    public final String toString() {
        return super.toString() + " trainingDays" + trainingDays;
    }
}
