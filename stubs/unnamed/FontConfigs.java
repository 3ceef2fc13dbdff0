// Stand-in for emoji2's DefaultEmojiCompatConfig: finds a system emoji font provider.
package unnamed;

import android.content.Context;
import android.content.Intent;
import java.util.List;

public final class FontConfigs {
    public static EmojiFont fromContext(Context context) {
        List providers = context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers == null || providers.isEmpty()) {
            return null;
        }
        return new EmojiFont(new EmojiCompatFont(context));
    }
}
