package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.RetryStage;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.api.company.CompanyFileAPi;
import cn.norvavio.yunkit.api.qing.QingFileApi;
import cn.norvavio.yunkit.api.v5.TempStoreApi;
import cn.norvavio.yunkit.event.YunEventCell;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunHttpIOException;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.internal.ProgressAdapter;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.company.CUploadRequest;
import cn.norvavio.yunkit.model.company.CUploadTransaction;
import cn.norvavio.yunkit.model.company.CVariant;
import cn.norvavio.yunkit.model.qing.KS3BlockUploadInfo;
import cn.norvavio.yunkit.model.qing.KS3UploadAuthInfo;
import cn.norvavio.yunkit.model.qing.UploadInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.store.Ks3Upload;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.HttpDnsResolver;
import unnamed.CancelUtil;
import unnamed.DataConfigManager;
import unnamed.YunRequest;
import unnamed.YunRequestBody;
import unnamed.ApiResponse;
import unnamed.UploadCancelHandle;
import unnamed.RequestConfig;
import unnamed.ThrowHelper;

public class Ks3Api extends ApiRequest {

    /**
     * Size of every multipart block except possibly the last: 5 * 1024 * 1024 = 5242880 bytes.
     * Resume logic multiplies the number of saved ETags by this value to find where to continue,
     * so every part before the final one has to be exactly this long.
     */
    static final int BLOCK_SIZE = 5 * 1024 * 1024;
    /**
     * Optional per-instance settings; null when the one-argument constructor is used. Only its
     * proxy field is read: by hasProxy, and when the UploadInfo single-shot upload copies it onto
     * the request.
     */
    private final RequestConfig mOption;
    /**
     * Resume state for multipart uploads, shared by every instance and keyed by fileMd5. An entry
     * is stored only when a multipart upload fails after an uploadId was obtained. It is removed
     * once completion succeeds, or by cancel. uploadBigFile and uploadTempFile all read and write
     * this same map, so an entry left by one of them is resumed by any of them for the same MD5.
     */
    static Map<String, BIGFILE_UPLOAD_INFO> BIGFILE_UPLOAD_INFO_MAP = new HashMap<String, BIGFILE_UPLOAD_INFO>();

    public Ks3Api(String moduleName) {
        this(moduleName, null);
    }

    public Ks3Api(String moduleName, RequestConfig option) {
        super(moduleName);
        this.mOption = option;
    }

    /**
     * Snapshot of a failed multipart upload. etags is the live list the failing call was appending
     * to, in part order, so index i holds part i + 1; a resuming call keeps appending to that same
     * list. object_key and content_type are kept so cancel can request abort credentials without
     * the original auth info.
     */
    public class BIGFILE_UPLOAD_INFO {
        public String uploadId;
        public List<String> etags;
        public String object_key;
        public String content_type;
    }

    @Override
    public String getReferer(String defaultReferer, String url) {
        DataConfigManager config = DataConfigManager.INSTANCE;
        if (config != null && config.findConfig("drive") != null) {
            return config.findConfig("drive").url();
        }
        return defaultReferer;
    }

    public boolean hasProxy() {
        RequestConfig option = this.mOption;
        // && binds tighter than ||, so this reads as (option set and its proxy non-empty) or
        // Util.hasProxy().
        return option != null && !TextUtil.isEmpty(option.proxy) || Util.hasProxy();
    }

    /**
     * Sends one "upload_file_success" event under "yunkit_file_transmission", built from the
     * arguments plus the process-wide proxy flag from Util.hasProxy (not this instance's option)
     * and the current network type.
     */
    public static void uploadFileSuccess(String fileMd5, long fileSize, String store, long startTime, boolean isContinue) {
        YunEventCell.init("yunkit_file_transmission").action("upload_file_success").md5_sha1(fileMd5).fileSize(fileSize).store(store)
                .startTime(startTime).isContinue(isContinue).proxy(Util.hasProxy()).networkType().send();
    }

    @Deprecated
    public Ks3Upload upload(KS3UploadAuthInfo info, File file, ProgressListener progressListener, UploadCancelHandle cancelHandler) throws YunException {
        int probability = 100;
        // nextInt(100) yields 0 to 99, which is always below a probability of 100, so this flag is
        // always true here. With probability set to 30, roughly 30 percent of calls would take the
        // static URL.
        boolean use_static_upload_url = (new Random().nextInt(100) < probability);

        // A null or empty static URL skips straight to the regular upload URL.
        if (info.static_upload_url != null && info.static_upload_url.length() > 0 && use_static_upload_url) {
            try {
                return upload(info, file, progressListener, cancelHandler, info.static_upload_url, "ks3_2");
            } catch (YunException ex) {
                if (!ex.needRetry() || !CancelUtil.canContinue(cancelHandler))
                    throw ex;
            }
        }
        return upload(info, file, progressListener, cancelHandler, info.upload_url, "ks3");
    }

    /**
     * Sends the same whole file once for each request in the transaction, in list order, using
     * that request's URL and headers plus an optional Cookie. The body is attached only when the
     * method is PUT. The first unsuccessful response ends the loop with a bare YunException, so
     * the later requests are never sent.
     */
    public void uploadCompanyFile(CUploadTransaction uploadTransfer, File data, ProgressListener progressListener, String cookie) throws YunException {
        for (CUploadRequest tran : uploadTransfer.upload_requests) {
            YunRequestBody requestBody = new YunRequestBody("application/octet-stream", data, progressListener);
            YunRequest request2 = new YunRequest();
            request2.setUrl(tran.request.url);
            String timeoutKeySuffix = getApiAliasWithModuleName("uploadCompanyFile1");
            request2.timeoutConfig.apiAlias = timeoutKeySuffix;

            // A null or empty cookie adds no Cookie header; the server-supplied headers are
            // written afterwards.
            if (cookie != null && cookie.length() > 0) {
                request2.addHeader("Cookie", cookie);
            }

            for (CVariant header : tran.request.header) {
                request2.headers.put(header.name, header.value);
            }

            if ("PUT".equalsIgnoreCase(tran.request.method)) {
                request2.put(requestBody);
            }

            Util.setUserAgent(request2);

            if (!execute2(request2).httpResponse.isSuccessful()) {
                throw new YunException();
            }
        }
    }

    /**
     * Mirrors the File overload, with the ByteArrayInputStream as the body and no explicit content
     * type. It is told apart in timeout configuration by the alias suffix "uploadCompanyFile2".
     */
    public void uploadCompanyFile(CUploadTransaction uploadTransfer, ByteArrayInputStream data, ProgressListener progressListener, String cookie) throws YunException {
        for (CUploadRequest tran : uploadTransfer.upload_requests) {
            YunRequestBody requestBody = new YunRequestBody(data, progressListener);
            YunRequest request2 = new YunRequest();
            request2.setUrl(tran.request.url);
            String timeoutKeySuffix = getApiAliasWithModuleName("uploadCompanyFile2");
            request2.timeoutConfig.apiAlias = timeoutKeySuffix;

            if (cookie != null && cookie.length() > 0) {
                request2.addHeader("Cookie", cookie);
            }

            for (CVariant header : tran.request.header) {
                request2.headers.put(header.name, header.value);
            }

            if ("PUT".equalsIgnoreCase(tran.request.method)) {
                request2.put(requestBody);
            }

            Util.setUserAgent(request2);

            if (!execute2(request2).httpResponse.isSuccessful()) {
                throw new YunException();
            }
        }
    }

