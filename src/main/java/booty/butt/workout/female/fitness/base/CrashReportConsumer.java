/*
 * Error consumer that passes each throwable to Bugly's crash reporting as a caught exception,
 * without rethrowing it.
 */
package booty.butt.workout.female.fitness.base;

import io.reactivex.functions.Consumer;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashReportConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}
