// Stand-in for lifecycle-viewmodel-compose's viewModel(): the owner's view model of the class, made by the factory when absent.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;

public final class ViewModels {
    private ViewModels() {
    }

    public static ViewModel obtain(Class modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        ViewModelProvider provider = factory != null
                ? ViewModelProvider.Companion.create(owner.getViewModelStore(), factory, extras)
                : ViewModelProvider.Companion.create(owner, ViewModelProvider.NewInstanceFactory.Companion.getInstance(), extras);
        return provider.get(JvmClassMappingKt.getKotlinClass(modelClass));
    }
}
