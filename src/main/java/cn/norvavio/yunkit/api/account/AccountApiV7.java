package cn.norvavio.yunkit.api.account;

/**
 * v7 account interface built by ApiFactory.
 */
public interface AccountApiV7 {
}
