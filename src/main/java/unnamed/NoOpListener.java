/*
 * An EmptyCallback whose onEmpty has no effect.
 */
package unnamed;

public final class NoOpListener implements EmptyCallback {
    @Override
    public final void onEmpty() {
    }
}
