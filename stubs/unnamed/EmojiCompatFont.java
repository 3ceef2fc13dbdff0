// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: the font fetch is not available here.
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public final class EmojiCompatFont {
    public final Context context;
    public final Object lock = new Object();
    public Executor executor;

    public EmojiCompatFont(Context context) {
        this.context = context;
    }

    public void load(MetadataRepoLoaderCallback callback) {
        callback.onError(new RuntimeException("fetchFonts failed (no font provider)"));
    }
}
