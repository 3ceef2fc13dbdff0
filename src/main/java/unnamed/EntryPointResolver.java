package unnamed;

import android.content.Context;

/**
 * The application component seen as the given entry point, looked up from any context.
 */
public final class EntryPointResolver {
    public static Object resolve(Class entryPoint, Context context) {
        return EntryLookup.get(entryPoint, context.getApplicationContext());
    }
}
