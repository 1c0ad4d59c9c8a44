/*
 * Error handler for the ads-config request: it runs the base crash reporting first, then disposes
 * LocalService's adsConfigSubscription, the field that onReceive stored the request in.
 */
package booty.butt.workout.female.fitness.service;

import booty.butt.workout.female.fitness.base.CrashReportConsumer;
import booty.butt.workout.female.fitness.util.RxUtils;

final class AdsConfigErrorObserver extends CrashReportConsumer {

    final LocalService service;

    AdsConfigErrorObserver(LocalService service) {
        this.service = service;
    }

    @Override
    public final void accept(Throwable throwable) {
        super.accept(throwable);
        RxUtils.dispose(service.adsConfigSubscription);
    }
}
