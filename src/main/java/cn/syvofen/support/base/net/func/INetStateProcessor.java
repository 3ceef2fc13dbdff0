/*
 * Receives NetState reports; FuncConfig.getNetStateProcessor returns the instance that gets them.
 */
package cn.syvofen.support.base.net.func;

import cn.syvofen.support.base.net.bean.NetState;

public interface INetStateProcessor {
    void netStateReport(NetState netState);
}
