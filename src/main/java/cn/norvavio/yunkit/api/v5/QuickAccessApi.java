package cn.norvavio.yunkit.api.v5;

/**
 * Interface client built by YunQing's ApiFactory.
 */
public interface QuickAccessApi {
}
