/*
 * Reports whether a given service class is running in this app by scanning ActivityManager's
 * running services for a match on both class name and package.
 */
package butt.workout.female.fitness.booty.ads;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceChecker {
    private static final String TAG = ServiceChecker.class.getSimpleName();

    /**
     * True only when a service with this class name runs under this app's package; no
     * ActivityManager or an empty list gives false.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != manager) {
            boolean isCurrentRunningService = false;
            // Integer.MAX_VALUE asks for every entry. On newer Android releases this list covers
            // only the caller's own services.
            List<ActivityManager.RunningServiceInfo> runningServiceInfos = manager.getRunningServices(Integer.MAX_VALUE);
            if (null == runningServiceInfos || runningServiceInfos.isEmpty())
                return isCurrentRunningService;
            int currentPid = android.os.Process.myPid();
            for (int i = 0; i < runningServiceInfos.size(); i++) {
                ActivityManager.RunningServiceInfo serviceInfo = runningServiceInfos.get(i);
                // The class name is compared first; a same-named class from another package still
                // fails the package check below.
                if (serviceInfo.service.getClassName().equals(serviceClass.getName())) {
                    //只认这个包名下的服务
                    if (context.getPackageName().equals(serviceInfo.service.getPackageName())) {
                        isCurrentRunningService = true;
                        break;
                    }

                }
            }
            return isCurrentRunningService;
        }

        return false;
    }
}
