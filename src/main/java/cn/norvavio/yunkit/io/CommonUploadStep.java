/*
 * Performs one HTTP upload of a file to a storage URL described by a server response. A
 * StoreUploadAdapter shapes the request, builds the body, supplies a status listener and parses
 * the result. processUpload builds a fresh request, lets the adapter fill the URL and headers,
 * attaches the body as POST or PUT, runs the request and hands the response back to the adapter.
 * Failures become YunStoreException tagged with the store and URL, except cancellation, which
 * passes through as YunCancelException.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.api.ApiRequestResult;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunStoreException;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.store.StoreResult;
import cn.norvavio.yunkit.model.v5.BaseUploadResp;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.IOException;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.YunRequestBody;
import unnamed.YunRequestListener;

public class CommonUploadStep implements StoreUploadStep<StoreResult> {

    private final BaseUploadResp.Request mRequest;
    private final String mUrl;
    private final String mMethod;
    /**
     * Expected response description, handed to the adapter when the result is parsed.
     */
    private final BaseUploadResp.Response mExcpetResp;
    private final StoreUploadAdapter mStoreUploadAdapter;
    private final String mAliasName;
    private String mStore;

    public CommonUploadStep(String url, String method, String agent, String store,
                            BaseUploadResp.Request requestInfo, BaseUploadResp.Response serverResponse,
                            StoreUploadAdapter storeUploadAdapter) {
        mRequest = requestInfo;
        mExcpetResp = serverResponse;
        mMethod = method;
        mAliasName = agent;
        mUrl = url;
        mStoreUploadAdapter = storeUploadAdapter;
        mStore = store;
    }

    @Override
    public StoreResult processUpload(Session session, File file,
                                     InternalProgressListener progressListener) throws YunStoreException,
            YunCancelException {
        YunRequest request = new YunRequest();
        request.timeoutConfig.apiAlias = mAliasName;
        Util.setUserAgent(request);
        // The adapter fills the request from the URL and request info before the body is built.
        mStoreUploadAdapter.adaptRequest(mUrl, request, mRequest);
        try {
            YunRequestBody requestBody = mStoreUploadAdapter.adaptRequestBody(mRequest, file,
                    progressListener);
            // The method is lower-cased so that "PUT" and "put" match alike. Only post and put
            // attach the body.
            String nsMethod = mMethod.toLowerCase();
            switch (nsMethod) {
                case "post":
                    request.post(requestBody);
                    break;
                case "put":
                    request.put(requestBody);
                    break;
            }
            YunLog.getInstance().e("upload request:" + request.describe(true));
            YunRequestListener statusListener = mStoreUploadAdapter.createStatusListener(file,
                    mStore);
            if (statusListener != null) {
                request.listeners.add(statusListener);
            }
            ApiResponse apiResponse = request.execute2();
            YunLog.getInstance().e("upload success:" + apiResponse.httpResponse.code() + "," + apiResponse.bodyString());
            return mStoreUploadAdapter.adaptResult(mExcpetResp, request, apiResponse);
        } catch (YunCancelException e) {
            request.notifyError(e);
            throw e;
        } catch (IOException e) {
            // A cancel from a progress listener during the body read arrives wrapped in
            // IOException, as StreamProgressAdapter does. Unwrapping it here makes a user cancel
            // surface as YunCancelException rather than a store error.
            if (e.getCause() instanceof YunCancelException) {
                throw (YunCancelException) e.getCause();
            }
            // Other I/O errors are mapped to a YunException by ApiRequestResult and reported to
            // the request's listeners. They are then wrapped with the store and URL.
            YunException yunException = ApiRequestResult.analyzeIOException(e);
            request.notifyError(yunException);
            throw new YunStoreException(mStore, mUrl, yunException);
        } catch (YunException e) {
            request.notifyError(e);
            throw new YunStoreException(mStore, mUrl, e);
        }
    }
}
