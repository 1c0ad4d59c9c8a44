/*
 * A plain mutable holder for a title, an int bgId, a position and a check flag, with a toString
 * for logging, extended by TrainingGuideModel.
 */
package booty.butt.workout.female.fitness.data.model;

public class GuideModel {

    public String title;
    public int bgId;
    public int position;
    public boolean isCheck;



    @Override
    public String toString() {
        return "GuideModel{" +
                "title='" + title + '\'' +
                ", bgId=" + bgId +
                ", position=" + position +
                ", isCheck=" + isCheck +
                '}';
    }
}
