package cn.norvavio.yunkit;

/**
 * App hook that may sign a request with its own credentials instead of the session cookie.
 */
public interface AuthCertificateSign {
    /**
     * True when the request is signed, so no session cookie is added.
     */
    boolean sign(RequestSign requestSign);
}
