/*
 * Lazily creates and caches a component, using a volatile field and a per-holder lock. A kind-0
 * holder builds an activity component, which needs the retained component from the nested kind-1
 * holder kept in factory. A kind-1 holder takes its component from a ComponentViewModel, so the
 * component comes from the activity's ViewModelStore instead of being rebuilt.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Reflection;

public final class LazyComponentHolder implements Supplier {

	public final HostContext activity;

	public final Object lock;

	public final Object factory;
	public final int kind;
	public volatile Object component;

	/**
	 * Kind 1 uses the activity itself as factory. Every other kind creates a kind-1 holder there,
	 * and createActivityComponent later casts it back.
	 */
	public LazyComponentHolder(HostContext activity, int kind) {
		this.kind = kind;
		switch (kind) {
			case 1:
				this.lock = new Object();
				this.activity = activity;
				this.factory = activity;
				break;
			default:
				this.lock = new Object();
				this.activity = activity;
				this.factory = new LazyComponentHolder(activity, 1);
				break;
		}
	}

	/**
	 * The owner supplies the store and the default creation extras, and the factory is built from
	 * the second argument.
	 */
	public static ViewModelProvider createViewModelProvider(HostContext owner, HostContext activity) {
		HostViewModelFactory factory = new HostViewModelFactory(0, activity);
		ViewModelStore vmStore = owner.getViewModelStore();
		CreationExtras creationExtras = owner.getDefaultViewModelCreationExtras();
		return ViewModelProvider.create(vmStore, factory, creationExtras);
	}

	@Override
	public Object get() {
		switch (this.kind) {
			case 0:
				// The check outside the lock skips locking once the component is set. The check
				// inside the lock stops two threads from both creating one, and volatile makes the
				// stored reference visible to other threads.
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = this.createActivityComponent();
						}
					}
				}

				return (ActivityComponentImpl) this.component;
			default:
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = ((ComponentViewModel) (createViewModelProvider(this.activity, (HostContext) this.factory).get(Reflection.getOrCreateKotlinClass(ComponentViewModel.class)))).component;
						}
					}
				}

				return (RetainedComponentImpl) this.component;
		}
	}

	public ActivityComponentImpl createActivityComponent() {
		Activity activity = this.activity;
		// The application must implement Supplier. The error suggests a manifest fix only when the
		// application class is exactly android.app.Application; otherwise it names the class it
		// found.
		if (!(activity.getApplication() instanceof Supplier)) {
			throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
					.concat(Application.class.equals(activity.getApplication().getClass()) ?
							"Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" :
							"Found: " + activity.getApplication().getClass()));
		}

		RetainedComponentImpl result =
				(RetainedComponentImpl) (RetainedComponentEntry) EntryLookup.get(RetainedComponentEntry.class, (LazyComponentHolder) this.factory);
		AppComponentImpl appComponent = result.appComponent;
		RetainedComponentImpl providerCreator = result.retainedComponent;
		return new ActivityComponentImpl(appComponent, providerCreator);
	}
}
