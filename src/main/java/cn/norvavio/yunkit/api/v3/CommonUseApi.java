package cn.norvavio.yunkit.api.v3;

/**
 * Interface client built by YunQing's ApiFactory.
 */
public interface CommonUseApi {
}
