// Stand-in for Compose UI's TextMotion.
package unnamed;

public final class MotionSetting {
}
