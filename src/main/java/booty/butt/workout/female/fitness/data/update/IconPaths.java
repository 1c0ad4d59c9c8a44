/*
 * Builds the path of a file named icon.png directly inside the given directory, joined with the
 * platform's separator.
 */
package booty.butt.workout.female.fitness.data.update;

import java.io.File;

public final class IconPaths {
    public static String iconPath(String dir) {
        return dir + File.separator + "icon.png";
    }
}