    /**
     * Mirrors the File overload for a stream of known length. The same length is declared on the
     * body of every request in the transaction.
     */
    public void uploadCompanyFile(CUploadTransaction uploadTransfer, InputStream data, long length, ProgressListener progressListener, String cookie) throws YunException {
        for (CUploadRequest tran : uploadTransfer.upload_requests) {
            YunRequestBody requestBody = new YunRequestBody("application/octet-stream", data, length, progressListener);
            YunRequest request2 = new YunRequest();
            request2.setUrl(tran.request.url);
            String timeoutKeySuffix = getApiAliasWithModuleName("uploadCompanyFile3");
            request2.timeoutConfig.apiAlias = timeoutKeySuffix;

            if (cookie != null && cookie.length() > 0) {
                request2.addHeader("Cookie", cookie);
            }

            for (CVariant header : tran.request.header) {
                request2.headers.put(header.name, header.value);
            }

            if ("PUT".equalsIgnoreCase(tran.request.method)) {
                request2.put(requestBody);
            }

            Util.setUserAgent(request2);

            if (!execute2(request2).httpResponse.isSuccessful()) {
                throw new YunException();
            }
        }
    }

    /**
     * Runs a server-planned upload in which each transaction lists requests to execute in order. A
     * non-empty transaction.next asks requestFileUploadNext for the following page, and this
     * repeats until a POST completion request returns or next comes back empty. Parts are read
     * sequentially from one FileInputStream, with each Content-Length header pulling that many
     * bytes. Any exception, including one from reading the file, is handed to
     * ThrowHelper.throwYunException, and the stream is closed in finally.
     */
    public void uploadCompanyFileV2(Session session, String file_id, CUploadTransaction uploadTransaction, File data, ProgressListener progressListener,
                                    String cookie) throws YunException {
        CompanyFileAPi fileApi = new YunQing().getCompanyFileAPi();

        long allSize = data.length();
        long uploadedSize = 0;

        // Offset stays null without a listener, and the request bodies then receive a null
        // listener.
        ProgressListener.Offset offset = null;
        if (progressListener != null) {
            offset = new ProgressListener.Offset(progressListener, 0, allSize);
        }

        FileInputStream f = null;
        try {
            f = new FileInputStream(data);

            List<String> etags = new ArrayList<String>();
            CUploadTransaction transaction = uploadTransaction;
            while (true) {
                for (CUploadRequest tran : transaction.upload_requests) {
                    YunRequest request2 = new YunRequest();
                    request2.setUrl(tran.request.url);
                    String timeoutKeySuffix = getApiAliasWithModuleName("uploadCompanyFileV2-1");
                    request2.timeoutConfig.apiAlias = timeoutKeySuffix;

                    if (cookie != null && cookie.length() > 0) {
                        request2.addHeader("Cookie", cookie);
                    }

                    byte[] blockData = null;
                    for (CVariant header : tran.request.header) {
                        // The Content-Length header is used here and not forwarded: its value
                        // sizes the next part, and that many bytes are read from the file's
                        // current position. Example: two requests declaring 5242880 and then 1000
                        // read the first 5242880 bytes and then the next 1000. A non-numeric value
                        // throws NumberFormatException, which the outer catch converts.
                        if (header.name.equalsIgnoreCase("Content-Length")) {
                            int rlen = Integer.parseInt(header.value);
                            blockData = new byte[rlen];
                            f.read(blockData);
                            continue;
                        }
                        request2.headers.put(header.name, header.value);
                    }
                    YunRequestBody requestBody = null;
                    // A POST completion request ends the whole upload. It returns without running
                    // any later request or fetching the next transaction, and its XML lists one
                    // Part per ETag collected so far, numbered from 1 in collection order.
                    if ("complete_multipart_upload".equalsIgnoreCase(tran.type)) {
                        if ("POST".equalsIgnoreCase(tran.request.method)) {
                            StringBuilder postBody = new StringBuilder();
                            postBody.append("<CompleteMultipartUpload>");
                            for (int i = 0; i < etags.size(); i++) {
                                postBody.append("<Part><PartNumber>$</PartNumber><ETag>#</ETag></Part>".
                                        replace("$", String.valueOf(i + 1)).
                                        replace("#", etags.get(i)));
                            }
                            postBody.append("</CompleteMultipartUpload>");
                            requestBody = new YunRequestBody("text/xml", postBody.toString());
                            request2.post(requestBody);
                            Util.setUserAgent(request2);
                            execute2(request2);
                            return;
                        }
                    } else if ("upload_part".equalsIgnoreCase(tran.type)) {
                        ByteArrayInputStream stream = new ByteArrayInputStream(blockData);
                        uploadedSize += stream.available();
                        requestBody = new YunRequestBody(stream, offset);
                    } else {
                        requestBody = new YunRequestBody("application/octet-stream", data, offset);
                    }
                    request2.put(requestBody);
                    Util.setUserAgent(request2);
                    ApiResponse apiResponse = execute2(request2);
                    // The ETag header is appended for every executed request, so its position in
                    // the list becomes the part number that the completion XML assigns to it.
                    etags.add(apiResponse.httpResponse.header("ETag"));
                    // The Offset is rebuilt at uploadedSize so the next body's progress counts on
                    // from the bytes already sent. While uploadedSize is still 0, the old Offset
                    // is kept.
                    if (progressListener != null && uploadedSize > 0)
                        offset = new ProgressListener.Offset(progressListener, uploadedSize, allSize);
                }
                String next = transaction.next;
                // When next is null or empty the loop ends normally. If no completion request was
                // seen by then, the method returns without posting any completion XML.
                if (next == null || next.length() <= 0)
                    break;
                transaction = fileApi.requestFileUploadNext(session, file_id, transaction.next, cookie);
            }
        } catch (Exception ex) {
            ThrowHelper.throwYunException(ex);
        } finally {
            Util.silentlyClose(f);
        }
    }

