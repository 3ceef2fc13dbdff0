package cn.norvavio.yunkit.api.v6;

/**
 * Interface client built by YunQing's ApiFactory.
 */
public interface LinkV6Api {
}
