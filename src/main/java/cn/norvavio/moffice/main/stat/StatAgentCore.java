/*
 * Routes statistics events from other modules to one replaceable IStatAgent held in a static
 * field. That field starts as DefaultStatAgentImp, so events are only logged until setStatAgentImp
 * installs another reporter. The static wrappers and the Companion methods share the field, so a
 * replacement applies to every later call.
 */
package cn.norvavio.moffice.main.stat;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 统计埋点，供其他模块使用的接口,预置了默认的打印日志的行为
 */
public final class StatAgentCore {
    // 统计功能代理接口
    private static IStatAgent mStatAgentImp = new DefaultStatAgentImp();

    /**
     * Singleton through which the forwarding methods are reached.
     */
    public static final Companion Companion = new Companion(null);

    public static void setStatAgentImp(IStatAgent statAgentImp) {
        Companion.setStatAgentImp(statAgentImp);
    }

    public static void eventResultReport(String key, HashMap<String, String> paramInfo) {
        Companion.eventResultReport(key, paramInfo);
    }

    // 公开方法，供其他模块调用的统计功能
    public static final class Companion {


        /**
         * 设置统计代理
         *
         * @param statAgentImp 统计代理
         */
        public final void setStatAgentImp(IStatAgent statAgentImp) {
            // A null reporter throws NullPointerException here, so the field never becomes null.
            statAgentImp.getClass();
            mStatAgentImp = statAgentImp;
        }

        /**
         * 记录事件
         *
         * @param key        api名
         * @param paramInfo  结果信息
         */
        public final void eventApiResult(String key, HashMap<String, String> paramInfo) {
            key.getClass();
            paramInfo.getClass();
            // Despite its name, this method forwards to the reporter's eventApiReport, not
            // eventResultReport.
            mStatAgentImp.eventApiReport(key, paramInfo);
        }

        /**
         * 记录事件
         *
         * @param key        api名
         * @param paramInfo  结果信息
         */
        public final void eventResultReport(String key, HashMap<String, String> paramInfo) {
            key.getClass();
            paramInfo.getClass();
            mStatAgentImp.eventResultReport(key, paramInfo);
        }

        /**
         * 记录Web事件
         *
         * @param key        api名
         * @param paramInfo  结果信息
         */
        public final void eventResultReportForWeb(String key, HashMap<String, String> paramInfo) {
            key.getClass();
            paramInfo.getClass();
            // Web events go through the same eventResultReport as ordinary results, so a reporter
            // cannot tell them apart by method.
            mStatAgentImp.eventResultReport(key, paramInfo);
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }


}
