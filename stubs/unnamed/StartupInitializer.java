// Stand-in for androidx.startup's Initializer: builds one component after its dependencies.
package unnamed;

import android.content.Context;

import java.util.List;

public interface StartupInitializer {
    Object create(Context context);

    List dependencies();
}
