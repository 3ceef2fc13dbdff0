package unnamed;

/**
 * Stand-in for the image loader's hardware-bitmap policy.
 */
public interface BitmapConfigPolicy {
    boolean isHardwareAllowed();

    boolean canUseHardware(TargetSize size);
}
