package cn.norvavio.ainote.navigation;

import java.lang.annotation.Annotation;

import unnamed.ClassRef;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.MultipartPartFactory;
import unnamed.ObjectTypeSerializer;
import unnamed.ProviderSwitch;
import unnamed.SerializableClass;

@SerializableClass
public final class ReleaseNotes {
    public static final ReleaseNotes INSTANCE = new ReleaseNotes();
    /**
     * Built lazily once and then shared. Concurrent first calls may compute it twice, but only one
     * result is kept.
     */
    private static final LazyValue $cachedSerializer$delegate = MultipartPartFactory.lazy(LazyMode.PUBLICATION, new ProviderSwitch(1));
    public static final int $stable = 0;

    private ReleaseNotes() {
    }

    private static final ClassRef _init_$_anonymous_() {
        // The serial name is a literal, so moving or renaming this class leaves the encoded form
        // unchanged.
        return new ObjectTypeSerializer("cn.norvavio.ainote.navigation.ReleaseNotes", INSTANCE, new Annotation[0]);
    }

    public static ClassRef createSerializer() {
        return _init_$_anonymous_();
    }

    private final ClassRef get$cachedSerializer() {
        return (ClassRef) $cachedSerializer$delegate.getValue();
    }

    public final ClassRef serializer() {
        return get$cachedSerializer();
    }
}
