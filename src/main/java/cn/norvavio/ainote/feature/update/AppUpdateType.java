/*
 * Lists the two kinds of update, Optional and Force; AppUpdateChecker chooses between them from
 * the minimum version. createSerializer builds an EnumSerializer over values() under the class's
 * fully qualified name. The companion delegate is a Lazy in PUBLICATION mode: concurrent first
 * reads may each compute the value, but only one result is kept. getEntries returns the constants
 * in declaration order.
 */
package cn.norvavio.ainote.feature.update;

import unnamed.AppUpdateTypeCompanion;
import kotlinx.serialization.KSerializer;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.internal.EnumSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.MultipartPartFactory;
import kotlinx.serialization.Serializable;
import unnamed.TaskDispatcher;
import kotlin.enums.EnumEntriesKt;

@Serializable
public enum AppUpdateType {
    Optional,
    Force;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final AppUpdateTypeCompanion Companion = new AppUpdateTypeCompanion();
    public static final Lazy $cachedSerializer$delegate = MultipartPartFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new TaskDispatcher(10));

    private static final KSerializer _init_$_anonymous_() {
        AppUpdateType[] types = values();
        types.getClass();
        return new EnumSerializer("cn.norvavio.ainote.feature.update.AppUpdateType", types);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
