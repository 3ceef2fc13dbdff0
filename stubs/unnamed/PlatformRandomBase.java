// Stands in for kotlin's AbstractPlatformRandom: a kotlin Random over a java.util.Random.
package unnamed;

import java.util.Random;

public abstract class PlatformRandomBase {
    public abstract Random getRandom();
}
