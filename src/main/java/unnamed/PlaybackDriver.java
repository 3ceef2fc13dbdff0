/*
 * Declares the steps of one HTTP exchange on OkHttp Request and Response objects: sending, body
 * sink, reading the response, and cancelling or releasing.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;

public interface PlaybackDriver
{
	void cancel();

	void enqueue(Request request);

	BodySink createSink(Request request, long length);

	long contentLength(Response response);

	BodySource openBody(Response response);

	HttpConnection connection();

	void finishRequest();

	void release();

	Response.Builder readResponse(boolean flag);
}
