// Stands in for kotlin's @Deprecated as the decompiled Okio ForwardingSource carries it.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DeprecatedApi {
}
