// Stands in for Compose UI's composition locals; each gives its default value.
package unnamed;

import kotlin.jvm.functions.Function0;

public class s90 {
    public static final Function0<yw3> s = yw3::new;
}
