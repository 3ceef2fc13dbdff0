package unnamed;

import cn.norvavio.ainote.core.offline.OfflineResourceManager;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** The offline engine's root directory: kind 0 finds it (the app's files), other kinds read the manager's. */
public final class ResourceSupplier implements Function0 {
    public final OfflineResourceManager manager;
    public final int kind;

    public ResourceSupplier(OfflineResourceManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return get();
    }

    public File get() {
        if (this.kind == 0) {
            return this.manager.context.getFilesDir();
        }
        return (File) this.manager.rootDir.getValue();
    }
}
