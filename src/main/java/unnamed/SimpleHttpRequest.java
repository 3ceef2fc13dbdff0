package unnamed;

import java.io.IOException;

/**
 * A plain GET whose answer is read as text.
 */
public final class SimpleHttpRequest {
    public final RequestConfig options = new RequestConfig();
    public String method = "Get";
    private final YunRequest mRequest = new YunRequest();
    private ApiResponse mResponse;

    public void setUrl(String url) {
        mRequest.setUrl(url);
    }

    public Result execute() throws IOException {
        mRequest.method = method;
        mRequest.timeoutConfig.tag = options.tag;
        mResponse = mRequest.execute2();
        return new Result(mResponse.bodyString());
    }

    public void release() {
        if (mResponse != null) {
            mResponse.close();
            mResponse = null;
        }
    }

    public static final class Result {
        private final String mBody;

        Result(String body) {
            mBody = body;
        }

        public String body() {
            return mBody;
        }
    }
}
