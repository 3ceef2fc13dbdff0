/*
 * Gson payload for one crash. create joins a BusCommon block, analysis type and branch from
 * ApiTypeRegistry, and one BusContent map. crashTime is the wall-clock time at construction.
 */
package cn.norvavio.apm.common.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiTypeRegistry;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 数据上报载体。
 *
 */
public class BusInfo {
    public static final int ANALY_JAVA_CRASH = 5;

    @SerializedName("common_info")
    @Expose
    public BusCommon commonInfo;

    //逻辑分发统计分类
    @Expose
    @SerializedName("_analy_type")
    public int analyzeType = ANALY_JAVA_CRASH;

    //崩溃大类细分type
    @Expose
    @SerializedName("_analy_branch")
    public int analyzeBranch = -1;

    @Expose
    @SerializedName("_ct")
    public long crashTime = Calendar.getInstance().getTimeInMillis();

    //单条崩溃的内容体
    @Expose
    public List<HashMap<String, String>> contents = new ArrayList<>();

    /**
     * If the registry has a bean for type, analyzeType becomes the bean's type and analyzeBranch
     * its branch. A bean (7, 2) gives type 5 and branch 2. Otherwise analyzeType is the raw type
     * and the branch stays -1.
     */
    public static BusInfo create(Context context, int type, String abiType, String activePage, HashMap<String, String> extra) {
        BusInfo busInfo = new BusInfo();
        busInfo.commonInfo = BusCommon.create(type);

        ApiTypeBean apiTypeBean = ApiTypeRegistry.byId.get(type);
        int realAnalyType = type;
        if (apiTypeBean != null){
            busInfo.analyzeBranch  = apiTypeBean.typeBranch;
            realAnalyType = apiTypeBean.type;
        }
        busInfo.analyzeType = realAnalyType;
        HashMap<String, String> content = BusContent.create(context, abiType, activePage, extra);
        // contents always holds exactly one map when built by create.
        busInfo.contents.add(content);
        return busInfo;
    }

    @Override
    public String toString() {

        return "{" +
                "_analy_type=" + analyzeType +
                ", _crash_time=" + crashTime +
                ", common_info=" + commonInfo.toString() +
                ", contents=" + Arrays.toString(contents.toArray()) +
                '}';
    }
}
