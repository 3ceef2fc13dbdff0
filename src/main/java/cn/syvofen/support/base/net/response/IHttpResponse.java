/*
 * Common response view that lets different network libraries be wrapped behind one interface,
 * offering the body as string, bytes, stream or Bitmap, plus headers, cookies, codes and lengths.
 * The Safe variants declare no IOException, unlike string, toBytes and toBitmap.
 */
package cn.syvofen.support.base.net.response;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * 用于规定 Response,将不同net组件的Response 的方法实现此接口,然后基于此接口进行封装
 */
public interface IHttpResponse extends Closeable {
    String getHeaderContentEncoding();

    String string() throws IOException;

    byte[] toBytes() throws IOException;

    String stringSafe();

    InputStream getInputStream();

    byte[] toBytesSafe();

    Map<String, String> getHeaders();

    Map<String, List<String>> getRawHeaders();

    /**
     * Redeclared without IOException, so closing a response needs no catch.
     */
    @Override
    void close();

    String getTag();

    Bitmap toBitmap() throws IOException;

    Bitmap toBitmapSafe();

    int getNetCode();

    int getResultCode();

    Exception getException();

    String getContentType();

    List<String> getCookies();

    long getContentLength();

    long getRequestContentLength();

    String getResponseUrl();

    boolean isSuccess();

    String getHeader(String key);
}
