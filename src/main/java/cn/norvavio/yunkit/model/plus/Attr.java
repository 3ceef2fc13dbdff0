package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

/**
 * A labelled attribute of a subject or resource. Converted by Gson; callers use only the type.
 */
public class Attr extends YunData {
}
