package unnamed;

// Stand-in for Compose UI's ContentCaptureEventType.
public enum EventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
