package unnamed;

/** Stand-in for Compose UI's Alignment: where a node places its content, kept on the layout node. */
public interface Alignment {
}
