package unnamed;

/**
 * A file picked for feedback, copied into the cache: size in bytes, cached path, MD5 (hex),
 * display name and MIME type.
 */
public final class FeedbackAttachment {
    public final long size;
    public final String path;
    public final String md5;
    public final String name;
    public final String type;

    public FeedbackAttachment(long size, String path, String md5, String name, String type) {
        this.size = size;
        this.path = path;
        this.md5 = md5;
        this.name = name;
        this.type = type;
    }
}
