package cn.norvavio.yunkit.model.v3.links;

import cn.norvavio.yunkit.model.YunData;

/**
 * The file behind an oversea share link. Converted by Gson; callers use only the type.
 */
public class FileLinkInfo extends YunData {
}
