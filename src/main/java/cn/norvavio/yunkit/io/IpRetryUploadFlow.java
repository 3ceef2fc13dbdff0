/*
 * Runs another UploadWorkflow once per proxy host resolved for the HTTP proxy domain and stops at
 * the first success. Each attempt gets a fresh RequestConfig with that host as proxy, and the
 * resolver is told of every success or failure.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.RetryStage;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

import java.util.List;

import unnamed.HttpDnsResolver;
import unnamed.RequestConfig;

final class IpRetryUploadFlow implements UploadWorkflow {

    public IpRetryUploadFlow() {
    }

    public FileInfoV3 upload(RetryStage retry, UploadWorkflow workflow) {
        for (String hostName : (List<String>) HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6)) {
            RequestConfig config = new RequestConfig();
            config.proxy = hostName;
            try {
                FileInfoV3 info = workflow.upload(retry, config);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, hostName);
                return info;
            } catch (YunException e) {
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, hostName, e);
                // A failure that does not ask for a retry ends the loop instead of moving on to
                // the next host.
                if (!e.needRetry()) {
                    break;
                }
            }
        }
        // Reached when no host resolves, every host fails, or a non-retryable failure breaks the
        // loop; the exception is not rethrown, so the caller only sees null.
        return null;
    }

    @Override
    public FileInfoV3 upload(RetryStage retry, RequestConfig config) throws YunException {
        return null;
    }
}
