package unnamed;

import cn.norvavio.moffice.main.cmcc.AuthnHelperAgent;

/** The carrier one-tap agent, created once and shared. */
public final class AuthAgentHolder {
    public static AuthnHelperAgent agent;

    private AuthAgentHolder() {
    }
}
