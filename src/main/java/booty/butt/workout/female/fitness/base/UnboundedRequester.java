/*
 * Treats each value as a reactive-streams Subscription and requests Long.MAX_VALUE items, which
 * places no backpressure limit on the stream.
 */
package booty.butt.workout.female.fitness.base;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public final class UnboundedRequester implements Consumer<Object> {

    @Override
    public final void accept(Object v) throws Exception {

        ((Subscription) v).request(Long.MAX_VALUE);
    }
}
