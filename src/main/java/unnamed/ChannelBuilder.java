/*
 * Names an Animation subtype that adds no members of its own.
 */
package unnamed;

public interface ChannelBuilder extends Animation {
}
