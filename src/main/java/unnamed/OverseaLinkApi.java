package unnamed;

/**
 * Link client of the oversea build; one shared instance.
 */
public final class OverseaLinkApi {
    private static final OverseaLinkApi INSTANCE = new OverseaLinkApi();

    private OverseaLinkApi() {
    }

    public static OverseaLinkApi instance() {
        return INSTANCE;
    }
}
