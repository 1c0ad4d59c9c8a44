/*
 * A job that starts LocalService again if it is not running. LocalService calls scheduleJob on
 * every start, and InitService schedules the same job id 1, so each new schedule replaces the
 * pending job instead of adding one.
 */
package booty.butt.workout.female.fitness.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.os.Build;
import android.support.annotation.RequiresApi;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.util.ServiceUtils;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AlarmJobService extends JobService {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void scheduleJob() {
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(FitnessApplication.getContext(), AlarmJobService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // The job may run no sooner than 10 minutes (600000 ms) after scheduling and must run
        // within 30 minutes; setPersisted needs the boot-completed permission for the job to
        // survive a reboot.
        builder.setMinimumLatency(10 * 60 * 1000L);
        builder.setOverrideDeadline(30 * 60 * 1000L);
        builder.setPersisted(true);
        JobScheduler scheduler = (JobScheduler) FitnessApplication.getContext().getSystemService(JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            // cancelAll drops every job of this app, including the one InitService scheduled,
            // before the fresh one is added.
            scheduler.cancelAll();
            scheduler.schedule(builder.build());
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!ServiceUtils.isServiceRunning(this, LocalService.class)) {
            LocalService.startLocalService(AlarmJobService.this);
        }
        // Returning false ends the job at once, because the start request above is made
        // synchronously.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
