package unnamed;

/**
 * What a worker is run with. The workers here need nothing beyond their context.
 */
public final class WorkerParameters {
}
