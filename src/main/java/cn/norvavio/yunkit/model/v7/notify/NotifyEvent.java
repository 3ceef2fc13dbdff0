package cn.norvavio.yunkit.model.v7.notify;

import cn.norvavio.yunkit.model.YunData;

/**
 * An event sent to the notify server. Converted by Gson; callers use only the type.
 */
public class NotifyEvent extends YunData {
}
