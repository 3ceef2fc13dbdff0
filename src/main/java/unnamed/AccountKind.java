package unnamed;

/**
 * The kind of account a login hands over to the home screen.
 */
public enum AccountKind {
    PERSONAL,
    TEAM
}
