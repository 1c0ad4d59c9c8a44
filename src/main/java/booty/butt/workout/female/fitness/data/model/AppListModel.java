/*
 * Holds one app entry as public mutable fields (an id, a click URL and three ints), serializable
 * as a whole, with a toString that prints all five.
 */
package booty.butt.workout.female.fitness.data.model;

import java.io.Serializable;

public final class AppListModel implements Serializable {

    public String appId;

    public int bgId;

    public String clickUrl;

    public int textType;

    public int textBgId;

    @Override
    public final String toString() {
        return "AppListModel{" +
                "appId='" + appId + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", bgId=" + bgId +
                ", textType=" + textType +
                ", textBgId=" + textBgId +
                '}';
    }
}
