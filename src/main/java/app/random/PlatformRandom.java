package app.random;

import U5.l_2;
import X5.a_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class PlatformRandom extends a_2 {
    @Override
    public Random d() {
        // The instance belongs to the calling thread and must not be passed to another thread.
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        l_2.e(threadLocalRandom, "current()");
        return threadLocalRandom;
    }
}
