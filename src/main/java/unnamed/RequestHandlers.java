package unnamed;

import cn.norvavio.comb.impl.ProjectRequestManager;
import cn.norvavio.comb.impl.helper.ProjectPatchHelper;

/**
 * What a diff download falls back on: the request manager and the patch helper, whose stats the
 * full download goes on recording.
 */
public final class RequestHandlers {
    public final ProjectRequestManager manager;
    public final ProjectPatchHelper helper;

    public RequestHandlers(ProjectRequestManager manager, ProjectPatchHelper helper) {
        this.manager = manager;
        this.helper = helper;
    }
}
