package unnamed;

/**
 * A remote config project as its observers see it: asked to update, and read for its version.
 */
public interface ProjectConfigSource {
    void requestUpdate(boolean forceUpdate);

    int getCurrentVersion();
}
