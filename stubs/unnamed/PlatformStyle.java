package unnamed;

/**
 * Stand-in for Compose UI's PlatformTextStyle (only carried along).
 */
public final class PlatformStyle {
}
