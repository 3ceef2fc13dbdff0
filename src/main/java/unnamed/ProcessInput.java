package unnamed;

/**
 * The input that a Processor is handed.
 */
public interface ProcessInput {
}
