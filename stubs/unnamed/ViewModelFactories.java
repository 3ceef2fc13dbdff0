// Stand-in for Hilt navigation-compose's createHiltViewModelFactory: the owner's own default factory, else the hosting activity's.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory createFactory(ViewModelStoreOwner owner, Composer composer) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }
        Object context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return context instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) context).getDefaultViewModelProviderFactory() : null;
    }
}
