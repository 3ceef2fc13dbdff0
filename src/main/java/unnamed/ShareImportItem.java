/*
 * Immutable holder of seven strings that describe one import item, with field-by-field equality, a
 * matching hash and a readable string form. A second constructor can null out the local path and
 * the text through flags.
 */
package unnamed;

public final class ShareImportItem {

    public final String ext;
    public final String fileName;
    public final String itemId;
    public final String kind;
    public final String localPath;
    public final String mime;
    public final String text;

    public ShareImportItem(String itemId, String localPath, String fileName, String ext, String mime, String kind, String text) {
        this.itemId = itemId;
        this.localPath = localPath;
        this.fileName = fileName;
        this.ext = ext;
        this.mime = mime;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareImportItem)) {
            return false;
        }
        ShareImportItem shareImportItem = (ShareImportItem) obj;
        if (!StringUtils2.areEqual(this.itemId, shareImportItem.itemId)) {
            return false;
        }
        if (!StringUtils2.areEqual(this.localPath, shareImportItem.localPath)) {
            return false;
        }
        if (!StringUtils2.areEqual(this.fileName, shareImportItem.fileName)) {
            return false;
        }
        if (!StringUtils2.areEqual(this.ext, shareImportItem.ext)) {
            return false;
        }
        if (!StringUtils2.areEqual(this.mime, shareImportItem.mime)) {
            return false;
        }
        if (!StringUtils2.areEqual(this.kind, shareImportItem.kind)) {
            return false;
        }
        if (!StringUtils2.areEqual(this.text, shareImportItem.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode needs a non-null itemId. A null localPath, mime or text contributes 0, and
        // fileName, ext and kind are folded in through IoUtils.hashCombineString.
        int hashCode = this.itemId.hashCode() * 31;
        String str = this.localPath;
        int combined = IoUtils.hashCombineString(IoUtils.hashCombineString((hashCode + (str == null ? 0 : str.hashCode())) * 31, this.fileName, 31), this.ext, 31);
        String mimeType = this.mime;
        int combined2 = IoUtils.hashCombineString((combined + (mimeType == null ? 0 : mimeType.hashCode())) * 31, this.kind, 31);
        String textValue = this.text;
        return combined2 + (textValue != null ? textValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces ShareImportItem(itemId=..., localPath=..., fileName=..., ext=..., mime=...,
        // kind=..., text=...) with the fields in that order.
        StringBuilder builder = LogHelper.newBuilder("ShareImportItem(itemId=", this.itemId, ", localPath=", this.localPath, ", fileName=");
        StringBuilderUtils.appendPair(builder, this.fileName, ", ext=", this.ext, ", mime=");
        StringBuilderUtils.appendPair(builder, this.mime, ", kind=", this.kind, ", text=");
        return StringBuilderUtils.appendAndClose(builder, this.text, ")");
    }

    /**
     * The 2 flag of mask replaces localPath with null and the 64 flag replaces text with null;
     * other bits change nothing. Example: mask 66 nulls both, while mask 4 keeps every argument.
     */
    public ShareImportItem(String itemId, String localPath, String fileName, String ext, String mime, String kind, String text, int mask) {
        this(itemId, (mask & 2) != 0 ? null : localPath, fileName, ext, mime, kind, (mask & 64) != 0 ? null : text);
    }
}
