/*
 * Immutable pair of a retry count and an IPv6-retry flag; the static factory only calls the
 * constructor.
 */
package cn.syvofen.support.base.net.request.tag;

/**
 * 重试相关的tag
 */
public class RetryTag {

    public static final  RetryTag  getRetryTag(int retryCount, boolean isIpv6Retry){
        return new RetryTag(retryCount, isIpv6Retry);
    }

    public final int retryCount;

    public final boolean isIpv6Retry;

    public RetryTag(int retryCount, boolean isIpv6Retry) {
        this.retryCount = retryCount;
        this.isIpv6Retry = isIpv6Retry;
    }
}
