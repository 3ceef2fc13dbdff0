package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * A raw HTTP response as the SDK's network layer hands it back. The caller closes it.
 */
public interface HttpResponse {
    int code();

    String contentType() throws IOException;

    long contentLength();

    InputStream bodyByteStream() throws IOException;

    String bodyString() throws IOException;

    String header(String name);

    Map<String, List<String>> headers();

    boolean isSuccessful();

    void close();
}