    /**
     * Same paging and completion flow as the File overload, reading parts from an in-memory
     * stream. allSize is taken from available() before anything is read, so it is the full
     * remaining size of data.
     */
    public void uploadCompanyFileV2(Session session, String file_id, CUploadTransaction uploadTransaction, ByteArrayInputStream data,
                                    ProgressListener progressListener, String cookie) throws YunException {
        CompanyFileAPi fileApi = new YunQing().getCompanyFileAPi();

        long allSize = data.available();
        long uploadedSize = 0;

        ProgressListener.Offset offset = null;
        if (progressListener != null) {
            offset = new ProgressListener.Offset(progressListener, 0, data.available());
        }

        try {
            List<String> etags = new ArrayList<String>();
            CUploadTransaction transaction = uploadTransaction;
            while (true) {
                for (CUploadRequest tran : transaction.upload_requests) {
                    YunRequest request2 = new YunRequest();
                    request2.setUrl(tran.request.url);
                    String timeoutKeySuffix = getApiAliasWithModuleName("uploadCompanyFileV2-2");
                    request2.timeoutConfig.apiAlias = timeoutKeySuffix;

                    if (cookie != null && cookie.length() > 0) {
                        request2.addHeader("Cookie", cookie);
                    }

                    byte[] blockData = null;
                    for (CVariant header : tran.request.header) {
                        if (header.name.equalsIgnoreCase("Content-Length")) {
                            int rlen = Integer.parseInt(header.value);
                            blockData = new byte[rlen];
                            // Each Content-Length header reads its block from data's current
                            // position, so the parts follow one another through the array.
                            data.read(blockData);
                            continue;
                        }
                        request2.headers.put(header.name, header.value);
                    }
                    if ("complete_multipart_upload".equalsIgnoreCase(tran.type)
                            && "POST".equalsIgnoreCase(tran.request.method)) {
                        StringBuilder postBody = new StringBuilder();
                        postBody.append("<CompleteMultipartUpload>");
                        for (int i = 0; i < etags.size(); i++) {
                            postBody.append("<Part><PartNumber>$</PartNumber><ETag>#</ETag></Part>".
                                    replace("$", String.valueOf(i + 1)).
                                    replace("#", etags.get(i)));
                        }
                        postBody.append("</CompleteMultipartUpload>");
                        YunRequestBody requestBody = new YunRequestBody("text/xml", postBody.toString());
                        request2.post(requestBody);
                        Util.setUserAgent(request2);
                        execute2(request2);
                        return;
                    }
                    // Without a Content-Length header there is no block, and the body is data
                    // itself from its current position; uploadedSize then grows by everything that
                    // remains in it.
                    ByteArrayInputStream stream = data;
                    if (null != blockData) {
                        stream = new ByteArrayInputStream(blockData);
                    }
                    uploadedSize += stream.available();

                    YunRequestBody requestBody = new YunRequestBody(stream, offset);
                    // Only PUT attaches the body; a request with any other method runs without put
                    // being called.
                    if ("PUT".equalsIgnoreCase(tran.request.method)) {
                        request2.put(requestBody);
                    }
                    Util.setUserAgent(request2);
                    ApiResponse apiResponse = execute2(request2);
                    etags.add(apiResponse.httpResponse.header("ETag"));
                    // Unlike the File overload, the Offset is rebuilt after every request, even
                    // while uploadedSize is still 0.
                    if (progressListener != null)
                        offset = new ProgressListener.Offset(progressListener, uploadedSize, allSize);
                }
                String next = transaction.next;
                if (next == null || next.length() <= 0)
                    break;
                transaction = fileApi.requestFileUploadNext(session, file_id, transaction.next, cookie);
            }
        } catch (Exception ex) {
            ThrowHelper.throwYunException(ex);
        }
    }

    /**
     * Same flow for a generic stream. length is the progress total and is also passed as the
     * declared length of each body.
     */
    public void uploadCompanyFileV2(Session session, String file_id, CUploadTransaction uploadTransaction, InputStream data, long length,
                                    ProgressListener progressListener, String cookie) throws YunException {
        CompanyFileAPi fileApi = new YunQing().getCompanyFileAPi();

        ProgressListener.Offset offset = null;
        if (progressListener != null) {
            offset = new ProgressListener.Offset(progressListener, 0, length);
        }

        try {
            List<String> etags = new ArrayList<String>();
            // uploadedSize adds available() of each part stream; for a stream built over a block,
            // this equals the block's length.
            long uploadedSize = 0;
            CUploadTransaction transaction = uploadTransaction;
            while (true) {
                for (CUploadRequest tran : transaction.upload_requests) {
                    YunRequest request2 = new YunRequest();
                    request2.setUrl(tran.request.url);
                    String timeoutKeySuffix = getApiAliasWithModuleName("uploadCompanyFileV2-3");
                    request2.timeoutConfig.apiAlias = timeoutKeySuffix;

                    if (cookie != null && cookie.length() > 0) {
                        request2.addHeader("Cookie", cookie);
                    }

                    byte[] blockData = null;
                    for (CVariant header : tran.request.header) {
                        if (header.name.equalsIgnoreCase("Content-Length")) {
                            int rlen = Integer.parseInt(header.value);
                            blockData = new byte[rlen];
                            data.read(blockData);
                            continue;
                        }
                        request2.headers.put(header.name, header.value);
                    }
                    if ("complete_multipart_upload".equalsIgnoreCase(tran.type)
                            && "POST".equalsIgnoreCase(tran.request.method)) {
                        StringBuilder postBody = new StringBuilder();
                        postBody.append("<CompleteMultipartUpload>");
                        for (int i = 0; i < etags.size(); i++) {
                            postBody.append("<Part><PartNumber>$</PartNumber><ETag>#</ETag></Part>".
                                    replace("$", String.valueOf(i + 1)).
                                    replace("#", etags.get(i)));
                        }
                        postBody.append("</CompleteMultipartUpload>");
                        YunRequestBody requestBody = new YunRequestBody("text/xml", postBody.toString());
                        request2.post(requestBody);
                        Util.setUserAgent(request2);
                        execute2(request2);
                        return;
                    }
                    InputStream stream = data;
                    if (null != blockData) {
                        stream = new ByteArrayInputStream(blockData);
                    }
                    uploadedSize += stream.available();

                    YunRequestBody requestBody = new YunRequestBody("application/octet-stream", stream, length, offset);
                    if ("PUT".equalsIgnoreCase(tran.request.method)) {
                        request2.put(requestBody);
                    }
                    Util.setUserAgent(request2);
                    ApiResponse apiResponse = execute2(request2);
                    etags.add(apiResponse.httpResponse.header("ETag"));
                    if (progressListener != null)
                        offset = new ProgressListener.Offset(progressListener, uploadedSize, length);
                }
                String next = transaction.next;
                if (next == null || next.length() <= 0)
                    break;
                transaction = fileApi.requestFileUploadNext(session, file_id, transaction.next, cookie);
            }
        } catch (Exception ex) {
            ThrowHelper.throwYunException(ex);
        }
    }

    /**
     * Same static-then-regular URL choice as the deprecated File overload. Here the fallback needs
     * only a retryable error, and the cancel handle is not checked before it. With probability
     * 100, the static URL is always tried whenever it is set.
     */
    public Ks3Upload upload(KS3UploadAuthInfo info, InputStream data, long length, String fileMd5, ProgressListener progressListener, UploadCancelHandle cancelHandler) throws YunException {
        int probability = 100;
        boolean use_static_upload_url = (new Random().nextInt(100) < probability);

        if (info.static_upload_url != null && info.static_upload_url.length() > 0 && use_static_upload_url) {
            try {
                return upload(info, data, length, fileMd5, progressListener, cancelHandler, info.static_upload_url, "ks3_2");
            } catch (YunException ex) {
                if (!ex.needRetry())
                    throw ex;
            }
        }
        return upload(info, data, length, fileMd5, progressListener, cancelHandler, info.upload_url, "ks3");
    }

    /**
     * Wraps the public ProgressListener in a ProgressAdapter and delegates to the
     * internal-listener overload.
     */
    public Ks3Upload upload(UploadInfo info, File file, ProgressListener progressListener,
                            UploadCancelHandle cancelHandler, RetryStage retryStage) throws YunException {
        return upload(info, file, new ProgressAdapter(progressListener), cancelHandler, retryStage);
    }

    /**
     * Uploads the whole file in one request to info's static upload URL, wrapped in StoreMonitor
     * reporting: beginUpload before the attempt, uploadSuccess after it, and uploadFinished with
     * the exception on failure. Both failure paths rethrow the same exception. When the error is
     * retryable and the cancel handle is still open, retryStage.addCdn() is called first, leaving
     * the retry to the caller. retryStage.getTotalCount() is passed on as the count reported in
     * upload events.
     */
    public Ks3Upload upload(UploadInfo info, File file, InternalProgressListener internalProgressListener, UploadCancelHandle cancelHandler, RetryStage retryStage) throws YunException {
        YunRequest request2 = new YunRequest();
        StoreMonitor storeMonitor = new StoreMonitor();

        String uploadUrl = info.getStaticUploadUrl();

        try {
            String timeoutKeySuffix = getApiAliasWithModuleName(info.getStore() + "Upload");
            request2.timeoutConfig.apiAlias = timeoutKeySuffix;

            storeMonitor.beginUpload(file, uploadUrl, info.getStore());

            Ks3Upload rs = upload(request2, info, file, internalProgressListener, cancelHandler, uploadUrl, info.getStore(), retryStage.getTotalCount());

            storeMonitor.uploadSuccess(request2, request2.response);

            return rs;
        } catch (YunException ex) {
            storeMonitor.uploadFinished(request2, request2.response, ex);
            if (ex.needRetry() && CancelUtil.canContinue(cancelHandler)) {
                retryStage.addCdn();
                throw ex;
            }
            throw ex;
        }
    }

