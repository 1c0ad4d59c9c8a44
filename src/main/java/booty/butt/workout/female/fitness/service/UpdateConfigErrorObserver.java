/*
 * Error handler for the update-config request: it runs the base crash reporting, then disposes
 * LocalService's updateConfigSubscription, the field that onReceive stored the request in.
 */
package booty.butt.workout.female.fitness.service;

import booty.butt.workout.female.fitness.base.CrashReportConsumer;
import booty.butt.workout.female.fitness.util.RxUtils;

final class UpdateConfigErrorObserver extends CrashReportConsumer {

    final LocalService service;

    UpdateConfigErrorObserver(LocalService service) {
        this.service = service;
    }

    @Override
    public final void accept(Throwable throwable) {
        super.accept(throwable);
        RxUtils.dispose(service.updateConfigSubscription);
    }
}
