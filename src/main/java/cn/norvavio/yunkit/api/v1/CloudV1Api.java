package cn.norvavio.yunkit.api.v1;

/**
 * Interface client built by YunQing's ApiFactory.
 */
public interface CloudV1Api {
}
