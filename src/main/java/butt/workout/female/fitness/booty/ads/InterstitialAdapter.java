/*
 * Package-private, so only classes in this package can implement or call it.
 */
package butt.workout.female.fitness.booty.ads;

/**
 * One network's interstitial: set the listener, load, show once loaded, destroy.
 */
interface InterstitialAdapter {
    void load();

    void setFitnessAdListener(FitnessAdListener listener);

    void show();

    void destroy();

    boolean isLoaded();
}
