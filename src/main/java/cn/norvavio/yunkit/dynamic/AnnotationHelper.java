package cn.norvavio.yunkit.dynamic;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Pools class and method annotations; one added later replaces an earlier one of the same type,
 * so a method annotation wins over the class one.
 */
class AnnotationHelper {
    private final Map<Class<? extends Annotation>, Annotation> mAnnotations = new LinkedHashMap<>();

    public void add(Annotation[] annotations) {
        if (annotations == null) {
            return;
        }
        for (Annotation annotation : annotations) {
            mAnnotations.put(annotation.annotationType(), annotation);
        }
    }

    public <A extends Annotation> A getByType(Class<A> type) {
        return type.cast(mAnnotations.get(type));
    }
}
