/*
 * Stores a lower and upper bound, a key map and two callbacks given at construction, and returns
 * them unchanged from its getters. dispose() reads the owner's state at call time and passes it to
 * the onDispose callback, so the callback sees whatever state the owner holds at disposal, not at
 * construction.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class CheckedState implements RangeState {
    public final int lowerBound;
    public final int upperBound;
    public final Map keyMap;
    public final Function1 onChanged;
    public final Function1 onDispose;
    public final StateOwner owner;

    public CheckedState(int i, int i2, Map map, Function1 function1, Function1 function12, StateOwner owner) {
        this.lowerBound = i;
        this.upperBound = i2;
        this.keyMap = map;
        this.onChanged = function1;
        this.onDispose = function12;
        this.owner = owner;
    }

    @Override
    public final int getUpperBound() {
        return this.upperBound;
    }

    @Override
    public final int getLowerBound() {
        return this.lowerBound;
    }

    @Override
    public final Map getKeyMap() {
        return this.keyMap;
    }

    @Override
    public final void dispose() {
        OwnedState state = this.owner.state;
        this.onDispose.invoke(state);
    }

    @Override
    public final Function1 getOnChanged() {
        return this.onChanged;
    }
}
