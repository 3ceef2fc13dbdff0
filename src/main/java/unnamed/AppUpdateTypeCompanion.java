package unnamed;

import cn.norvavio.ainote.feature.update.AppUpdateType;

import kotlinx.serialization.KSerializer;

/**
 * The companion of AppUpdateType: its serializer, built once.
 */
public final class AppUpdateTypeCompanion {
    public KSerializer serializer() {
        return (KSerializer) AppUpdateType.$cachedSerializer$delegate.getValue();
    }
}
