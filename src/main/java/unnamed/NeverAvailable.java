/*
 * Availability check that returns false on every call.
 */
package unnamed;

public final class NeverAvailable implements AvailabilityCheck
{

    @Override
    public final boolean isAvailable()
    {
        return false;
    }
}
