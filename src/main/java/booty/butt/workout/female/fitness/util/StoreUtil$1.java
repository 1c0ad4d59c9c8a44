package booty.butt.workout.female.fitness.util;

/**
 * Opens the store page for packageName. An empty link makes the URI come from the package name.
 */
public final class StoreUtil$1 implements Runnable {
  
    final String val$packageName;
  
    public StoreUtil$1(String packageName) {
        this.val$packageName = packageName;
    }
  
    public final void run() {
        StoreUtil.openAppStore("", val$packageName);
    }
}
