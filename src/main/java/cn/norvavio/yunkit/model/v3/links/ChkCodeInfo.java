package cn.norvavio.yunkit.model.v3.links;

import cn.norvavio.yunkit.model.YunData;

/**
 * Access code settings of a share link. Converted by Gson; callers use only the type.
 */
public class ChkCodeInfo extends YunData {
}
