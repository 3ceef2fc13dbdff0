package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

/**
 * A kind of contact list sent to the server.
 */
public abstract class AbsContacts extends YunData {
}
