// Stand-in for Compose UI's TextMotion: whether text is laid out for animation.
package unnamed;

public final class MotionSetting {
    public static final MotionSetting STATIC = new MotionSetting(false);
    public static final MotionSetting ANIMATED = new MotionSetting(true);

    public final boolean animated;

    public MotionSetting(boolean animated) {
        this.animated = animated;
    }
}
