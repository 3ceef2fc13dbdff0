/*
 * Holds a request to import shared items in final fields and turns it into a JSON string with
 * requestId, source, openAfterSave and an items array. Equality and hashing use all five fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShareImportRequest {
    public final long createdAtMillis;
    public final List items;
    public final boolean openAfterSave;
    public final String requestId;
    public final String source;

    public ShareImportRequest(String requestId, long createdAtMillis, String source, boolean openAfterSave, AbstractList items) {
        // Calling getClass on a null list throws NullPointerException, so items must not be null.
        items.getClass();
        this.requestId = requestId;
        this.createdAtMillis = createdAtMillis;
        this.source = source;
        this.openAfterSave = openAfterSave;
        this.items = items;
    }

    public final String toJson() {
        try {
            JSONObject jSONObject = new JSONObject().put("requestId", this.requestId).put("source", this.source).put("openAfterSave", this.openAfterSave);
            List<ShareImportItem> list = this.items;
            // Presized to the number of items in the list.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ShareImportItem shareImportItem : list) {
                // putOpt leaves localPath, mime and text out when they are null, while the other
                // item fields go through put.
                JSONObject itemJson = new JSONObject().put("itemId", shareImportItem.itemId).putOpt("localPath", shareImportItem.localPath).put("fileName", shareImportItem.fileName).put("ext", shareImportItem.ext).putOpt("mime", shareImportItem.mime).put("kind", shareImportItem.kind).putOpt("text", shareImportItem.text);
                itemJson.getClass();
                arrayList.add(itemJson);
            }
            JSONObject result = jSONObject.put("items", new JSONArray(arrayList));
            String string = result.toString();
            string.getClass();
            return string;
        } catch (Throwable th) {
            // Any error, including the checked JSONException from org.json, reaches the caller
            // unchanged instead of being wrapped.
            throw sneakyThrow(th);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareImportRequest)) {
            return false;
        }
        ShareImportRequest shareImportRequest = (ShareImportRequest) obj;
        return this.requestId.equals(shareImportRequest.requestId) && this.createdAtMillis == shareImportRequest.createdAtMillis && this.source.equals(shareImportRequest.source) && this.openAfterSave == shareImportRequest.openAfterSave && StringUtils2.areEqual(this.items, shareImportRequest.items);
    }

    public final int hashCode() {
        // Built from the same five fields that equals compares, chained with factor 31 through the
        // hashing helpers.
        return this.items.hashCode() + IoUtils.hashCombineBoolean(this.openAfterSave, IoUtils.hashCombineString(LogHelper.hashCombineLong(this.createdAtMillis, this.requestId.hashCode() * 31, 31), this.source, 31), 31);
    }

    public final String toString() {
        return "ShareImportRequest(requestId=" + this.requestId + ", createdAtMillis=" + this.createdAtMillis + ", source=" + this.source + ", openAfterSave=" + this.openAfterSave + ", items=" + this.items + ")";
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
