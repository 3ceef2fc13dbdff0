/*
 * Uploads one file to S3 with a single signed PUT that uses the older HMAC-SHA1 header signature.
 * upload hashes the file with MD5. On each attempt it formats a GMT date, builds the canonical
 * string and signs it with the secret key, then sends the file with matching headers. Success
 * returns the ETag without its quotes, while a failed response's Date header can re-date the next
 * attempt. Any failure is recorded as an upload-fail event and rethrown as a YunException.
 */
package cn.norvavio.yunkit.store.amazonaws;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.S3UploadAuthInfo;
import cn.norvavio.yunkit.util.MimeTypeUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.Base64Encoder;
import unnamed.HttpResponse;
import unnamed.YunRequestBody;

public class S3V2Api extends ApiRequest {

    /**
     * Computes HMAC-SHA1 of data under key. upload Base64-encodes the 20-byte result into the
     * signature part of the Authorization header.
     */
    private static byte[] HmacSHA(byte[] data, byte[] key) throws Exception {
        Mac macSHA1 = Mac.getInstance("HmacSHA1");
        SecretKeySpec keySpecSHA = new SecretKeySpec(key, "HmacSHA1");
        macSHA1.init(keySpecSHA);
        byte[] retSHA = macSHA1.doFinal(data);
        return retSHA;
    }

    /**
     * Streams the file through MD5 in 16 KB reads, so memory stays flat for large files, and
     * returns the 16-byte digest. The stream is closed in finally and close errors are ignored,
     * while read errors propagate as IOException.
     */
    private static byte[] computeMD5Hash(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[16384];
            int bytesRead = -1;
            while ((bytesRead = bufferedInputStream.read(buffer, 0, buffer.length)) != -1) {
                messageDigest.update(buffer, 0, bytesRead);
            }
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } finally {
            try {
                bufferedInputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The fields must appear in this order with newline separators, and each must equal the header
     * actually sent, such as md5 with Content-MD5 and date with Date. The /bucket/key resource
     * ends the string with no trailing newline.
     */
    private static String makeS3CanonicalString(String method, String md5, String contentType, String date, String securityToken, String bucket, String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(method).append("\n");
        sb.append(md5).append("\n");
        sb.append(contentType).append("\n");
        sb.append(date).append("\n");
        sb.append("x-amz-security-token:").append(securityToken).append("\n");
        sb.append("/").append(bucket).append("/").append(key);
        return sb.toString();
    }

    /**
     * Locale.US keeps English day and month names parseable whatever the device locale is. An
     * unparseable string becomes IllegalArgumentException, which upload's catch wraps in a
     * YunException.
     */
    public static Date parse(String format, String timeString) {
        Date date;
        try {
            date = new SimpleDateFormat(format, Locale.US).parse(timeString);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }

        return date;
    }

    public static Date parseRFC822Date(String timeString) {
        return parse("EEE, dd MMM yyyy HH:mm:ss z", timeString);
    }

    /**
     * The loop runs while i <= RETRY_COUNT, so 1 allows two attempts in total.
     */
    private static final int RETRY_COUNT = 1;

    public String upload(S3UploadAuthInfo auth, File file, ProgressListener progressListener) throws YunException {
        long startTime = System.currentTimeMillis();
        Date date = new Date();
        try {
            // The digest is computed once, before the loop, and both attempts reuse it.
            byte[] md5 = computeMD5Hash(file);
            String md5String = Base64Encoder.encode(md5);
            ApiResponse apiResponse = null;
            // Only date can change between attempts, and the whole signature is rebuilt from it
            // each time.
            for (int i = 0; i <= RETRY_COUNT; i += 1) {
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                String timeString = dateFormat.format(date);
                String mimeType = MimeTypeUtil.getMimeType(file.getName());
                String canonicalString = makeS3CanonicalString("PUT", md5String, mimeType, timeString, auth.sessiontoken, auth.bucket, auth.key);
                byte[] signatureBytes = HmacSHA(canonicalString.getBytes("UTF-8"), auth.secretkey.getBytes("UTF-8"));
                String signature = Base64Encoder.encode(signatureBytes);

                YunRequestBody requestBody = new YunRequestBody(mimeType, file, progressListener);

                YunRequest apiRequest = new YunRequest();
                apiRequest.setUrl("https://" + auth.bucket + ".s3.amazonaws.com/" + auth.key);
                apiRequest.timeoutConfig.tag = "s3V2Upload";
                apiRequest.headers.put("Content-Type", mimeType);
                apiRequest.headers.put("Date", timeString);
                apiRequest.headers.put("Host", auth.bucket + ".s3.amazonaws.com");
                apiRequest.headers.put("Content-MD5", md5String);
                apiRequest.headers.put("Authorization", "AWS " + auth.accesskey + ":" + signature);
                apiRequest.headers.put("x-amz-security-token", auth.sessiontoken);
                apiRequest.put(requestBody);

                apiResponse = execute2(apiRequest);
                HttpResponse httpResponse = apiResponse.httpResponse;
                if (httpResponse.isSuccessful()) {
                    String eTag = httpResponse.header("Etag");
                    // An ETag header of "\"abc\"" becomes abc.
                    eTag = eTag.substring(1, eTag.length() - 1); //cut double quote
                    YunEventRecord.uploadFileSuccess(file, "s3", startTime, false, Util.hasProxy(), 0);
                    return eTag;
                }
                // When the server sends a Date header, the second attempt is signed with the
                // server's time. Without that header, the same local date is signed again.
                String retryDate = httpResponse.header("Date");
                if (retryDate != null && !retryDate.isEmpty()) {
                    date = parseRFC822Date(retryDate);
                }
            }

            // Reached only after both attempts got non-success responses. The status code and body
            // are joined with no separator, and the catch below wraps this exception again.
            throw new YunException("Upload s3 Fail" + apiResponse.httpResponse.code() + apiResponse.bodyString());
        } catch (Exception e) {
            // Every exception, including the one above, is logged as a fail event with an empty
            // host and then wrapped in a new YunException.
            YunException yunException = new YunException(e);
            YunEventRecord.uploadFileFail(file, "s3", yunException, "", startTime, false, Util.hasProxy(), 0);
            throw yunException;
        }
    }
}
