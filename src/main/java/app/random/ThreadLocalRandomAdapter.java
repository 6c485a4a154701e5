/*
 * Backs Kotlin's Random with the calling thread's ThreadLocalRandom. getImpl supplies that
 * generator to the base class, and nextInt(from, until) forwards to it directly, drawing from from
 * inclusive to until exclusive. It throws when from is not below until.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomAdapter extends kotlin.random.AbstractPlatformRandom {
    @Override
    public final int nextInt(int i, int i2) {
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override
    public final Random getImpl() {
        Random current = ThreadLocalRandom.current();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
