// Stands in for Compose UI's ViewConfiguration, read from the platform's.
package unnamed;

import android.view.ViewConfiguration;

public class yw3 {
    public long b() {
        return ViewConfiguration.getLongPressTimeout();
    }
}
