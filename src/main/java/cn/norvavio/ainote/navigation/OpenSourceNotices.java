/*
 * Stateless singleton with a private constructor, so INSTANCE is its only object. It is
 * @Serializable through an ObjectSerializer named by the fully qualified class name, which writes
 * no fields and always decodes to INSTANCE.
 */
package cn.norvavio.ainote.navigation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.MultipartPartFactory;
import kotlinx.serialization.internal.ObjectSerializer;
import unnamed.ProviderSwitch2;
import kotlinx.serialization.Serializable;

@Serializable
public final class OpenSourceNotices {
    public static final OpenSourceNotices INSTANCE = new OpenSourceNotices();
    private static final Lazy $cachedSerializer$delegate = MultipartPartFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderSwitch2(18));
    public static final int $stable = 0;

    private OpenSourceNotices() {
    }

    private static final KSerializer _init_$_anonymous_() {
        return new ObjectSerializer("cn.norvavio.ainote.navigation.OpenSourceNotices", INSTANCE, new Annotation[0]);
    }

    /**
     * Creates a new ObjectSerializer each time; serializer() returns the Lazy value instead, which
     * PUBLICATION mode computes on first use and keeps one copy of.
     */
    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
