/*
 * Builds, caches and refreshes one ParamState for an owning Controller. The first obtain call
 * creates a TrackedAnimation from the owner's current state and the factory's vector, stores the
 * new state in an observable cell, and registers the animation with the owner. On every call, the
 * first included, the latest getter and setter are installed and the state is updated toward the
 * owner's target.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CachedProviderHolder {
    public final Controller owner;
    public final Holder factory;
    public final ObservableCell cache;

    public CachedProviderHolder(Controller owner, Holder factory, String label) {
        this.owner = owner;
        this.factory = factory;
        this.cache = StateFactory.mutableStateOf(null);
    }

    public final ParamState obtain(Function1 getter, Function1 setter) {
        ObservableCell cache = this.cache;
        ParamState state = (ParamState) cache.getValue();
        Controller owner = this.owner;
        if (state == null) {
            Object initial = setter.invoke(owner.state.current());
            // setter is applied twice to the same current state, once for the initial value and
            // once for the target.
            Object target = setter.invoke(owner.state.current());
            Holder factory = this.factory;
            ValueVector vector = (ValueVector) ((Function1) factory.first).invoke(target);
            vector.clear();
            TrackedAnimation animation = new TrackedAnimation(owner, initial, vector, factory);
            state = new ParamState(this, animation, getter, setter);
            cache.setValue(state);
            owner.animations.add(animation);
        }
        state.setter = setter;
        state.getter = getter;
        state.update(owner.target());
        return state;
    }
}
