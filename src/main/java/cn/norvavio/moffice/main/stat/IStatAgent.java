package cn.norvavio.moffice.main.stat;

import java.util.HashMap;

/**
 * 统计上报接口
 *
 */
public interface IStatAgent {

    /**
     * 发送ApiEvent
     *
     * @param key   api名
     * @param paramInfo 相关信息
     */
    void eventApiReport(String key, HashMap<String, String> paramInfo);

    /**
     * 发送事件
     *
     * @param key        api名
     * @param paramInfo  结果信息
     */
    void eventResultReport(String key, HashMap<String, String> paramInfo);
}