    /**
     * Builds one PUT of the file with info's headers and records success or failure under store.
     * The first attempt goes through the inherited cancel-aware upload(request, cancelHandler),
     * and its JSON result becomes a Ks3Upload. A failure named UnknownHostException gets one more
     * attempt through plain execute against a resolved address.
     */
    private Ks3Upload upload(YunRequest request2, UploadInfo info, File data, InternalProgressListener progressListener, UploadCancelHandle cancelHandler, String uploadUrl, String store, int iphone_dns_retry_count) throws YunException {
        YunRequestBody requestBody = new YunRequestBody("application/octet-stream", data, progressListener);

        request2.setUrl(uploadUrl);
        // The proxy is copied only when options were given; otherwise the request's proxy setting
        // is left as YunRequest set it.
        if (mOption != null) {
            request2.timeoutConfig.proxy = mOption.proxy;
        }

        request2.addHeaders(info.getHeaders());

        request2.put(requestBody);

        Util.setUserAgent(request2);

        long start_time = System.currentTimeMillis();

        try {
            Ks3Upload rt = Ks3Upload.fromJsonObject(upload(request2, cancelHandler));

            YunEventRecord.uploadFileSuccess(data, store, start_time, false, hasProxy(), iphone_dns_retry_count);
            return rt;
        } catch (YunException ex) {
            // Only an exception whose simple name is UnknownHostException triggers the DNS
            // fallback. Any other failure goes straight to the failure event and is rethrown.
            if ("UnknownHostException".equalsIgnoreCase(ex.getSimpleName())) {
                try {
                    // Waits one second before the fallback. If the sleep is interrupted, the
                    // interrupt flag is restored, and the fallback still runs when the cancel
                    // handle allows it.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (CancelUtil.canContinue(cancelHandler)) {
                    long txDnsStartTime = System.currentTimeMillis();
                    String host = null;
                    try {
                        URL url = new URL(uploadUrl);
                        host = HttpDnsResolver.resolveTxDns(url.getHost());
                        // The URL's host is replaced by the resolved address while the Host header
                        // keeps the original name. The same request object from the first attempt,
                        // with its headers and body, is executed again.
                        request2.replaceDomain(host);
                        request2.addHeader("Host", url.getHost());
                        Ks3Upload rt = Ks3Upload.fromJsonObject(execute(request2));

                        // A fallback success is recorded twice: once under the original store with
                        // the first attempt's start time, and once under "txdns" with the
                        // fallback's own start time.
                        YunEventRecord.uploadFileSuccess(data, store, start_time, false, hasProxy(), iphone_dns_retry_count);
                        YunEventRecord.uploadFileSuccess(data, "txdns", txDnsStartTime, false, hasProxy(), iphone_dns_retry_count);
                        return rt;
                    } catch (Exception ex2) {
                        // A fallback failure is recorded under "txdns" with the resolved host.
                        // Control then falls through, so the original exception, not this one, is
                        // recorded and rethrown.
                        YunEventRecord.uploadFileFail(data, "txdns", (ex2 instanceof YunException ? (YunException) ex2 : new YunException(ex2)), host,
                                txDnsStartTime, false, hasProxy(), iphone_dns_retry_count);
                    }
                }
            }
            // Reached for every first-attempt failure the fallback did not recover. The reported
            // host comes from uploadUrl, not from any resolved address.
            YunEventRecord.uploadFileFail(data, store, ex, Util.getHostFromUrl(uploadUrl), start_time, false, hasProxy(), iphone_dns_retry_count);
            throw ex;
        }
    }

