// Stands in for androidx.activity's OnBackPressedCallback: its enabled flag, the registrations
// that cancel it, and the dispatcher hook told when the flag changes.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;

public class OnBackPressedCallback {
    public boolean enabled;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public Function0 onEnabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (onEnabled != null) {
            onEnabled.invoke();
        }
    }
}
