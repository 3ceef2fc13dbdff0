package unnamed;

// Stand-in for Compose foundation's text context-menu separator.
public final class Separator extends ClassificationItem {
}
