// Stands in for Compose UI's composition locals; each gives its default value.
package unnamed;

import kotlin.jvm.functions.Function0;

public class UiCompositionLocals {
    public static final Function0<AndroidViewConfiguration> LocalViewConfiguration = AndroidViewConfiguration::new;
}
