// Stands in for androidx.activity's viewModels() owner: the lazily created view model behind a holder.
package unnamed;

import kotlin.Lazy;

public final class ViewModelOwner {
    public final FactoryHolder factoryHolder;

    public ViewModelOwner(Lazy lazyViewModel) {
        this.factoryHolder = new FactoryHolder(lazyViewModel);
    }

    public static final class FactoryHolder {
        public final Lazy lazyViewModel;

        public FactoryHolder(Lazy lazyViewModel) {
            this.lazyViewModel = lazyViewModel;
        }
    }
}
