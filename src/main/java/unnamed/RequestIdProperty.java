package unnamed;

import kotlin.jvm.functions.Function1;

/** ShareImportRequest::requestId, as a sort key. */
public final class RequestIdProperty implements Function1 {
    public static final RequestIdProperty INSTANCE = new RequestIdProperty();

    @Override
    public final Object invoke(Object request) {
        return ((ShareImportRequest) request).requestId;
    }
}
