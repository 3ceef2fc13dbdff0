package unnamed;

// Stand-in for a SemanticsPropertyReceiver.() -> Unit block.
public interface PropertyBlock {
    void call(PropertyMap properties);
}
