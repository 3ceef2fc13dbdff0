/*
 * Collects the failed items of a batch response from its "faillist" array and lets callers look
 * one up by file ID.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FailInfos extends YunData {

    public final ArrayList<FailInfo> failInfos;

    public FailInfos(JSONObject object) throws JSONException {
        super(object);
        // A missing faillist gives an empty list, so failInfos is non-null after construction; an
        // element that is not a valid failure object throws.
        final JSONArray faillist = object.optJSONArray("faillist");
        if (faillist != null) {
            failInfos = new ArrayList<FailInfo>(
                    faillist.length());
            for (int i = 0; i < faillist.length(); i++) {
                FailInfo failedData = FailInfo
                        .fromJsonObject(faillist.getJSONObject(i));
                failInfos.add(failedData);
            }
        } else {
            failInfos = new ArrayList<FailInfo>(0);
        }
    }

    /**
     * Index from fileid to failure, built lazily on the first lookup and never rebuilt, so later
     * changes to failInfos are not seen.
     */
    private Map<String, FailInfo> mFailInfoMap;

    public FailInfo searchFailInfo(String recordId) {
        if (TextUtil.isEmpty(recordId)) {
            return null;
        }

        if (failInfos == null) {
            return null;
        }

        // 首次查询时按fileid建立索引
        if (mFailInfoMap == null) {
            mFailInfoMap = new HashMap<String, FailInfo>();
            for (FailInfo info : failInfos) {
                if (info != null) {
                    if (!TextUtil.isEmpty(info.fileid)) {
                        // Entries with an empty fileid are left out; when fileids repeat, the
                        // later entry overwrites the earlier one.
                        mFailInfoMap.put(info.fileid, info);
                    }
                }
            }
        }
        return mFailInfoMap.get(recordId);
    }
}
