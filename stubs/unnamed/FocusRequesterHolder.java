// Stands in for Compose UI's FocusRequester node holder: the target it requests focus for.
package unnamed;

public final class FocusRequesterHolder {
    public FocusTarget target;
}
