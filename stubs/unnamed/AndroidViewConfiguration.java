// Stands in for Compose UI's ViewConfiguration, read from the platform's.
package unnamed;

import android.view.ViewConfiguration;

public class AndroidViewConfiguration {
    public long getLongPressTimeoutMillis() {
        return ViewConfiguration.getLongPressTimeout();
    }
}
