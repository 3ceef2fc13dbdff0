package cn.norvavio.yunkit.api.account;

/**
 * Interface client built by YunQing's ApiFactory.
 */
public interface AccountPrivilegeOperatorApi {
}
