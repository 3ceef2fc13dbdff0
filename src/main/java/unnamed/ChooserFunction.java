package unnamed;

import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The file chooser's context-bound helpers: as a Function1 it turns a cache file into a content
 * uri of the app's FileProvider; as a Function0 it tells the user that an image could not be
 * converted and the original was sent.
 */
public final class ChooserFunction implements Function0, Function1 {
    public final HostContext context;
    public final int kind;

    public ChooserFunction(HostContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", (File) file);
    }

    @Override
    public Object invoke() {
        Toast.makeText(context, "图片转换失败，已使用原图", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public Object getUri(File file) {
        return invoke(file);
    }

    public void show() {
        invoke();
    }
}
