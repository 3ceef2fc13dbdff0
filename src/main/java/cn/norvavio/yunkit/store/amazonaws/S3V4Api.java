/*
 * Uploads a file to S3 with Signature Version 4 and a chunk-signed streaming body. The constructor
 * stores temporary credentials. Each attempt derives a date-scoped signing key and signs a
 * canonical PUT whose header list must match the headers actually sent. It then passes that key,
 * timestamp, scope and header signature to ChunkedEncodingInputStream, which produces the body. Up
 * to two attempts are made, and a failed response's Date header re-dates the next one. Success
 * returns the unquoted ETag, and failures are logged and rethrown.
 */
package cn.norvavio.yunkit.store.amazonaws;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunHttpIOException;
import cn.norvavio.yunkit.model.qing.S3UploadAuthInfo;
import cn.norvavio.yunkit.util.MimeTypeUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.YunRequest;
import unnamed.Base64Encoder;
import unnamed.ApiResponse;
import unnamed.HttpResponse;
import unnamed.YunRequestBody;

public class S3V4Api extends ApiRequest {

    /**
     * Milliseconds added to the read timeout before each attempt, so the first attempt gets 60000
     * ms and the second 120000 ms.
     */
    private static final int DEFAULT_TIMEOUT = 60 * 1000;

    private String accessKey;
    private String secretKey;
    private String sessionToken;

