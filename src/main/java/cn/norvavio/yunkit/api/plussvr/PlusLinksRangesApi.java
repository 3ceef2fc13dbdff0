package cn.norvavio.yunkit.api.plussvr;

/**
 * Interface client built by YunQing's ApiFactory.
 */
public interface PlusLinksRangesApi {
}
