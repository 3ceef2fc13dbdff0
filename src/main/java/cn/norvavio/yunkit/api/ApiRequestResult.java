/*
 * Turns HTTP responses from the cloud API into JSON objects, downloaded bytes or typed
 * YunException subclasses. Each public parse path first runs parseXML, which looks only at failed
 * responses and throws for XML or HTML error bodies. JSON bodies then go to parseJSON, which maps
 * error fields to exceptions and otherwise returns the parsed object. The two streaming variants
 * copy a successful body to a stream or append it to a file, reporting progress to a
 * ProgressListener that can cancel. IOExceptions become YunCancelException or YunHttpIOException
 * and carry the request URL when one is given.
 */
package cn.norvavio.yunkit.api;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunCodeException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunHtmlException;
import cn.norvavio.yunkit.exception.YunHttpIOException;
import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.exception.YunXmlException;
import cn.norvavio.yunkit.model.company.CHashes;
import cn.norvavio.yunkit.preference.YunPreference;
import cn.norvavio.yunkit.util.Codec;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.HttpResponse;

public class ApiRequestResult {
    public static void parseIOException(IOException ex) throws YunException {
        parseIOException(ex, null);
    }

    public static YunException analyzeIOException(IOException ex) {
        return analyzeIOException(ex, null);
    }

    /**
     * Returns the converted exception rather than throwing it; parseIOException is the throwing
     * form. Only a YunCancelException set directly as the IOException's cause is treated as a
     * cancellation, and everything else becomes YunHttpIOException.
     */
    public static YunException analyzeIOException(IOException ex, String url) {
        if (ex.getCause() instanceof YunCancelException) {
            return new YunCancelException("upload request is cancelled.", url);
        }
        return new YunHttpIOException(ex, url);
    }

    /**
     * Never returns normally, so in parseXML and parseJSON the body string left null by a failed
     * read is never used.
     */
    public static void parseIOException(IOException ex, String url) throws YunException {
        throw analyzeIOException(ex, url);
    }

    public static JSONObject parseResponse(ApiResponse response) throws YunException {
        parseXML(response);
        return parseJSON(response);
    }

    /**
     * Copies a successful body into outputStream and returns the hex digest of the copied bytes.
     * The result is null when cHashes has neither sha1 nor md5 set or the algorithm is
     * unavailable. cHashes must not be null, and outputStream is written to but not closed here.
     */
    public static String parseResponse(ApiResponse apiResponse, CHashes cHashes, OutputStream outputStream, ProgressListener listener) throws YunException, IOException {
        parseXML(apiResponse);
        String str = null;
        HttpResponse httpResponse = apiResponse.httpResponse;
        // For a failed status that parseXML let through, parseJSON may throw on its own; if it
        // returns, a YunResultException with an empty result and message is still thrown.
        if (!httpResponse.isSuccessful()) {
            JSONObject object = parseJSON(apiResponse);
            throw new YunResultException("", "", httpResponse.code(), object, apiResponse.url);
        }
        InputStream byteStream = httpResponse.bodyByteStream();
        long contentLength = httpResponse.contentLength();
        if (!(listener == null || contentLength <= 0)) {
            listener.onProgress(0, contentLength);
        }
        byte[] bArr = new byte[4096];
        int i;
        MessageDigest instance = null;
        long sum = 0L;
        try {
            // SHA-1 is chosen when both hashes are present; the expected value in cHashes is not
            // compared here, only the digest is computed.
            if (!TextUtil.isEmpty(cHashes.sha1)) {
                instance = MessageDigest.getInstance("SHA-1");
            } else if (!TextUtil.isEmpty(cHashes.md5)) {
                instance = MessageDigest.getInstance("MD5");
            }
        } catch (NoSuchAlgorithmException ignored) {
        }

        // A read returning 0 ends the loop just as -1 does. With contentLength 10000 and this
        // 4096-byte buffer, reads of 4096, 4096 and 1808 report 4096 and 8192 in the loop; the
        // last chunk is not reported because sum is no longer below the length.
        while ((i = byteStream.read(bArr)) > 0) {
            outputStream.write(bArr, 0, i);
            if (instance != null) {
                instance.update(bArr, 0, i);
            }
            sum += i;
            // A false return from onProgress cancels the download, but bytes already written stay
            // in outputStream.
            if (listener != null && sum < contentLength && !listener.onProgress(sum, contentLength)) {
                throw new YunCancelException("download request is canceled.");
            }
        }

        // The final report uses contentLength even if fewer bytes arrived.
        if (!(listener == null || contentLength <= 0)) {
            listener.onProgress(contentLength, contentLength);
        }

        // When the length is unknown (zero or negative), the listener gets a start and an end
        // report sized from the bytes actually read; an empty body of unknown length produces no
        // report.
        if (!(listener == null || contentLength > 0 || sum <= 0)) {
            listener.onProgress(0, sum);
            listener.onProgress(sum, sum);
        }

        if (instance != null) {
            str = Codec.byteArrayToHexString(instance.digest());
        }

        return str;
    }

