// Stand-in for a Compose UI node kind found through Effect lookups.
package unnamed;

public interface SlotEffect extends Effect {
}
