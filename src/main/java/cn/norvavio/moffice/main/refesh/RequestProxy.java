package cn.norvavio.moffice.main.refesh;

import cn.norvavio.moffice.main.bean.RefreshTokenBean;

/**
 * Request operations used by the token refresh code.
 */
public interface RequestProxy {

    /**
     * 阻塞网络请求
     *
     * @param url     请求url
     * @param timeout 超时时间
     * @return Response Body of String
     */
    String blockingRequest(String url, long timeout);

    /**
     * 获取refreshToken
     *
     * @return {@link RefreshTokenBean}
     */
    RefreshTokenBean getRefreshTokenByCache();

    /**
     * 后台刷新Token
     *
     * @param poolTag 请求信息
     */
    void refreshBackground(String poolTag);
}
