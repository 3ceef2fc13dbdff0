package unnamed;

/**
 * Stand-in for Compose foundation's OverscrollEffect/scroll configuration (unused here).
 */
public interface ScrollConfig {
}
