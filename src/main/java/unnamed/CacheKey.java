/*
 * Key for a cached range. Two keys are equal when start, size and related events all match, and
 * hashCode mixes the same three fields, so equal keys hash alike. As a factory it builds a
 * RangeResult from these fields and ignores the Holder it is given.
 */
package unnamed;

public final class CacheKey implements KeyedFactory {


    public final int effectiveStart;
    public final int size;
    public final EventGroup relatedEvents;


    public CacheKey(int effectiveStart, int size, final EventGroup relatedEvents) {

        this.effectiveStart = effectiveStart;
        this.size = size;
        this.relatedEvents = relatedEvents;
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean z;
        z = false;
        if ((obj instanceof CacheKey)
                && ((effectiveStart
                == ((CacheKey) obj).effectiveStart) && size == (((CacheKey) obj).size))) {
            if (StringUtils2.areEqual(((CacheKey) obj).relatedEvents, relatedEvents)) {
                z = true;
            }

        }
        return z;
    }


    @Override
    public final int hashCode() {
        // Example: start 2, size 5 and an events hash of 10 give (2*31+10)*31+5 = 2237.
        return (effectiveStart * 31 + relatedEvents.hashCode()) * 31 + size;
    }

    @Override
    public final ResultNode create(Holder holder) {
        return new RangeResult(effectiveStart, size, relatedEvents);
    }
}
