/*
 * Runtime-visible annotation naming a class through with, defaulting to KSerializer.class.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassBinding {
    Class<?> with() default KSerializer.class;
}