    /**
     * Resumes a download by appending the body to file, with progress measured from the existing
     * file size. Example: a 1000-byte partial file and a 3000-byte body give a first report of
     * (1000, 4000) and a last of (4000, 4000).
     */
    public static void parseResponse(ApiResponse apiResponse, File file, ProgressListener listener) throws YunException, IOException {
        parseXML(apiResponse);
        HttpResponse httpResponse = apiResponse.httpResponse;
        if (!httpResponse.isSuccessful()) {
            JSONObject object = parseJSON(apiResponse);
            throw new YunResultException("", "", httpResponse.code(), object, apiResponse.url);
        }
        InputStream byteStream = httpResponse.bodyByteStream();
        long length = file.length();
        long contentLength = httpResponse.contentLength();
        long totalSize = contentLength;
        if (!(listener == null || totalSize <= 0)) {
            listener.onProgress(length, length + contentLength);
        }
        // The file is opened in append mode only after the status check, so an error response
        // leaves it untouched. The finally block closes it even on cancellation.
        FileOutputStream outputStream = new FileOutputStream(file, true);
        long finishedSize = 0;
        byte[] bArr = new byte[4096];
        int i;
        try {
            while (true) {
                if ((i = byteStream.read(bArr)) <= 0) {
                    break;
                }
                outputStream.write(bArr, 0, i);
                finishedSize += i;
                if (listener != null && finishedSize < totalSize && !listener.onProgress(length + finishedSize, length + totalSize)) {
                    throw new YunCancelException("download request is canceled.");
                }
            }
            if (listener != null && totalSize > 0) {
                listener.onProgress(length + totalSize, length + totalSize);
            }

            // For an unknown length this reports (length, length+read) and then the completed
            // pair, as the stream variant does.
            if (listener != null && totalSize <= 0 && finishedSize > 0) {
                listener.onProgress(length, length + finishedSize);
                listener.onProgress(finishedSize + length, length + finishedSize);
            }

        } finally {
            Util.closeQuietly(outputStream);
        }
    }

    /**
     * Only failed responses are inspected; a successful one returns at once. XML bodies become
     * YunXmlException with the text between the first <Code> and the next </Code> (6 is the length
     * of "<Code>"), or a null code when a tag is missing. Bodies starting with <html> become
     * YunHtmlException, and anything else falls through to parseJSON.
     */
    private static void parseXML(ApiResponse response) throws YunException {
        HttpResponse httpResponse = response.httpResponse;
        HttpResponse response2 = response.httpResponse;
        String url = response.url;
        if (!httpResponse.isSuccessful()) {
            String str = null;
            try {
                str = response.bodyString();
            } catch (IOException e) {
                parseIOException(e, url);
            }
            if (str.startsWith("<?xml")) {
                String str2 = null;
                int indexOf = str.indexOf("<Code>");
                if (indexOf != -1) {
                    int i = indexOf + 6;
                    indexOf = str.indexOf("</Code>", i);
                    if (indexOf != -1) {
                        str2 = str.substring(i, indexOf);
                    }
                }
                throw new YunXmlException(str2, str, response2.code(), url);
            } else if (str.startsWith("<html>")) {
                throw new YunHtmlException(str, response2.code(), url);
            }
        }
    }

    /**
     * An empty body is treated as {} and a body in square brackets is kept as a raw string under
     * the key "array", so callers always get a JSONObject. Malformed JSON is recorded through
     * YunEventRecord and thrown as YunJsonException.
     */
    private static JSONObject parseJSON(ApiResponse response) throws YunException {
        String str = null;
        try {
            str = response.bodyString();
        } catch (IOException e) {
            parseIOException(e, response.url);
        }
        JSONObject object;
        try {
            if (TextUtil.isEmpty(str)) {
                str = "{}";
            }
            if (!str.startsWith("[") || !str.endsWith("]")) {
                object = new JSONObject(str);
            } else {
                object = new JSONObject();
                object.put("array", str);
            }
        } catch (JSONException e2) {
            YunEventRecord.jsonParseFail(str, response.httpResponse.code(), e2);
            throw new YunJsonException(str, response.httpResponse.code(), e2, response.url);
        }
        HttpResponse httpResponse = response.httpResponse;
        HttpResponse response2 = response.httpResponse;
        // On a failed status the first matching shape picks the exception: result, then code with
        // msg, then code with message, and otherwise a bare YunResultException. A result of "ok"
        // in any case or "0" throws nothing, so that failed response is returned like a success.
        if (!httpResponse.isSuccessful()) {
            if (object.has("result")) {
                String optString = object.optString("result");
                if (!"ok".equals(optString.toLowerCase()) && !"0".equals(optString)) {
                    throw new YunResultException(optString, object.optString("msg"), response2.code(), object, response.url);
                }
            } else if (object.has("code") && object.has("msg")) {
                throw new YunCodeException(str, response2.code(), response.url);
            } else if (object.has("code") && object.has("message")) {
                if (!object.has("more")) {
                    throw new YunResultException(object.optString("code"), object.optString("message"), response2.code(), object, response.url);
                }
                // When "more" holds an object, its code and message replace the top-level ones.
                // Otherwise getJSONObject throws and the top-level pair is used.
                try {
                    JSONObject optJSONObject = object.getJSONObject("more");
                    throw new YunResultException(optJSONObject.optString("code"), optJSONObject.optString("message"), response2.code(), object, response.url);
                } catch (JSONException e4) {
                    throw new YunResultException(object.optString("code"), object.optString("message"), response2.code(), object, response.url);
                }
            } else {
                throw new YunResultException("", "", response2.code(), object, response.url);
            }
        }
        // Reached only for successful responses or the accepted result values above.
        YunPreference.setLastApiAccessTime();
        return object;

    }
}
