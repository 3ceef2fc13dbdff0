package unnamed;

import cn.norvavio.comb.impl.ProjectRequestManager;

import java.lang.reflect.Type;

/**
 * Response callback of a version request; the callback gets the raw body first, then the parsed
 * result.
 */
public final class VersionRequestHandler extends TextResponseConverter {
    public final ProjectRequestManager manager;
    public final int projectId;
    public final int version;

    public VersionRequestHandler(ProjectRequestManager manager, MediaReceiverHelper callback, Type type, ResultCallback config, int projectId, int version) {
        super(callback, type, config);
        this.manager = manager;
        this.projectId = projectId;
        this.version = version;
    }
}
