/*
 * Obtains the request an API call would produce by running the call on a proxy in probe mode. It
 * creates the proxy through ApiFactory, switches on probe mode and runs the caller's code against
 * it. It then returns whatever the proxy reports as its probe result.
 */
package cn.norvavio.yunkit.dynamic;

import cn.norvavio.yunkit.ApiFactory;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.exception.YunException;

import unnamed.YunRequest;

/**
 * 配合
 * {@link cn.norvavio.yunkit.ApiFactory}
 * {@link cn.norvavio.yunkit.ApiFactory.Probe}
 * {@link cn.norvavio.yunkit.ApiFactory.ProbeResult }
 * 使用构造Request
 */
public class RequestProbe {

    private final ApiFactory mFactory;

    public RequestProbe(YunQing yunQing) {
        mFactory = new ApiFactory(yunQing);
    }

    public <T> YunRequest getRequest(Class<T> clazz, Caller<T> caller) {
        T t = mFactory.createApi(clazz);
        // Only a proxy that implements both Probe and ProbeResult can be probed.
        if (t instanceof ApiFactory.Probe && t instanceof ApiFactory.ProbeResult) {
            ApiFactory.Probe p = (ApiFactory.Probe) t;
            p.setProbeMode(true);

            try {
                // A YunException thrown by the call is ignored, so the probe result is still read
                // and returned.
                caller.onCall(t);
            } catch (YunException e) {
            }
            return ((ApiFactory.ProbeResult) t).getProbResult();
        }

        // A proxy without the probe interfaces yields null.
        return null;
    }


    public interface Caller<T> {
        void onCall(T t) throws YunException;
    }
}
