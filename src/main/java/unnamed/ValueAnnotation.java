package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention so value() can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValueAnnotation {
    Response2 value();
}
