/*
 * Fallback statistics reporter that writes each event to LogCore as a "funName:<name>
 * params:<map>" line instead of sending it anywhere.
 */
package cn.norvavio.moffice.main.stat;

import cn.norvavio.moffice.main.log.LogCore;

import java.util.HashMap;

/**
 * 默认的统计实现，仅打印日志
 */
public final class DefaultStatAgentImp implements IStatAgent {

    /**
     * API events are logged at info level; a null name or map throws NullPointerException through
     * getClass().
     */
    @Override
    public void eventApiReport(String funName, HashMap<String, String> paramInfo) {
        funName.getClass();
        paramInfo.getClass();
        LogCore.Companion companion = LogCore.Companion;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("funName:");
        stringBuilder.append(funName);
        stringBuilder.append(" params:");
        stringBuilder.append(paramInfo);
        companion.i(stringBuilder.toString());
    }

    /**
     * Result events use the same line format, but at debug level.
     */
    @Override
    public void eventResultReport(String funName, HashMap<String, String> paramInfo) {
        funName.getClass();
        paramInfo.getClass();
        LogCore.Companion companion = LogCore.Companion;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("funName:");
        stringBuilder.append(funName);
        stringBuilder.append(" params:");
        stringBuilder.append(paramInfo);
        companion.d(stringBuilder.toString());
    }
}
