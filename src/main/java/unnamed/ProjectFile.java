package unnamed;

/**
 * A project config kept as a file, with its project id, version and file index.
 */
public interface ProjectFile {
}
