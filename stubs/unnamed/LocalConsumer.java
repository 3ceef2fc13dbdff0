// Stand-in for Compose UI's modifier nodes that read composition locals (CompositionLocalConsumerModifierNode).
package unnamed;

public interface LocalConsumer {
}
