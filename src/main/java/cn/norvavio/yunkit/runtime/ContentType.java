package cn.norvavio.yunkit.runtime;

/**
 * MIME types of request bodies.
 */
public enum ContentType {
    STREAM("application/octet-stream");

    private final String mType;

    ContentType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
