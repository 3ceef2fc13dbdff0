package unnamed;

import android.content.Context;

/** The page's device bridge; nothing in the app shows the calls it answers, so it answers none. */
public final class DeviceBridge implements BridgeApi {
    public final Context context;

    public DeviceBridge(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "DeviceBridge";
    }
}
