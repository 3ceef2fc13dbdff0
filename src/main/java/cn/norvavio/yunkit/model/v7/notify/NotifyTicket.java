package cn.norvavio.yunkit.model.v7.notify;

import cn.norvavio.yunkit.model.YunData;

/**
 * Ticket for the notify server. Converted by Gson; callers use only the type.
 */
public class NotifyTicket extends YunData {
}
