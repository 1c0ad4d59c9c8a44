/*
 * Serializable holder for three app slots, left, center and right, each carried as four parallel
 * fields: an app id, a click URL, a bgId and a textBgId.
 */
package booty.butt.workout.female.fitness.data.model;

import java.io.Serializable;

public final class HealthAppListModel implements Serializable {

    /**
     * Each slot repeats the four fields AppListModel holds for one entry, spread over flat fields
     * rather than nested objects.
     */
    public String leftAppId;
    public String rightAppId;
    public String centerAppId;

    public String leftClickUrl;
    public String rightClickUrl;
    public String centerClickUrl;

    public int leftBgId;
    public int rightBgId;
    public int centerBgId;

    public int leftTextBgId;
    public int rightTextBgId;
    public int centerTextBgId;

    /**
     * Prints the slots in left, center, right order, which is not the order the fields are
     * declared in.
     */
    @Override
    public final String toString() {
        return "HealthAppListModel{" +
                "leftAppId='" + leftAppId + '\'' +
                ", leftClickUrl='" + leftClickUrl + '\'' +
                ", leftBgId=" + leftBgId +
                ", leftTextBgId=" + leftTextBgId +
                ", centerAppId='" + centerAppId + '\'' +
                ", centerClickUrl='" + centerClickUrl + '\'' +
                ", centerBgId=" + centerBgId +
                ", centerTextBgId=" + centerTextBgId +
                ", rightAppId='" + rightAppId + '\'' +
                ", rightClickUrl='" + rightClickUrl + '\'' +
                ", rightBgId=" + rightBgId +
                ", rightTextBgId=" + rightTextBgId +
                '}';
    }
}
