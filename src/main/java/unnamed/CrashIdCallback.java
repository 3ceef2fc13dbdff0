package unnamed;

import android.text.TextUtils;

import cn.norvavio.apm.common.data.BusInfo;
import cn.norvavio.apm.common.data.DataInfo;

/**
 * Puts a crash id (kind 0, Java crash) or an attachment id (kind 1, native crash) into the
 * report's crash_id.
 */
public final class CrashIdCallback implements InfoWriter {
    public final String crashId;
    public final int kind;

    public CrashIdCallback(String crashId, int kind) {
        this.crashId = crashId;
        this.kind = kind;
    }

    @Override
    public final void write(DataInfo dataInfo) {
        if (TextUtils.isEmpty(this.crashId)) {
            return;
        }
        for (BusInfo busInfo : dataInfo.busInfo) {
            if (busInfo.commonInfo != null) {
                busInfo.commonInfo.crashId = this.crashId;
            }
        }
    }
}
