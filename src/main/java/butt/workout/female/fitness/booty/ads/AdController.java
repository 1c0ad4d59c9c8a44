/*
 * Contract for native ad sources: load an ad, render it into a container, report through a
 * listener, then destroy.
 */
package butt.workout.female.fitness.booty.ads;

import android.view.ViewGroup;

interface AdController {
    public void load();

    public void render(int layoutId, ViewGroup adContainer);

    public void setListener(FitnessAdListener listener);

    public void destroy();

    public boolean isLoaded();
}
