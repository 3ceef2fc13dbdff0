package unnamed;

/**
 * Companion of AsbtractRetryWithWakeUpAsyncTask; it holds nothing.
 */
public final class WakeUpCompanion {
}
