package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the stale files of one project before a new file is stored: every file of the project
 * but the current one. For project 7 at version 3, index 2, "7_1_1" and "7_3_3_temp" are accepted,
 * "7_3_2" and "8_1_1" are not.
 */
public final class ProjectDirFilter implements FileFilter {
    public final ProjectFileManager manager;
    public final int projectId;
    public final int version;
    public final int index;

    public ProjectDirFilter(ProjectFileManager manager, int projectId, int version, int index) {
        this.manager = manager;
        this.projectId = projectId;
        this.version = version;
        this.index = index;
    }

    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        return name.startsWith(this.projectId + "_")
                && !name.equals(ProjectFileManager.buildKey(this.projectId, this.version, this.index));
    }
}
