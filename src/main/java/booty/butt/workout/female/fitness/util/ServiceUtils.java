/*
 * Checks whether a service class of this app is among the services the system reports as running.
 */
package booty.butt.workout.female.fitness.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ServiceUtils {

  private static final String TAG = ServiceUtils.class.getSimpleName();

  public static boolean isServiceRunning(Context context, Class<?> cls) {
    boolean isRunning = false;
    ActivityManager am = (ActivityManager) context
        .getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null) {
      return isRunning;
    }
    // Integer.MAX_VALUE asks for every running service the system will report.
    List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(Integer.MAX_VALUE);
    if (serviceList == null || serviceList.isEmpty()) {
      return isRunning;
    }

    int pid = Process.myPid();
    for (int i = 0; i < serviceList.size(); i++) {
      ActivityManager.RunningServiceInfo info = serviceList.get(i);

      // Both the class name and the fixed package name must match, so a same-named class in
      // another package is not counted.
      if (info.service.getClassName().equals(cls.getName()) && "booty.butt.workout.female.fitness"
          .equals(info.service.getPackageName())) {
        isRunning = true;
        break;
      }
    }
    return isRunning;
  }
}
