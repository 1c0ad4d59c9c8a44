/*
 * Handles each tick of the rest countdown for RestCountdownPresenter and treats value − 1 as the
 * seconds left. Value 4 shows 3 and speaks "3". Value 1 shows 0 and posts IntValue(4) on the
 * EventBus. Value 0 shows nothing and calls finishRest on the view.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.event.model.IntValue;
import booty.butt.workout.female.fitness.ui.workout.contract.RestContract.RestModel;

final class CountdownTickConsumer implements io.reactivex.functions.Consumer {
    /**
     * The view is taken from this presenter on every tick, not held here.
     */
    private final RestCountdownPresenter presenter;

    CountdownTickConsumer(RestCountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        final Integer value = (Integer) o;
        if (value > 0) {
            ((RestModel) presenter.getView()).showRemainingTime(value - 1);
        }
        if (value - 1 <= 3 && value - 1 > 0) {
            final RestModel model = (RestModel) presenter.getView();
            model.speak(String.valueOf(value - 1));
        } else if (value - 1 == 0) {
            EventBus.post(new IntValue(4));
        } else if (value == 0) {
            ((RestModel) presenter.getView()).finishRest();
        }
    }
}
