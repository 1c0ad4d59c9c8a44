/*
 * Consumer that ignores every value it receives.
 */
package booty.butt.workout.female.fitness.base;

import io.reactivex.functions.Consumer;

public class EmptyConsumer<T> implements Consumer<T> {

    @Override
    public void accept(T t) throws Exception {

    }
}
