/*
 * Adds no members of its own; implementers take on Animation's contract unchanged.
 */
package unnamed;

public interface ChannelFlowProducer extends Animation {
}