    @Deprecated
    private Ks3Upload upload(KS3UploadAuthInfo info, File data, ProgressListener progressListener, UploadCancelHandle cancelHandler, String uploadUrl, String store) throws YunException {
        YunRequestBody requestBody = new YunRequestBody(info.content_type, data, progressListener);
        YunRequest request2 = new YunRequest();
        request2.setUrl(uploadUrl);
        String timeoutKeySuffix = getApiAliasWithModuleName(store + "Upload");
        request2.timeoutConfig.apiAlias = timeoutKeySuffix;

        request2.headers.put("Content-Type", info.content_type);
        request2.headers.put("date", info.date);
        request2.headers.put("authorization", info.authorization);
        request2.headers.put("x-kss-newfilename-in-body", Boolean.toString(info.x_kss_newfilename_in_body));
        request2.addHeaders(info.headers);
        request2.put(requestBody);

        Util.setUserAgent(request2);

        long start_time = System.currentTimeMillis();

        try {
            Ks3Upload rt = Ks3Upload.fromJsonObject(upload(request2, cancelHandler));

            YunEventRecord.uploadFileSuccess(data, store, start_time, false, hasProxy(), 0);
            return rt;
        } catch (YunException ex) {
            if ("UnknownHostException".equalsIgnoreCase(ex.getSimpleName())) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (CancelUtil.canContinue(cancelHandler)) {
                    long txDnsStartTime = System.currentTimeMillis();
                    String host = null;
                    try {
                        URL url = new URL(uploadUrl);
                        host = HttpDnsResolver.resolveTxDns(url.getHost());
                        request2.replaceDomain(host);
                        request2.addHeader("Host", url.getHost());
                        Ks3Upload rt = Ks3Upload.fromJsonObject(execute(request2));

                        YunEventRecord.uploadFileSuccess(data, store, start_time, false, hasProxy(), 0);
                        YunEventRecord.uploadFileSuccess(data, "txdns", txDnsStartTime, false, hasProxy(), 0);
                        return rt;
                    } catch (Exception ex2) {
                        YunEventRecord.uploadFileFail(data, "txdns", (ex2 instanceof YunException ? (YunException) ex2 : new YunException(ex2)), host,
                                txDnsStartTime, false, hasProxy(), 0);
                    }
                }
            }
            YunEventRecord.uploadFileFail(data, store, ex, Util.getHostFromUrl(uploadUrl), start_time, false, hasProxy(), 0);
            throw ex;
        }
    }

    /**
     * Stream counterpart of the File upload above. Extra headers go through addAuthHeaders, and
     * events are keyed by fileMd5 and length instead of a File.
     */
    private Ks3Upload upload(KS3UploadAuthInfo info, InputStream data, long length, String fileMd5, ProgressListener progressListener, UploadCancelHandle cancelHandler, String uploadUrl, String store) throws YunException {
        YunRequestBody requestBody = new YunRequestBody(info.content_type, data, length, progressListener);

        YunRequest request2 = new YunRequest();
        request2.setUrl(uploadUrl);
        String timeoutKeySuffix = getApiAliasWithModuleName(store + "Upload");
        request2.timeoutConfig.apiAlias = timeoutKeySuffix;

        request2.headers.put("Content-Type", info.content_type);
        request2.headers.put("date", info.date);
        request2.headers.put("authorization", info.authorization);
        request2.headers.put("x-kss-newfilename-in-body", Boolean.toString(info.x_kss_newfilename_in_body));
        addAuthHeaders(request2, info.headers);

        request2.put(requestBody);

        Util.setUserAgent(request2);

        long start_time = System.currentTimeMillis();

        try {
            Ks3Upload rt = Ks3Upload.fromJsonObject(upload(request2, cancelHandler));

            YunEventRecord.uploadFileSuccess(fileMd5, length, store, start_time, false);
            return rt;
        } catch (YunException ex) {
            if ("UnknownHostException".equalsIgnoreCase(ex.getSimpleName())) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (CancelUtil.canContinue(cancelHandler)) {
                    long txDnsStartTime = System.currentTimeMillis();
                    String host = null;
                    try {
                        URL url = new URL(uploadUrl);
                        host = HttpDnsResolver.resolveTxDns(url.getHost());
                        request2.replaceDomain(host);
                        request2.addHeader("Host", url.getHost());
                        Ks3Upload rt = Ks3Upload.fromJsonObject(execute(request2));

                        YunEventRecord.uploadFileSuccess(fileMd5, length, store, start_time, false);
                        YunEventRecord.uploadFileSuccess(fileMd5, length, "txdns", txDnsStartTime, false);
                        return rt;
                    } catch (Exception ex2) {
                        YunEventRecord.uploadFileFail(fileMd5, length, "txdns", (ex2 instanceof YunException ? (YunException) ex2 : new YunException(ex2)), host,
                                txDnsStartTime, false);
                    }
                }
            }
            YunEventRecord.uploadFileFail(fileMd5, length, store, ex, Util.getHostFromUrl(uploadUrl), start_time, false);
            throw ex;
        }
    }

    @Deprecated
    public String uploadBigFile(Session session, KS3UploadAuthInfo uploadAuthInfo, File file, String fileMd5, ProgressListener progressListener) throws YunException {
        byte[] blockData = new byte[BLOCK_SIZE];
        QingFileApi fileApi = new YunQing().getFileApi();
        String uploadId = null;
        List<String> etags = new ArrayList<String>();
        long allSize = file.length();
        long uploadedSize = 0;
        KS3BlockUploadInfo blockInfo = null;

        ProgressListener.Offset offset = null;
        if (progressListener != null) {
            offset = new ProgressListener.Offset(progressListener, 0, file.length());
        }

        long start_upload_time = System.currentTimeMillis();

        BlockMonitor blockMonitor = new BlockMonitor();
        blockMonitor.beginUpload(file, "bigks3");

        // A saved entry for this MD5 means an earlier attempt failed after init, and this call
        // then continues with that uploadId and its ETag list.
        boolean isContinue = BIGFILE_UPLOAD_INFO_MAP.containsKey(fileMd5);
        FileInputStream f = null;
        try {
            f = new FileInputStream(file);

            int rlen;
            int blockIndex = 1;
            if (!isContinue) {
                uploadId = initMutiPartUpload("BigFile", uploadAuthInfo);
            } else {
                BIGFILE_UPLOAD_INFO uploadInfo = BIGFILE_UPLOAD_INFO_MAP.get(fileMd5);
                uploadId = uploadInfo.uploadId;
                etags = uploadInfo.etags;
                // Resuming assumes each saved ETag stands for one full block. Example: 3 saved
                // ETags give blockIndex 4 and skip 3 * 5242880 = 15728640 bytes, which are
                // reported as already uploaded. The long cast keeps the product from overflowing
                // int once more than 409 parts are saved.
                blockIndex += etags.size();
                uploadedSize = etags.size() * (long) BLOCK_SIZE;
                f.skip(uploadedSize);

                if (offset != null) {
                    offset.onProgress(uploadedSize, allSize);
                }
            }

            // A short read at the end of the file becomes the last part, and a read of 0 or -1
            // ends the loop. An empty file therefore goes straight to completion with no parts.
            rlen = f.read(blockData, 0, BLOCK_SIZE);
            while (rlen > 0) {
                // blockIndex is the part number sent for signing. It rises by one per block,
                // matching the 1-based numbering completeMutipartUpload gives the ETags.
                blockInfo = fileApi.requestKs3BlockInfo(session, uploadAuthInfo.object_key, "uploading", uploadId, uploadAuthInfo.content_type, blockIndex++);
                byte[] rData;
                if (rlen != BLOCK_SIZE) {
                    // a short block is sent with only the bytes actually read
                    rData = new byte[rlen];
                    System.arraycopy(blockData, 0, rData, 0, rlen);
                } else {
                    // A full block is sent from the reusable buffer itself. The next read
                    // overwrites that buffer only after uploadPart has returned.
                    rData = blockData;
                }
                uploadedSize += rlen;
                String blockEtag = uploadPart(blockInfo, rData, blockMonitor);
                etags.add(blockEtag);
                if (offset != null) {
                    offset.onProgress(uploadedSize, allSize);
                }
                rlen = f.read(blockData, 0, BLOCK_SIZE);
            }

            // Completion credentials are requested with part number 0.
            blockInfo = fileApi.requestKs3BlockInfo(session, uploadAuthInfo.object_key, "complete", uploadId, uploadAuthInfo.content_type, 0);
            String result = completeMutipartUpload(blockInfo, etags, blockMonitor);
            // The saved entry is removed only after completion succeeds; any earlier exception
            // leads the catch block to store a fresh entry.
            BIGFILE_UPLOAD_INFO_MAP.remove(fileMd5);

            if (offset != null) {
                offset.onProgress(allSize, allSize);
            }
            blockMonitor.uploadSuccess();
            YunEventRecord.uploadFileSuccess(file, "bigks3",
                    start_upload_time, isContinue, hasProxy(), 0);

            return result;
        } catch (Exception ex) {
            // Every failure, including a failed init that leaves uploadId null, is reported to the
            // monitor and the event log and rethrown as a YunException. State is saved only when
            // uploadId is known, so a failed init leaves nothing to resume. If completion failed,
            // the saved ETags already cover the whole file; a resume then skips past the end,
            // reads nothing and goes straight to completion.
            blockMonitor.uploadFail(ex);

            BIGFILE_UPLOAD_INFO bigfile_upload_info = new BIGFILE_UPLOAD_INFO();
            bigfile_upload_info.content_type = uploadAuthInfo.content_type;
            bigfile_upload_info.etags = etags;
            bigfile_upload_info.object_key = uploadAuthInfo.object_key;
            bigfile_upload_info.uploadId = uploadId;

            if (uploadId != null)
                BIGFILE_UPLOAD_INFO_MAP.put(fileMd5, bigfile_upload_info);

            // host stays empty when the failure came before any part or completion URL was
            // obtained.
            String host = "";
            if (null != blockInfo) {
                host = Util.getHostFromUrl(blockInfo.url);
            }
            YunException yunex = ex instanceof YunException ? (YunException) ex : new YunException(ex);
            YunEventRecord.uploadFileFail(file, "bigks3", yunex, host,
                    start_upload_time, isContinue, hasProxy(), 0);
            throw yunex;
        } finally {
            Util.silentlyClose(f);
        }
    }

    /**
     * Same resumable multipart flow as uploadBigFile, but part and completion credentials come
     * from TempStoreApi, init uses the "TempFile" alias suffix, and nothing is returned. Parts are
     * uploaded without the monitor, so recordLastRequest sees only the completion request. Each
     * progress call passes the current block's byte count, or the skipped count on resume, with 0
     * as the second argument instead of a running total.
     */
    public void uploadTempFile(Session session, KS3UploadAuthInfo uploadAuthInfo, File file, String fileMd5, ProgressListener progressListener) throws YunException {
        byte[] blockData = new byte[BLOCK_SIZE];
        TempStoreApi tempStoreApi = new YunQing().getTempStoreApi();
        String uploadId = null;
        List<String> etags = new ArrayList<String>();
        KS3BlockUploadInfo blockInfo = null;

        ProgressListener.Offset offset = null;
        if (progressListener != null) {
            offset = new ProgressListener.Offset(progressListener, 0, file.length());
        }

        long start_upload_time = System.currentTimeMillis();

        BlockMonitor blockMonitor = new BlockMonitor();
        blockMonitor.beginUpload(file, "bigks3");

        boolean isContinue = BIGFILE_UPLOAD_INFO_MAP.containsKey(fileMd5);
        FileInputStream f = null;
        try {
            f = new FileInputStream(file);

            int rlen;
            int blockIndex = 1;
            if (isContinue) {
                BIGFILE_UPLOAD_INFO uploadInfo = BIGFILE_UPLOAD_INFO_MAP.get(fileMd5);
                uploadId = uploadInfo.uploadId;
                etags = uploadInfo.etags;
                // Sets blockIndex straight from the saved count; uploadBigFile reaches the same
                // value by adding the count to 1.
                blockIndex = etags.size() + 1;
                f.skip(etags.size() * (long) BLOCK_SIZE);

                if (offset != null) {
                    offset.onProgress(etags.size() * (long) BLOCK_SIZE, 0);
                }
            } else {
                uploadId = initMutiPartUpload("TempFile", uploadAuthInfo);
            }

            rlen = f.read(blockData, 0, BLOCK_SIZE);
            while (rlen > 0) {
                blockInfo = tempStoreApi.requestKs3BlockInfo(session, uploadAuthInfo.object_key, "uploading", uploadId, uploadAuthInfo.content_type, blockIndex++);
                byte[] rData;
                if (rlen != BLOCK_SIZE) {
                    // a short block is sent with only the bytes actually read
                    rData = new byte[rlen];
                    System.arraycopy(blockData, 0, rData, 0, rlen);
                } else {
                    rData = blockData;
                }
                String blockEtag = uploadPart(blockInfo, rData, null);
                etags.add(blockEtag);
                if (offset != null) {
                    offset.onProgress(rlen, 0);
                }
                rlen = f.read(blockData, 0, BLOCK_SIZE);
            }

            blockInfo = tempStoreApi.requestKs3BlockInfo(session, uploadAuthInfo.object_key, "complete", uploadId, uploadAuthInfo.content_type, 0);
            // The completion response's ETag is discarded here; only success or failure matters.
            completeMutipartUpload(blockInfo, etags, blockMonitor);
            BIGFILE_UPLOAD_INFO_MAP.remove(fileMd5);
            blockMonitor.uploadSuccess();
            YunEventRecord.uploadFileSuccess(file, "bigks3",
                    start_upload_time, isContinue, hasProxy(), 0);
        } catch (Exception ex) {
            blockMonitor.uploadFail(ex);

            BIGFILE_UPLOAD_INFO bigfile_upload_info = new BIGFILE_UPLOAD_INFO();
            bigfile_upload_info.content_type = uploadAuthInfo.content_type;
            bigfile_upload_info.etags = etags;
            bigfile_upload_info.object_key = uploadAuthInfo.object_key;
            bigfile_upload_info.uploadId = uploadId;

            if (uploadId != null)
                BIGFILE_UPLOAD_INFO_MAP.put(fileMd5, bigfile_upload_info);

            String host = "";
            if (null != blockInfo) {
                host = Util.getHostFromUrl(blockInfo.url);
            }
            YunException yunex = ex instanceof YunException ? (YunException) ex : new YunException(ex);
            YunEventRecord.uploadFileFail(file, "bigks3", yunex, host,
                    start_upload_time, isContinue, hasProxy(), 0);
            throw yunex;
        } finally {
            Util.silentlyClose(f);
        }
    }

    /**
     * Stream version of the resumable multipart upload. The caller's stream is neither closed nor
     * rewound here. On resume it is skipped forward by the saved block count, which assumes it
     * starts at the beginning of the data. The monitor sees beginUpload and the part and
     * completion requests, but uploadSuccess and uploadFail are not called. Events are keyed by
     * fileMd5 and length.
     */
    public String uploadBigFile(Session session, KS3UploadAuthInfo uploadAuthInfo, InputStream data, long length, String fileMd5, ProgressListener progressListener) throws YunException {
        byte[] blockData = new byte[BLOCK_SIZE];
        QingFileApi fileApi = new YunQing().getFileApi();
        String uploadId = null;
        List<String> etags = new ArrayList<String>();

        BlockMonitor blockMonitor = new BlockMonitor();
        blockMonitor.beginUpload(length, "bigks3");

        ProgressListener.Offset offset = null;
        if (progressListener != null) {
            offset = new ProgressListener.Offset(progressListener, 0, length);
        }

        long start_upload_time = System.currentTimeMillis();
        boolean isContinue = BIGFILE_UPLOAD_INFO_MAP.containsKey(fileMd5);

        KS3BlockUploadInfo blockInfo = null;
        try {
            int rlen;
            int blockIndex = 1;
            if (!isContinue) {
                uploadId = initMutiPartUpload("BigFile", uploadAuthInfo);
            } else {
                BIGFILE_UPLOAD_INFO uploadInfo = BIGFILE_UPLOAD_INFO_MAP.get(fileMd5);
                uploadId = uploadInfo.uploadId;
                etags = uploadInfo.etags;
                blockIndex += etags.size();
                data.skip(etags.size() * (long) BLOCK_SIZE);

                if (offset != null) {
                    offset.onProgress(etags.size() * (long) BLOCK_SIZE, 0);
                }
            }

            rlen = data.read(blockData, 0, BLOCK_SIZE);
            while (rlen > 0) {
                blockInfo = fileApi.requestKs3BlockInfo(session, uploadAuthInfo.object_key, "uploading", uploadId, uploadAuthInfo.content_type, blockIndex++);
                byte[] rData;
                if (rlen != BLOCK_SIZE) {
                    // a short block is sent with only the bytes actually read
                    rData = new byte[rlen];
                    System.arraycopy(blockData, 0, rData, 0, rlen);
                } else {
                    rData = blockData;
                }

                String blockEtag = uploadPart(blockInfo, rData, blockMonitor);
                etags.add(blockEtag);

                if (offset != null) {
                    // Progress receives this block's byte count with 0 as the second argument, not
                    // a running total.
                    offset.onProgress(rlen, 0);
                }
                rlen = data.read(blockData, 0, BLOCK_SIZE);
            }

            blockInfo = fileApi.requestKs3BlockInfo(session, uploadAuthInfo.object_key, "complete", uploadId, uploadAuthInfo.content_type, 0);
            String result = completeMutipartUpload(blockInfo, etags, blockMonitor);
            BIGFILE_UPLOAD_INFO_MAP.remove(fileMd5);
            YunEventRecord.uploadFileSuccess(fileMd5, length, "bigks3",
                    start_upload_time, isContinue);
            return result;
        } catch (Exception ex) {
            // Unlike the File overloads, the monitor is not told about this failure; the resume
            // state is saved and the event recorded the same way.
            BIGFILE_UPLOAD_INFO bigfile_upload_info = new BIGFILE_UPLOAD_INFO();
            bigfile_upload_info.content_type = uploadAuthInfo.content_type;
            bigfile_upload_info.etags = etags;
            bigfile_upload_info.object_key = uploadAuthInfo.object_key;
            bigfile_upload_info.uploadId = uploadId;
            if (uploadId != null)
                BIGFILE_UPLOAD_INFO_MAP.put(fileMd5, bigfile_upload_info);

            String host = "";
            if (null != blockInfo) {
                host = Util.getHostFromUrl(blockInfo.url);
            }
            YunException yunex = ex instanceof YunException ? (YunException) ex : new YunException(ex);
            YunEventRecord.uploadFileFail(fileMd5, length, "bigks3", yunex, host,
                    start_upload_time, isContinue);
            throw yunex;
        }
    }

    public String uploadBigFile(Session session, UploadInfo info, File file, String fileMd5, int iphone_dns_retry_count, ProgressListener progressListener) throws YunException {
        return uploadBigFile(session, info, file, fileMd5, iphone_dns_retry_count, new ProgressAdapter(progressListener));
    }

    /**
     * Resumable multipart upload whose object key comes from info's params and whose content type
     * is fixed to application/octet-stream for every part, the completion and the saved entry.
     * Init uses info's URL and headers and is recorded on the monitor. The rest matches the
     * deprecated File overload, including cumulative progress, with the DNS retry count passed
     * through to the events.
     */
    public String uploadBigFile(Session session, UploadInfo info, File file, String fileMd5, int iphone_dns_retry_count, InternalProgressListener internalProgressListener) throws YunException {
        String object_key = info.getParamsString("object_key");

        BlockMonitor blockMonitor = new BlockMonitor();

        byte[] blockData = new byte[BLOCK_SIZE];
        QingFileApi fileApi = new YunQing().getFileApi();
        String uploadId = null;
        List<String> etags = new ArrayList<String>();
        long allSize = file.length();
        long uploadedSize = 0;
        KS3BlockUploadInfo blockInfo = null;

        InternalProgressListener.Offset offset = null;
        if (internalProgressListener != null) {
            offset = new InternalProgressListener.Offset(internalProgressListener, 0, file.length());
        }

        long start_upload_time = System.currentTimeMillis();

        blockMonitor.beginUpload(file, "bigks3");

        boolean isContinue = BIGFILE_UPLOAD_INFO_MAP.containsKey(fileMd5);
        FileInputStream f = null;
        try {
            f = new FileInputStream(file);

            int rlen;
            int blockIndex = 1;
            if (!isContinue) {
                uploadId = initMutiPartUpload("BigFile", info, blockMonitor);
            } else {
                BIGFILE_UPLOAD_INFO uploadInfo = BIGFILE_UPLOAD_INFO_MAP.get(fileMd5);
                uploadId = uploadInfo.uploadId;
                etags = uploadInfo.etags;
                blockIndex += etags.size();
                uploadedSize = etags.size() * (long) BLOCK_SIZE;
                f.skip(uploadedSize);

                if (offset != null) {
                    offset.onProgress(uploadedSize, allSize);
                }
            }

            rlen = f.read(blockData, 0, BLOCK_SIZE);
            while (rlen > 0) {
                blockInfo = fileApi.requestKs3BlockInfo(session, object_key, "uploading", uploadId, "application/octet-stream", blockIndex++);
                byte[] rData;
                if (rlen != BLOCK_SIZE) {
                    // a short block is sent with only the bytes actually read
                    rData = new byte[rlen];
                    System.arraycopy(blockData, 0, rData, 0, rlen);
                } else {
                    rData = blockData;
                }
                uploadedSize += rlen;
                String blockEtag = uploadPart(blockInfo, rData, blockMonitor);
                etags.add(blockEtag);
                if (offset != null) {
                    offset.onProgress(uploadedSize, allSize);
                }
                rlen = f.read(blockData, 0, BLOCK_SIZE);
            }

            blockInfo = fileApi.requestKs3BlockInfo(session, object_key, "complete", uploadId, "application/octet-stream", 0);
            String result = completeMutipartUpload(blockInfo, etags, blockMonitor);
            BIGFILE_UPLOAD_INFO_MAP.remove(fileMd5);

            if (offset != null) {
                offset.onProgress(allSize, allSize);
            }
            blockMonitor.uploadSuccess();
            YunEventRecord.uploadFileSuccess(file, "bigks3",
                    start_upload_time, isContinue, hasProxy(), iphone_dns_retry_count);

            return result;
        } catch (Exception ex) {
            blockMonitor.uploadFail(ex);

            BIGFILE_UPLOAD_INFO bigfile_upload_info = new BIGFILE_UPLOAD_INFO();
            bigfile_upload_info.content_type = "application/octet-stream";
            bigfile_upload_info.etags = etags;
            bigfile_upload_info.object_key = object_key;
            bigfile_upload_info.uploadId = uploadId;

            if (uploadId != null)
                BIGFILE_UPLOAD_INFO_MAP.put(fileMd5, bigfile_upload_info);

            String host = "";
            if (null != blockInfo) {
                host = Util.getHostFromUrl(blockInfo.url);
            }
            YunException yunex = ex instanceof YunException ? (YunException) ex : new YunException(ex);
            YunEventRecord.uploadFileFail(file, "bigks3", yunex, host,
                    start_upload_time, isContinue, hasProxy(), iphone_dns_retry_count);
            throw yunex;
        } finally {
            Util.silentlyClose(f);
        }
    }

    /**
     * PUTs one block to its signed URL with the signed Content-Type, date and authorization, and
     * returns the ETag response header. A non-successful status logs the code and body and throws
     * a bare YunException. If the body cannot be read for logging, that error is itself only
     * logged.
     */
    private String uploadPart(KS3BlockUploadInfo info, byte[] data, BlockMonitor blockMonitor) throws YunException {
        YunRequestBody requestBody = new YunRequestBody(info.content_type, data);

        YunRequest request2 = new YunRequest();
        request2.setUrl(info.url);
        String timeoutKeySuffix = getApiAliasWithModuleName("uploadPart");
        request2.timeoutConfig.apiAlias = timeoutKeySuffix;

        request2.headers.put("Content-Type", info.content_type);
        request2.headers.put("date", info.date);
        request2.headers.put("authorization", info.authorization);
        request2.put(requestBody);

        Util.setUserAgent(request2);

        // The request is recorded before it runs, so a failure still leaves it as the monitor's
        // last request. Callers without a monitor, such as uploadTempFile, pass null.
        if (null != blockMonitor)
            blockMonitor.recordLastRequest(request2);

        ApiResponse response = execute2(request2);

        String ret = null;
        if (response.httpResponse.isSuccessful()) {
            ret = response.httpResponse.header("ETag");
        } else {
            YunLog.getInstance().e("code:%s", response.httpResponse.code());
            try {
                YunLog.getInstance().e("response:%s", response.bodyString());
            } catch (IOException e) {
                YunLog.getInstance().e(e, "uploadPart");
            }
            throw new YunException();
        }
        return ret;
    }

    /**
     * Drops the saved resume entry for fileMd5 and, when one existed, asks the file API for abort
     * credentials and sends the abort. The entry is removed before the network calls, so a failing
     * abort still clears the local state. Every Throwable is caught and printed, so no failure
     * reaches the caller.
     */
    private void cancel(Session session, String fileMd5) {
        try {
            BIGFILE_UPLOAD_INFO uploadInfo = BIGFILE_UPLOAD_INFO_MAP.get(fileMd5);
            if (null != uploadInfo) {
                BIGFILE_UPLOAD_INFO_MAP.remove(fileMd5);

                QingFileApi fileApi = new YunQing().getFileApi();
                KS3BlockUploadInfo blockInfo = fileApi.requestKs3BlockInfo(session, uploadInfo.object_key, "abort", uploadInfo.uploadId, uploadInfo.content_type, 0);
                abortMutiPartUpload(blockInfo);

            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the signed request with its method set to "Delete" and no body. The response is not
     * inspected, so only exceptions thrown by execute2 reach the caller.
     */
    private void abortMutiPartUpload(KS3BlockUploadInfo info) throws YunException {
        YunRequest request2 = new YunRequest();
        request2.setUrl(info.url);
        String timeoutKeySuffix = getApiAliasWithModuleName("abortMutiPartUpload");
        request2.timeoutConfig.apiAlias = timeoutKeySuffix;

        request2.headers.put("Content-Type", info.content_type);
        request2.headers.put("date", info.date);
        request2.headers.put("authorization", info.authorization);
        request2.method = "Delete";

        Util.setUserAgent(request2);

        execute2(request2);
    }

    @Deprecated
    private String initMutiPartUpload(String store, KS3UploadAuthInfo authInfo) throws YunException {
        YunRequestBody requestBody = new YunRequestBody(authInfo.content_type, "");

        YunRequest request2 = new YunRequest();
        request2.setUrl(authInfo.upload_url);
        String timeoutKeySuffix = getApiAliasWithModuleName("ks3Upload" + store);
        request2.timeoutConfig.apiAlias = timeoutKeySuffix;

        request2.headers.put("Content-Type", authInfo.content_type);
        request2.headers.put("date", authInfo.date);
        request2.headers.put("authorization", authInfo.authorization);
        if (authInfo.encryption != null && authInfo.encryption.length() > 0)
            request2.addHeader("x-kss-server-side-encryption", authInfo.encryption);
        request2.post(requestBody);

        Util.setUserAgent(request2);

        ApiResponse response = execute2(request2);

        String ret = null;
        if (response.httpResponse.isSuccessful()) {
            try {
                String responseXml = response.bodyString();

                // the id sits between "UploadId>" and the following "</UploadId"
                String tagUploadId = "UploadId";
                // Example: for "<UploadId>abc</UploadId>" the first match is at 1, so idFrom is 1
                // + 8 + 1 = 10; the next match from 10 is at 15, and substring(10, 13) drops the
                // "</" in front of it, giving "abc". A response without the tag makes indexOf
                // return -1, and the substring call then throws StringIndexOutOfBoundsException,
                // which this IOException catch does not intercept.
                int idFrom = responseXml.indexOf(tagUploadId) + tagUploadId.length() + 1;
                int idTo = responseXml.indexOf(tagUploadId, idFrom);

                ret = responseXml.substring(idFrom, idTo - 2);
            } catch (IOException e) {
                throw new YunHttpIOException(e);
            }
        } else {
            try {
                String responseXml = response.bodyString();
                YunLog.getInstance().e(responseXml);

            } catch (IOException e) {
            }
            // Thrown whether or not the error body could be read and logged.
            throw new YunException();
        }
        return ret;
    }

    /**
     * Variant for UploadInfo: the empty POST goes to info.getUrl() with info's headers, and the
     * request is recorded on the monitor before it runs. A non-successful status throws without
     * logging the body. The UploadId is cut out of the response the same way as in the other init.
     */
    private String initMutiPartUpload(String store, UploadInfo info, BlockMonitor blockMonitor) throws YunException {
        YunRequestBody requestBody = new YunRequestBody("application/octet-stream", new byte[0]);

        YunRequest request2 = new YunRequest();
        request2.setUrl(info.getUrl());
        String timeoutKeySuffix = getApiAliasWithModuleName("ksUpload" + store);
        request2.timeoutConfig.apiAlias = timeoutKeySuffix;

        request2.addHeaders(info.getHeaders());

        request2.post(requestBody);

        Util.setUserAgent(request2);

        blockMonitor.recordLastRequest(request2);

        ApiResponse response = execute2(request2);

        String ret = null;
        if (response.httpResponse.isSuccessful()) {
            try {
                String responseXml = response.bodyString();

                // the id sits between "UploadId>" and the following "</UploadId"
                String tagUploadId = "UploadId";
                int idFrom = responseXml.indexOf(tagUploadId) + tagUploadId.length() + 1;
                int idTo = responseXml.indexOf(tagUploadId, idFrom);

                ret = responseXml.substring(idFrom, idTo - 2);
            } catch (IOException e) {
                throw new YunHttpIOException(e);
            }
        } else {
            throw new YunException();
        }
        return ret;
    }

    /**
     * Posts the CompleteMultipartUpload XML, listing each ETag with its 1-based part number, and
     * returns the ETag found in the response. Placeholders are filled in order: "$" with the part
     * number first, then "#" with the ETag. Any exception from reading or parsing the response is
     * rethrown as a YunException.
     */
    private String completeMutipartUpload(KS3BlockUploadInfo info, List<String> etags, BlockMonitor blockMonitor) throws YunException {
        StringBuilder postBody = new StringBuilder();
        postBody.append("<CompleteMultipartUpload>");
        for (int i = 0; i < etags.size(); i++) {
            postBody.append("<Part><PartNumber>$</PartNumber><ETag>#</ETag></Part>".
                    replace("$", String.valueOf(i + 1)).
                    replace("#", etags.get(i)));
        }
        postBody.append("</CompleteMultipartUpload>");

        // getBytes() encodes the XML with the platform default charset.
        YunRequestBody requestBody = new YunRequestBody(info.content_type, postBody.toString().getBytes());

        YunRequest request2 = new YunRequest();
        request2.setUrl(info.url);
        String timeoutKeySuffix = getApiAliasWithModuleName("completeMutipartUpload");
        request2.timeoutConfig.apiAlias = timeoutKeySuffix;

        request2.headers.put("Content-Type", info.content_type);
        request2.headers.put("date", info.date);
        request2.headers.put("authorization", info.authorization);
        request2.post(requestBody);

        Util.setUserAgent(request2);

        ApiResponse apiResponse = execute2(request2);

        // Recorded only after execute2 returns, so a request that throws is not recorded here.
        if (null != blockMonitor)
            blockMonitor.recordLastRequest(request2);

        String responseXml;
        try {
            responseXml = apiResponse.bodyString();

            // Lowercasing lets the search match the ETag tag in any letter case, and it also makes
            // the returned ETag lowercase.
            responseXml = responseXml.toLowerCase();

            // the etag value is quoted; skip the quote on both sides
            String tagEtag = "<etag>";
            String tagEtagClose = "</etag>";
            int idFrom = responseXml.indexOf(tagEtag);
            int idTo = responseXml.indexOf(tagEtagClose);

            // Example: a response holding <ETag>"AB12"</ETag> is lowercased; the cut starts after
            // "<etag>" plus one quote and stops one character before "</etag>", returning ab12. A
            // missing tag gives -1 indexes and a substring exception, which the catch rethrows as
            // a YunException.
            return responseXml.substring(idFrom + tagEtag.length() + 1, idTo - 1);
        } catch (Exception ex) {
            throw ex instanceof YunException ? (YunException) ex : new YunException(ex);
        }
    }

    /**
     * Copies each entry of headers onto the request with addHeader, one key at a time, in the
     * map's iteration order.
     */
    private void addAuthHeaders(YunRequest request2, Map<String, String> headers) {
        for (String key : headers.keySet()) {
            request2.addHeader(key, headers.get(key));
        }
    }
}
