package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

/**
 * Outcome of a secure-document operation check. Converted by Gson; callers use only the type.
 */
public class CheckOptResInfo extends YunData {
}
