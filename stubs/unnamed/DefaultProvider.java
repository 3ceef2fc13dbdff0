package unnamed;

/**
 * Stand-in for kotlinx-coroutines-android's AndroidExceptionPreHandler, the one service that
 * ProviderSwitch's case 7 lists.
 */
public final class DefaultProvider {
}
