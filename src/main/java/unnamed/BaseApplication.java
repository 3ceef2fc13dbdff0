/*
 * Application base class that builds its component lazily through SynchronizedLazy and hands it
 * out as a Supplier. onCreate forces that component to be created once, before the platform's
 * onCreate runs.
 */
package unnamed;

import android.app.Application;

import cn.norvavio.ainote.AINoteApplication;

public abstract class BaseApplication extends Application implements Supplier {
    public final SynchronizedLazy lazyComponent;
    public boolean initialized;

    public BaseApplication() {
        this.initialized = false;
        this.lazyComponent = new SynchronizedLazy(new ObjectWrapper(21, this));
    }

    @Override
    public final Object get() {
        return this.lazyComponent.get();
    }

    @Override // android.app.Application
    public void onCreate() {
        // The flag makes only the first onCreate call force the component.
        if (!this.initialized) {
            this.initialized = true;
            Component component = (Component) this.lazyComponent.get();
            ((AINoteApplication) this).getClass();
            component.getClass();
        }
        super.onCreate();
    }
}
