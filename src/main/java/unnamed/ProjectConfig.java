package unnamed;

/**
 * The config of one project. EMPTY stands for a project with nothing loaded.
 */
public class ProjectConfig {
    public static final ProjectConfig EMPTY = new ProjectConfig();

    public boolean isLoaded() {
        return false;
    }
}
