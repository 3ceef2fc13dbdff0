package cn.norvavio.ainote.navigation;

import java.lang.annotation.Annotation;

import unnamed.ClassRef;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.MultipartPartFactory;
import unnamed.ObjectTypeSerializer;
import unnamed.SerializableClass;
import unnamed.TaskDispatcher;

@SerializableClass
public final class About {
    public static final About INSTANCE = new About();
    /**
     * Built lazily once and then shared. Concurrent first calls may compute it twice, but only one
     * result is kept.
     */
    private static final LazyValue $cachedSerializer$delegate = MultipartPartFactory.lazy(LazyMode.PUBLICATION, new TaskDispatcher(0));
    public static final int $stable = 0;

    private About() {
    }

    private static final ClassRef _init_$_anonymous_() {
        // The serial name is a literal, so moving or renaming this class leaves the encoded form
        // unchanged.
        return new ObjectTypeSerializer("cn.norvavio.ainote.navigation.About", INSTANCE, new Annotation[0]);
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
