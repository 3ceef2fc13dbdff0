/*
 * Supplies the manual and common flow-control URLs that are reached through
 * FuncConfig.getNetFlowConfigurator.
 */
package cn.syvofen.support.base.net.func;

public interface INetFlowConfigurator {
    String getManualControlUrl();

    String getCommonControlUrl();
}
