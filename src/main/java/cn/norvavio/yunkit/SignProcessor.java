package cn.norvavio.yunkit;

/**
 * App hook that runs last on every signed request.
 */
public interface SignProcessor {
    void sign(RequestSign requestSign);
}
