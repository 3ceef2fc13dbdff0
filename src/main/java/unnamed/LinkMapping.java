package unnamed;

public class LinkMapping {
    public final String linkId;
    public final String fileId;

    public LinkMapping(String linkId, String fileId) {
        this.linkId = linkId;
        this.fileId = fileId;
    }
}
