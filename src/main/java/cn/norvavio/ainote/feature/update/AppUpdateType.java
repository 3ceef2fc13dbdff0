package cn.norvavio.ainote.feature.update;

import unnamed.AppUpdateTypeCompanion;
import unnamed.ClassRef;
import unnamed.EnumEntryList;
import unnamed.EnumTypeSerializer;
import unnamed.KotlinClassHolder;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.MultipartPartFactory;
import unnamed.SerializableClass;
import unnamed.TaskDispatcher;

/**
 * Encoded by constant name, so renaming Optional or Force changes the serialized value.
 */
@SerializableClass
public enum AppUpdateType {
    Optional,
    Force;
    
    private static final EnumEntryList $ENTRIES = KotlinClassHolder.entriesOf(values());
    public static final AppUpdateTypeCompanion Companion = new AppUpdateTypeCompanion();
    /**
     * Built once on first use. PUBLICATION mode may run the factory concurrently but publishes a
     * single result.
     */
    public static final LazyValue $cachedSerializer$delegate = MultipartPartFactory.lazy(LazyMode.PUBLICATION, new TaskDispatcher(10));

    private static final ClassRef _init_$_anonymous_() {
        AppUpdateType[] types = values();
        types.getClass();
        return new EnumTypeSerializer("cn.norvavio.ainote.feature.update.AppUpdateType", types);
    }

    public static ClassRef createSerializer() {
        return _init_$_anonymous_();
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
