package unnamed;

import kotlin.jvm.functions.Function1;

/** ShareImportRequest::createdAtMillis, as a sort key. */
public final class CreatedAtProperty implements Function1 {
    public static final CreatedAtProperty INSTANCE = new CreatedAtProperty();

    @Override
    public final Object invoke(Object request) {
        return ((ShareImportRequest) request).createdAtMillis;
    }
}
