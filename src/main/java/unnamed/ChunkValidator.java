/*
 * Contract for judging a chunk's raw bytes and describing the rule.
 */
package unnamed;

public interface ChunkValidator {

    boolean accept(byte[] chunkData);

    String describe();
}
