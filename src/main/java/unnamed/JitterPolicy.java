package unnamed;

import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.functions.Function0;

/**
 * Random jitter factor in [0, 1) for retry delays.
 */
public final class JitterPolicy implements Function0 {
    public static final JitterPolicy DEFAULT = new JitterPolicy();

    @Override
    public Object invoke() {
        return ThreadLocalRandom.current().nextDouble();
    }
}
