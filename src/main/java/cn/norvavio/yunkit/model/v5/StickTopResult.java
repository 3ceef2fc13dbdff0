/*
 * Wraps a list of StickTop entries under the result key and hands out copies of it.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StickTopResult extends YunData {

    @Expose
    @SerializedName("result")
    private final List<StickTop> mResult;

    public StickTopResult(final List<StickTop> result) {
        mResult = result;
    }

    /**
     * Returns a new shallow copy on each call, so callers can change the list without affecting
     * this object, but the StickTop elements are shared. The stored list must be non-null.
     */
    public List<StickTop> getResult() {
        return new ArrayList<>(mResult);
    }

}
