/*
 * Restores a saved reading position in a document (page index, offsets, zoom and view details)
 * from a JSON record tied to a file id. Unlike the other models, the fields carry no serialization
 * annotations, and the only way in from JSON is the static factory. The factory reports a missing
 * mtime as a YunException and returns null whenever the record is incomplete.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadMemoryInfo extends YunData {

    public final String fileid;
    public final Long mtime;
    public final String type;
    public final int pageindex;
    public final Long gcp;
    public final Double offset_x;
    public final Double offset_y;
    public final Double zoom;
    public final String content_type;
    public final String view_type;
    public final String device;

    private static final long serialVersionUID = -5575924968439999143L;

    public ReadMemoryInfo(String fileid, Long mtime, String type, int pageindex, Long gcp, Double offset_x, Double offset_y, Double zoom, String content_type, String view_type, String device) {
        super(YunData.EMPTY_JSON);
        this.fileid = fileid;
        this.mtime = mtime;
        this.type = type;
        this.pageindex = pageindex;
        this.gcp = gcp;
        this.offset_x = offset_x;
        this.offset_y = offset_y;
        this.zoom = zoom;
        this.content_type = content_type;
        this.view_type = view_type;
        this.device = device;
    }

    /**
     * Returns null rather than throwing when "value", "read_memory" or "data" is missing, when
     * mtime is zero or negative, or when fileid is empty. For example, mtime 0 with complete data
     * still yields null. Only a missing or unreadable mtime throws, wrapped in YunException.
     */
    public static ReadMemoryInfo fromJsonObject(String fileid, JSONObject json) throws YunException {
        // page data sits in json["value"]["read_memory"]["data"]; type and device in json["value"]
        ReadMemoryInfo readMemoryInfo = null;
        Long mtime = null;
        try {
            mtime = json.getLong("mtime");
        } catch (JSONException e) {
            // The whole JSON text becomes the exception message, so the failing record travels
            // with the error.
            throw new YunException(json.toString(), e);
        }
        JSONObject pageData = json.optJSONObject("value");
        if (null != pageData && pageData.optJSONObject("read_memory") != null && mtime > 0 && !TextUtil.isEmpty(fileid)) {
            JSONObject data = pageData.optJSONObject("read_memory").optJSONObject("data");
            if (null == data) {
                return readMemoryInfo;
            }
            // Missing keys in data fall back to defaults: pageindex -1, gcp and both offsets 0,
            // zoom 1, and empty strings. An empty data object therefore still produces a record at
            // page -1 with zoom 1.
            int pageindex = data.optInt("pageindex", -1);
            Long gcp = data.optLong("gcp", 0);
            Double offset_x = data.optDouble("offset_x", 0);
            Double offset_y = data.optDouble("offset_y", 0);
            Double zoom = data.optDouble("zoom", 1);
            String content_type = data.optString("content_type", "");
            String view_type = data.optString("view_type", "");
            String type = pageData.optString("type", "");
            String device = pageData.optString("device", "");
            readMemoryInfo = new ReadMemoryInfo(fileid, mtime, type, pageindex, gcp, offset_x, offset_y, zoom, content_type, view_type, device);
        }
        return readMemoryInfo;
    }


}
