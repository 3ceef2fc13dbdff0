package unnamed;

import cn.norvavio.apm.common.file.TokenManager;

/**
 * The upload token manager shared by the report and attachment uploads. It is made on first use,
 * after APM init has set the config it reads.
 */
public final class TokenHolder {
    public static final TokenManager manager = new TokenManager();

    private TokenHolder() {
    }
}
