/*
 * Builds, once when the class loads, a list holding one AndroidExceptionPreHandler. A failure
 * creating it is rethrown as a ServiceConfigurationError with the same message and cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.ServiceConfigurationError;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class ServiceRegistry {
    public static final List PROVIDERS;

    static {
        List<CoroutineExceptionHandler> providers;
        try {
            providers = Arrays.asList(new AndroidExceptionPreHandler());
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        PROVIDERS = SequenceUtils.toList(SequenceUtils.fromIterator(providers.iterator()));
    }
}
