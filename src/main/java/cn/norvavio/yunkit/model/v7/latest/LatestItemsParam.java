/*
 * Builds the request body for syncing recent files. A Builder collects TagItemBean entries, and
 * build() places that list in a new param that Gson writes under the objects key.
 */
package cn.norvavio.yunkit.model.v7.latest;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.TagItemBean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 同步最近文件参数实体
 */
public class LatestItemsParam extends YunData {
    private static final long serialVersionUID = -961897714568323946L;

    @Expose
    @SerializedName("objects")
    public List<TagItemBean> objects;
    public static class Builder {

        private final List<TagItemBean> objects;

        public Builder() {
            objects = new ArrayList<>();
        }

        public LatestItemsParam build() {
            LatestItemsParam param = new LatestItemsParam();
            // Hands over the builder's own list, not a copy, so later additions through the
            // builder also reach this param.
            param.objects = objects;

            return param;
        }

        public Builder object(TagItemBean bean) {
            objects.add(bean);
            return this;
        }
        /**
         * Replaces all entries added so far; a null list throws NullPointerException.
         */
        public Builder objects(List<TagItemBean> list) {
            objects.clear();
            objects.addAll(list);
            return this;
        }

    }


}
