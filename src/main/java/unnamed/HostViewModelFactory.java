package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * An activity's view-model factory, by kind: 0 makes the activity's component holders
 * (ComponentViewModel, ViewModelHolder); 1 makes the app's view models from the app component and
 * hands any other class to the activity's default factory.
 */
public final class HostViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final HostContext activity;
    public final ViewModelProvider.Factory delegate;

    public HostViewModelFactory(int kind, HostContext activity) {
        this(kind, activity, null);
    }

    public HostViewModelFactory(int kind, HostContext activity, ViewModelProvider.Factory delegate) {
        this.kind = kind;
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        Class type = JvmClassMappingKt.getJavaClass(modelClass);
        AppComponentImpl app = (AppComponentImpl) EntryPointResolver.resolve(AppComponentImpl.class, this.activity);
        if (this.kind == 0) {
            return (T) (type == ComponentViewModel.class ? new ComponentViewModel((RetainedComponentImpl) app.get()) : new ViewModelHolder());
        }
        Function1 provider = (Function1) app.viewModelProviders.get(type);
        return provider != null ? (T) provider.invoke(extras) : this.delegate.create(modelClass, extras);
    }
}
