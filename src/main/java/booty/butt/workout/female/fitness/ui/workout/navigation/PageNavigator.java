/*
 * Contract for moving to a fragment page given its class, with a flag for whether that move is
 * added to the back stack.
 */
package booty.butt.workout.female.fitness.ui.workout.navigation;

import booty.butt.workout.female.fitness.base.BaseFragment;

public interface PageNavigator {
    void navigateTo(Class<? extends BaseFragment> pageClass,
            boolean addToBackStack);

}
