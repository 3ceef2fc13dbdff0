/*
 * Wraps a YunDataV7 envelope around AiSearchData and keeps the list of values bound to
 * "header.x-request-id".
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunRespData;
import cn.norvavio.yunkit.model.v7.base.YunDataV7;
import cn.norvavio.yunkit.runtime.Binding;

import java.util.List;

public class AiSearchDataV7 extends YunRespData<YunDataV7<AiSearchData>> {

    private static final long serialVersionUID = 7234419970901891834L;

    @Binding("header.x-request-id")
    private final List<String> mRequestId;

    public AiSearchDataV7(List<String> requestId) {
        mRequestId = requestId;
    }

    /**
     * Returns only the first bound value. An empty list makes get(0) throw
     * IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    public String getRequestId() {
        return mRequestId.get(0);
    }

    public List<String> getRequestIds() {
        return mRequestId;
    }
}
