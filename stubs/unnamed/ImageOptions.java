// Stands in for the image loader's Options as its keyers read them: context, file system, size and extra values.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ImageOptions {
    public final Context context;
    public final FileSystemAccess fileSystem;
    public final TargetSize size;
    public final Map<ExtraKey, Object> extraValues = new HashMap<>();

    public ImageOptions(Context context, FileSystemAccess fileSystem, TargetSize size) {
        this.context = context;
        this.fileSystem = fileSystem;
        this.size = size;
    }
}
