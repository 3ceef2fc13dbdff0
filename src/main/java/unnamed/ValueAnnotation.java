/*
 * Runtime-visible annotation carrying one Lifecycle.Event, readable by reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import androidx.lifecycle.Lifecycle;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueAnnotation {
    Lifecycle.Event value();
}
