package cn.norvavio.yunkit.api.plus;

/**
 * Interface client built by YunQing's ApiFactory.
 */
public interface OrderAdmApi {
}
