package unnamed;

/**
 * Told when a project's config file changed, also by another process.
 */
public interface ProjectUpdateListener {
    void onProjectUpdate(int projectId, int projectVersion, int fileIndex);
}
