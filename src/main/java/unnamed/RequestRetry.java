package unnamed;

/**
 * Sends a failed config request again (kind 9: the ids request of an ApiRequestHandler, with the
 * same arguments).
 */
public final class RequestRetry implements Runnable {
    public final int kind;
    public final Object target;

    public RequestRetry(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ApiRequestHandler handler = (ApiRequestHandler) this.target;
        handler.client.requestProjectConfig(handler.requestCode, handler.requestName, handler.requestFlags,
                handler.versionBean, handler.params, handler.callback);
    }
}
