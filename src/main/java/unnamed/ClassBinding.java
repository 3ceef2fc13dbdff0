package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps it readable through reflection; with defaults to ClassRef.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassBinding {
    Class<?> with() default ClassRef.class;
}
