/*
 * Builds a Gson payload with one BaseInfo and a list holding a single BusInfo. BaseInfo.create
 * gets the context, config source, start time and startup flag. BusInfo.create gets the
 * config_abi_type value, read from the config source cast to StartupLogger, or null when there is
 * no config source, so a non-null source must also be a StartupLogger.
 */
package cn.norvavio.apm.common.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ConfigProvider;
import com.google.gson.annotations.Expose;
import unnamed.StartupLogger;

public class DataInfo {

    @Expose
    public BaseInfo baseInfo;

    @Expose
    public List<BusInfo> busInfo = new ArrayList<>();

    public static DataInfo create(Context ctx, ConfigProvider configSource, long start, int bus, String tag, HashMap<String, String> values, boolean startup) {
        DataInfo info = new DataInfo();
        BaseInfo baseInfo = BaseInfo.create(ctx, configSource, start, startup);
        BusInfo busInfo = BusInfo.create(ctx, bus,
                configSource != null ? ((StartupLogger) configSource).getConfigValue("config_abi_type") : null
                , tag, values);
        info.baseInfo = baseInfo;
        info.busInfo.add(busInfo);
        return info;
    }
}
