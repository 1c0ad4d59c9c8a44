/*
 * Details view role, with no methods beyond BaseView.
 */
package booty.butt.workout.female.fitness.ui.workout.contract;

public interface DetailView extends BaseContract.BaseView {
}
