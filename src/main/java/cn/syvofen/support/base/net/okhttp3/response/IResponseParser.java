/*
 * Turns an OkHttp Response into a string, a decoded Bitmap or raw bytes, and any of these may fail
 * with an IOException while the body is read.
 */
package cn.syvofen.support.base.net.okhttp3.response;

import android.graphics.Bitmap;

import java.io.IOException;

import okhttp3.Response;

public interface IResponseParser {

    String string(Response response, String charsetName) throws IOException;

    Bitmap toBitmap(Response response) throws IOException;

    byte[] toBytes(Response response) throws IOException;
}
