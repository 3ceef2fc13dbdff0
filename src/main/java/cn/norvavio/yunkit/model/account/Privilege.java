package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

/**
 * Answer of the privilege query; callers only check that it succeeded.
 */
public class Privilege extends YunData {
}
