/*
 * Pairs an optional refreshed session-id payload with an optional YunException as the outcome of a
 * token-refresh task. getData exposes the payload as the generic TaskData, and getTypedData
 * returns it as its concrete type.
 */
package cn.norvavio.moffice.main.refesh.data;

import cn.norvavio.yunkit.exception.YunException;

import unnamed.TaskData;
import unnamed.TaskResult;

public final class RefreshTokenTaskResult implements TaskResult {
    private final RefreshTokenTaskResultData data;
    private final YunException error;

    public RefreshTokenTaskResult(RefreshTokenTaskResultData data, YunException error) {
        this.data = data;
        this.error = error;
    }

    public TaskData getData() {
        return getTypedData();
    }

    public RefreshTokenTaskResultData getTypedData() {
        return data;
    }

    @Override
    public YunException getError() {
        return error;
    }
}
