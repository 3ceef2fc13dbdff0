/*
 * Immutable TaskData holding the single ksoSid string produced by a token refresh, which getKsoSid
 * returns.
 */
package cn.norvavio.moffice.main.refesh.data;

import unnamed.TaskData;

public final class RefreshTokenTaskResultData implements TaskData {
    private final String ksoSid;

    public RefreshTokenTaskResultData(String ksoSid) {
        this.ksoSid = ksoSid;
    }

    public final String getKsoSid() {
        return ksoSid;
    }
}
