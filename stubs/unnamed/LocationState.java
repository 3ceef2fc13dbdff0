// Stand-in for AppCompat's TwilightManager.TwilightState: whether it is night, and until when.
package unnamed;

public final class LocationState {
    public boolean isNight;
    public long nextUpdate;
}
