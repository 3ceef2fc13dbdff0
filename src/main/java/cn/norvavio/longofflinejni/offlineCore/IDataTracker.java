/*
 * Contract for reporting a named event with string key-value parameters.
 */
package cn.norvavio.longofflinejni.offlineCore;

import java.util.HashMap;

/**
 * 数据追踪接口。
 */
public interface IDataTracker {

    void sendTrack(String eventName, HashMap<String, String> params);
}
