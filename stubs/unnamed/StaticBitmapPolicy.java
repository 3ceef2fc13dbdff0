package unnamed;

/**
 * Stand-in for the image loader's fixed hardware-bitmap policy: always allowed or never.
 */
public final class StaticBitmapPolicy implements BitmapConfigPolicy {
    public final boolean allowed;

    public StaticBitmapPolicy(boolean allowed) {
        this.allowed = allowed;
    }

    @Override
    public boolean isHardwareAllowed() {
        return allowed;
    }

    @Override
    public boolean canUseHardware(TargetSize size) {
        return allowed;
    }
}
