package unnamed;

/** Marks a store that a component keeps its state in. */
public interface StoreComponent {
}
