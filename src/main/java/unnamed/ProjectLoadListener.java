package unnamed;

/**
 * Told when a project's config has been read from its file and can be used.
 */
public interface ProjectLoadListener {
    void dispatchEvent(int projectId);
}
