package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomAdapter extends P4.a_2 {
    @Override
    public final int c(int i, int i2) {
        // Lower bound inclusive, upper bound exclusive; throws IllegalArgumentException unless i
        // is below i2.
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override
    public final Random d() {
        Random current = ThreadLocalRandom.current();
        O4.j_2.d(current, "current(...)");
        return current;
    }
}
