package unnamed;

import java.io.File;

// Stand-in for the image loader's hardware-bitmap policy of API 26 and 27: hardware bitmaps only while the process holds few file descriptors.
public final class LimitedBitmapPolicy implements BitmapConfigPolicy {
    public final int kind;

    public LimitedBitmapPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isHardwareAllowed() {
        String[] fds = new File("/proc/self/fd").list();
        return fds == null || fds.length < 800;
    }

    @Override
    public boolean canUseHardware(TargetSize size) {
        return isHardwareAllowed();
    }
}
