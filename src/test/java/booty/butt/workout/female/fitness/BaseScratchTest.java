package booty.butt.workout.female.fitness;

import booty.butt.workout.female.fitness.base.CrashReportConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseScratchTest {
    @Test
    public void bugly() {
        new CrashReportConsumer().accept(new RuntimeException("x"));
        System.out.println("BUGLY OK");
    }
}
