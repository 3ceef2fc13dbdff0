// Stand-in for a Compose UI modifier node's element that a chain lookup can find (ModifierLocal/trait node).
package unnamed;

public interface Effect {
}
