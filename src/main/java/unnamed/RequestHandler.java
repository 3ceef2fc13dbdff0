package unnamed;

import cn.norvavio.comb.bean.ConfigBean;

/**
 * Gets the config content a config response points to (inline, full download or diff) and hands
 * the result to the response callback.
 */
public interface RequestHandler {
    void request(String requestUrl, ConfigBean bean, ConfigBean cacheBean, MediaReceiverHelper response);
}
