package unnamed;

/**
 * Account calls of the oversea build.
 */
public class OverseaAccountApi extends BaseSignApi {

    public OverseaAccountApi(String moduleName) {
        super(moduleName);
    }

    public static OverseaAccountApi instance(String moduleName) {
        return new OverseaAccountApi(moduleName);
    }
}
