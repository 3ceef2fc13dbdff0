package unnamed;

/** What the login page frame shows. */
public enum MainState {
    CONTENT
}
