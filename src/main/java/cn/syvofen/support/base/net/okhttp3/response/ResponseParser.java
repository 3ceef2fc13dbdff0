/*
 * Reads an OkHttp response body once into memory and passes it through a per-response decryptor.
 * It then hands back the result as bytes, as text in a chosen or declared charset, or as a decoded
 * Bitmap. string and toBitmap both go through toBytes, so every read path gets the same decryption
 * and the same failure reporting. When reading or decrypting fails, toBytes reports a NetState
 * stats event for the request and then rethrows, so callers still see the exception.
 */
package cn.syvofen.support.base.net.okhttp3.response;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.bean.NetState;
import cn.syvofen.support.base.net.okhttp3.StatsEventListener;
import cn.syvofen.support.base.net.okhttp3.encrypt.ObfuscatorFactory;
import cn.syvofen.support.base.net.util.Okhttp3Util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseParser implements IResponseParser {

    /**
     * Error code written into the reported NetState when reading the response body fails.
     */
    public static final int FLOW_ERR_CODE_HTTP_RESPONSE_READ_ERR = 8001;
    /**
     * Flow step number that marks the failure as happening at the response-read stage.
     */
    public static final int FLOW_NUM_HTTP_RESPONSE_READ = 8;

    /**
     * ResponseBody.bytes() loads the whole body into memory and closes it, so the body can be
     * consumed only once per response.
     */
    public byte[] getSourceBytes(Response response) throws IOException {
        if (response == null) {
            return null;
        }
        return response.body().bytes();
    }

    @Override
    public String string(Response response, String charsetName) throws IOException {
        if (response == null) {
            return null;
        }

        // A null result from toBytes gives an empty string, not null; only a null response gives
        // null.
        byte[] srcBytes = toBytes(response);
        if (srcBytes == null) {
            return "";
        }

        // An explicit charset name wins over whatever the server declared.
        if (!TextUtils.isEmpty(charsetName)) {
            return new String(srcBytes, charsetName);
        }

        // The charset comes from the Content-Type header when it names one, and otherwise falls
        // back to Okhttp3Util.UTF_8. For example, "text/html; charset=GBK" decodes as GBK, and a
        // plain "text/html" decodes as UTF-8.
        MediaType mediaType = response.body().contentType();
        if (mediaType != null) {
            charsetName = mediaType.charset(Okhttp3Util.UTF_8).displayName();
        } else {
            // With no Content-Type header at all, the body is decoded as UTF-8.
            charsetName = "UTF-8";
        }
        return new String(srcBytes, charsetName);
    }

    @Override
    public Bitmap toBitmap(Response response) throws IOException {
        if (response == null) {
            return null;
        }

        byte[] srcBytes = toBytes(response);
        if (srcBytes == null) {
            return null;
        }

        // BitmapFactory returns null rather than throwing when the bytes are not a decodable
        // image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.length);
        return bitmap;
    }

    @Override
    public byte[] toBytes(Response response) throws IOException {
        try {
            // The decryptor is chosen from the response itself, so it is looked up only after the
            // raw bytes have been read.
            byte[] data = getSourceBytes(response);
            return ObfuscatorFactory.getObfuscator(response).decryptBody(data);
        } catch (Exception e) {
            // 上报异常信息
            NetState netState = new NetState(InternalGlobal.getFuncConfig().getDnsMode());
            // The report is keyed to the original request, and its timing is taken from
            // SystemClock.elapsedRealtime at the moment of failure.
            Request request = response.request();
            StatsEventListener.refreshStateFromRequest(netState, request, SystemClock.elapsedRealtime(), null);
            netState.isAlSuccess = false;
            netState.curFlowNum = FLOW_NUM_HTTP_RESPONSE_READ;
            netState.curFlowErrCode = FLOW_ERR_CODE_HTTP_RESPONSE_READ_ERR;
            netState.exceptionName = e.getClass().getSimpleName();
            netState.errDetail = e.getMessage();
            StatsEventListener.onReport(netState, request);
            // The same exception is rethrown after reporting, so the stats event is extra and does
            // not replace the caller's error handling.
            throw e;
        }
    }
}
