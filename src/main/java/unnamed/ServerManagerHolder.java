package unnamed;

import java.util.ArrayList;

/**
 * The server config requesters of a DymicDataUpdater. clear drops the server data they fetched
 * (held by DataConfigManager); the requesters stay for the next update.
 */
public final class ServerManagerHolder extends ArrayList {
    @Override
    public void clear() {
        DataConfigManager.INSTANCE.configs.clear();
        DataConfigManager.INSTANCE.flags.clear();
    }
}
