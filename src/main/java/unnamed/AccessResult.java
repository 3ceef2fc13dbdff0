package unnamed;

/**
 * The outcome of a cloud-space access check: allowed, failed (which callers treat as allowed), or
 * space full with the page to redirect to.
 */
public sealed interface AccessResult permits AccessCheckAllowed, AccessCheckFailed, CloudSpaceFull {
}