    public S3V4Api(String accessKey, String secretKey, String sessionToken) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
    }

    /**
     * Formats in GMT with the US locale. upload passes "yyyyMMdd" for the scope day and
     * "yyyyMMdd'T'HHmmss'Z'" for X-Amz-Date, both from the same Date, so the two always agree.
     */
    private String getTimeString(Date date, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(date);
    }

    private static Date parse(String format, String timeString) {
        Date date;
        try {
            date = new SimpleDateFormat(format, Locale.US).parse(timeString);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }

        return date;
    }

    private static Date parseRFC822Date(String timeString) {
        return parse("EEE, dd MMM yyyy HH:mm:ss z", timeString);
    }

    /**
     * Chains HMAC-SHA256 to build the key: "AWS4"+secret signs the day, that result signs the
     * region, then "s3", then "aws4_request". Because the key is bound to one day and one region,
     * it is rebuilt on every attempt.
     */
    private byte[] signingKey(String shortTime, String region) throws Exception {
        byte[] kDate = Utils.sign(shortTime, ("AWS4" + secretKey).getBytes(Utils.UTF8));
        byte[] kRegion = Utils.sign(region, kDate);
        byte[] kService = Utils.sign("s3", kRegion);
        byte[] kSigning = Utils.sign("aws4_request", kService);
        return kSigning;
    }

    private static final int RETRY_COUNT = 1;

    public String upload(S3UploadAuthInfo authInfo, String fileName, File file, ProgressListener progressListener) throws YunException {
        // grows by DEFAULT_TIMEOUT on every attempt
        int readTimeout = 0;
        Date requestDate = new Date();
        long uploadStartTime = requestDate.getTime();
        ApiResponse apiResponse = null;
        String debugStartDate = null;
        String retryDate = "";
        String host = "";
        try {
            // Everything derived from requestDate is recomputed inside the loop. The MD5 is
            // recomputed too, so the whole file is read once more on each attempt.
            for (int i = 0; i <= RETRY_COUNT; i += 1) {
                debugStartDate = requestDate.toString();

                String shortTime = getTimeString(requestDate, "yyyyMMdd");
                String longTime = getTimeString(requestDate, "yyyyMMdd'T'HHmmss'Z'");

                byte[] md5 = Utils.computeMD5Hash(file);
                String md5String = Base64Encoder.encode(md5);

                byte[] signingKey = signingKey(shortTime, authInfo.region);
                String scope = shortTime + "/" + authInfo.region + "/s3/aws4_request";
                host = authInfo.uploadhost;

                // The canonical request is the method, the "/"+key path, an empty query line, the
                // signed headers in lower case and sorted order, a blank line, the semicolon
                // header list, and the streaming marker in place of a body hash. Adding or
                // renaming a header means changing this list, SignedHeaders and the request
                // headers together. Content-Type is sent but not signed.
                String stringToSign = "AWS4-HMAC-SHA256\n" +
                        longTime + "\n" +
                        scope + "\n" +
                        Utils.toHex(Utils.hash(
                                "PUT" + "\n" +
                                        "/" + authInfo.key + "\n" +
                                        "\n" +
                                        "content-md5:" + md5String + "\n" +
                                        "host:" + host + "\n" +
                                        "x-amz-content-sha256:STREAMING-AWS4-HMAC-SHA256-PAYLOAD" + "\n" +
                                        "x-amz-date:" + longTime + "\n" +
                                        "x-amz-decoded-content-length:" + (file.length()) + "\n" +
                                        "x-amz-security-token:" + sessionToken + "\n" +
                                        "\n" +
                                        "content-md5;host;x-amz-content-sha256;x-amz-date;x-amz-decoded-content-length;x-amz-security-token" + "\n" +
                                        "STREAMING-AWS4-HMAC-SHA256-PAYLOAD"));

                byte[] signature = Utils.sign(stringToSign, signingKey);
                String signatureHexString = Utils.toHex(signature);

                // This scope matches the one inside the string to sign:
                // accessKey/day/region/s3/aws4_request.
                String credential = "Credential=" + accessKey + "/" + scope;
                String signatureLabel = "Signature=" + signatureHexString;
                String auth = "AWS4-HMAC-SHA256" + " "
                        + credential + ", "
                        + "SignedHeaders=content-md5;host;x-amz-content-sha256;x-amz-date;x-amz-decoded-content-length;x-amz-security-token, "
                        + signatureLabel;

                RepeatableFileInputStream repeatableFileInputStream = new RepeatableFileInputStream(file);
                ChunkedEncodingInputStream inputStream = new ChunkedEncodingInputStream(repeatableFileInputStream, signingKey, longTime, scope, signatureHexString);
                // The body length comes from ChunkedEncodingInputStream's calculation on the file
                // size, not from the file itself. x-amz-decoded-content-length carries the raw
                // file size.
                long length = ChunkedEncodingInputStream.calculateStreamContentLength(file.length());
                String mimeType = MimeTypeUtil.getMimeType(fileName);

                YunRequestBody requestBody = new YunRequestBody(mimeType, inputStream, length, progressListener);

                YunRequest apiRequest = new YunRequest();
                apiRequest.setUrl("https://" + host + "/" + authInfo.key);
                apiRequest.timeoutConfig.tag = "s3V4upload";
                apiRequest.headers.put("x-amz-content-sha256", "STREAMING-AWS4-HMAC-SHA256-PAYLOAD");
                apiRequest.headers.put("Host", host);
                apiRequest.headers.put("Authorization", auth);
                apiRequest.headers.put("X-Amz-Date", longTime);
                apiRequest.headers.put("x-amz-decoded-content-length", String.valueOf(file.length()));
                apiRequest.headers.put("Content-Type", mimeType);
                apiRequest.headers.put("Content-MD5", md5String);
                apiRequest.headers.put("x-amz-security-token", sessionToken);
                apiRequest.put(requestBody);
                readTimeout += DEFAULT_TIMEOUT;
                apiRequest.readTimeout = readTimeout;
                apiResponse = execute2(apiRequest);
                HttpResponse httpResponse = apiResponse.httpResponse;
                if (httpResponse.isSuccessful()) {
                    String eTag = httpResponse.header("Etag");
                    eTag = eTag.substring(1, eTag.length() - 1); //cut double quotation marks
                    YunEventRecord.uploadFileSuccess(file, "s3", uploadStartTime, false, Util.hasProxy(), 0);
                    return eTag;
                }
                // Only a non-empty Date header changes requestDate. retryDate keeps the raw text
                // for the failure message.
                String responseDate = httpResponse.header("Date");
                if (responseDate != null && !responseDate.isEmpty()) {
                    retryDate = responseDate;
                    requestDate = parseRFC822Date(responseDate);
                }
            }
            // Reached after two non-success responses. The catch below wraps this exception like
            // any other.
            throw new YunException("Upload s3 Fail" + apiResponse.httpResponse.code() + apiResponse.bodyString());
        } catch (Exception e) {
            YunException yunException;
            // A YunHttpIOException is rethrown with its own type, and any other exception is
            // wrapped.
            if (e instanceof YunHttpIOException) {
                yunException = (YunHttpIOException) e;
            } else {
                yunException = new YunException(e);
            }
            String failType = YunEventRecord.getFailType(yunException);
            // For this fail type, the event also carries the first request date and the last
            // server Date text, for example "initData:<date>,responseDate:" when no Date header
            // was ever received.
            if (failType.equalsIgnoreCase("StringIndexOutOfBoundsException")) {
                String errorMessage = "initData:" + debugStartDate + ",responseDate:" + retryDate;
                YunEventRecord.uploadFileFail(file, "s3", yunException, host, uploadStartTime, false, errorMessage, Util.hasProxy(), 0);
            } else {
                YunEventRecord.uploadFileFail(file, "s3", yunException, host, uploadStartTime, false, Util.hasProxy(), 0);
            }
            throw yunException;
        }
    }
}
