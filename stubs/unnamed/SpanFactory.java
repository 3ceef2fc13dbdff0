package unnamed;

/**
 * Stand-in for emoji2's span factory that MultiRoleHelper's emoji callback holds.
 */
public final class SpanFactory {
}
