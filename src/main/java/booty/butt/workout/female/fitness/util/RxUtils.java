package booty.butt.workout.female.fitness.util;

public final class RxUtils {

    /**
     * Accepts null; a() is invoked only while b() returns false.
     */
    public static void dispose(a.a.b.b_2 disposable) {
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }

}
