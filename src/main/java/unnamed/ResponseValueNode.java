package unnamed;

import cn.norvavio.parser.ParsedBody;

/**
 * An upload response walked by key: "header" or "headers" gives the response headers, "body" the
 * parsed body (JSON or XML by content type).
 */
public final class ResponseValueNode implements ValueNode {
    public final ApiResponse response;

    public ResponseValueNode(ApiResponse response) {
        this.response = response;
    }

    @Override
    public Object getValue() {
        return response.toString();
    }

    @Override
    public ValueNode resolveKey(String str) {
        if ("header".equals(str) || "headers".equals(str)) {
            return new MapValueNode(1, response.getHeaders());
        }
        if ("body".equals(str)) {
            try {
                return new ParsedBody(response.bodyString(), response.httpResponse.contentType());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
