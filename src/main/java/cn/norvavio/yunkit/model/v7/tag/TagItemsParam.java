/*
 * Builds a tag query request: a Builder collects the objects to look up and the label type
 * strings, and build hands both lists to a new TagItemsParam that Gson serializes under the
 * SerializedName keys.
 */
package cn.norvavio.yunkit.model.v7.tag;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.TagItemBean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagItemsParam extends YunData {
    private static final long serialVersionUID = -961897714568323946L;
    /**
     * 查询标签对象
     */
    @Expose
    @SerializedName("objects")
    public List<TagItemBean> objects;
    /**
     * 标签类型，由 LabelType 中提供
     */
    @Expose
    @SerializedName("label_type")
    public List<String> labelType;

    public static class Builder {
        private final List<TagItemBean> objects = new ArrayList<>();
        public List<String> labelType = new ArrayList<>();

        /**
         * The param gets the builder's own lists, not copies, so calling object or setLabelType
         * after build also changes the built param, and params built twice from one builder share
         * the same lists.
         */
        public TagItemsParam build() {
            TagItemsParam param = new TagItemsParam();
            param.objects = objects;
            param.labelType = labelType;
            return param;
        }

        public Builder object(TagItemBean item) {
            objects.add(item);
            return this;
        }

        /**
         * Replaces every collected object with the given ones; a null list makes addAll throw
         * after the old entries are already cleared.
         */
        public Builder objects(List<TagItemBean> objects) {
            this.objects.clear();
            this.objects.addAll(objects);
            return this;
        }

        /**
         * Appends rather than replaces despite its name: calling it with TYPE_SYSTEM then
         * TYPE_CUSTOM sends both "sys" and "cus", and one type passed twice is added twice.
         */
        public Builder setLabelType(LabelType labelType) {
            this.labelType.add(labelType.getType());
            return this;
        }
    }

    /**
     * 查询标签类型
     */
    public enum LabelType {
        /**
         * system label type
         */
        TYPE_SYSTEM("sys"),
        /**
         * custom label type
         */
        TYPE_CUSTOM("cus");

        private String type;

        /**
         * Each constant carries the string that the builder adds to label_type.
         */
        LabelType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
