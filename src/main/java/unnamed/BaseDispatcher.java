/*
 * Base for dispatchers that schedule a continuation on a step chain. Each instance is a node of
 * the KEY kind, so a KEY selector, or a wrapped delegate that matches its filter, finds it;
 * withDepth wraps it in a Repeat.
 */
package unnamed;

public abstract class BaseDispatcher extends Node2 implements Effect {
    public static final WrappedDelegate DEFAULT_SLOT = new WrappedDelegate(ValueKind.KEY, new DispatchFunction2(1));

    public BaseDispatcher() {
        super(ValueKind.KEY);
    }

    public abstract void schedule(StepChain context, Runnable continuation);

    /**
     * A subclass that is also a Leaf reports false here, and every other dispatcher reports true.
     */
    public boolean isDetachable(StepChain context) {
        return !(this instanceof Leaf);
    }

    public BaseDispatcher withDepth(int depth) {
        Parallelism.check(depth);
        return new Repeat(this, depth);
    }

    @Override
    public final StepChain resolve(Filter selector) {
        StepChain context = this;
        selector.getClass();
        if (selector instanceof WrappedDelegate) {
            WrappedDelegate wrapped = (WrappedDelegate) selector;
            Filter nodeFilter = this.filter;
            // A wrapped selector matches only when it is this node's filter or wraps that filter;
            // otherwise the chain comes back unchanged.
            if (nodeFilter != wrapped && wrapped.delegate != nodeFilter) {
                return context;
            }
            // Even after a match, this node is replaced by Done.INSTANCE only if the policy yields
            // an effect for it.
            if ((Effect) wrapped.policy.invoke(this) == null) {
                return context;
            }
        } else if (ValueKind.KEY != selector) {
            return context;
        }
        context = Done.INSTANCE;
        return context;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Identity.hexAddress(this);
    }

    @Override
    public final Effect find(Filter selector) {
        selector.getClass();
        if (selector instanceof WrappedDelegate) {
            WrappedDelegate wrapped = (WrappedDelegate) selector;
            Filter nodeFilter = this.filter;
            if (nodeFilter != wrapped && wrapped.delegate != nodeFilter) {
                return null;
            }
            Effect effect = (Effect) wrapped.policy.invoke(this);
            if (effect != null) {
                return effect;
            }
        } else if (ValueKind.KEY == selector) {
            return this;
        }
        return null;
    }
}
