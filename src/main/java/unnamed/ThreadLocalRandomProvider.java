/*
 * Supplies ThreadLocalRandom.current(), so each calling thread gets its own generator without
 * contention.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends PlatformRandomBase {
    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
