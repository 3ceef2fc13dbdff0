package unnamed;

/** What NavigationAction case 2 remembers for the notices screen; no caller reads a member of it. */
public final class NoticeSettings {
}
