package unnamed;

// Stand-in for Compose foundation's text context-menu component.
public abstract class ClassificationItem {
}
