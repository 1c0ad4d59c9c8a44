/*
 * Details presenter role, using BasePresenter without a model type argument.
 */
package booty.butt.workout.female.fitness.ui.workout.contract;

public interface DetailPresenter extends BaseContract.BasePresenter {
}
