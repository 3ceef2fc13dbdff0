package unnamed;

/**
 * Selected by kind. Kind 4 is the image loader's hardware-bitmap policy on Android 8.0 and 8.1,
 * where hardware bitmaps are limited by the process's file descriptors: they are allowed as long
 * as the process has descriptors to spare.
 */
public final class RecordingStatusCompanion implements BitmapConfigPolicy {
    public final int kind;

    public RecordingStatusCompanion(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isHardwareAllowed() {
        java.io.File[] descriptors = new java.io.File("/proc/self/fd").listFiles();
        return descriptors == null || descriptors.length < 800;
    }

    @Override
    public boolean canUseHardware(TargetSize size) {
        return isHardwareAllowed();
    }
}
