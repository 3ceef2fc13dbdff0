/*
 * Query argument listing TagFileInfoV5 objects under "objs" and TagInfoV5 owners under "owns",
 * assembled through Builder in the same way as the batch request types. Unlike those, its
 * constructor is not private, so it can also be created and its public lists assigned directly.
 */
package cn.norvavio.yunkit.model.v5.tag;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagSelectArg {
    @Expose
    @SerializedName("objs")
    public List<TagFileInfoV5> objs;

    @Expose
    @SerializedName("owns")
    public List<TagInfoV5> owns;

    @Override
    public String toString() {
        return "TagSelectArg{" +
                "objs=" + objs +
                ", owns=" + owns +
                '}';
    }

    public static class Builder {
        private final List<TagFileInfoV5> objs = new ArrayList<>();
        private final List<TagInfoV5> owns = new ArrayList<>();

        /**
         * build hands over the builder's own lists, so later obj or own calls on the same builder
         * also change the returned argument.
         */
        public TagSelectArg build() {
            TagSelectArg infoV5 = new TagSelectArg();
            infoV5.objs = objs;
            infoV5.owns = owns;
            return infoV5;
        }

        public Builder obj(TagFileInfoV5 obj) {
            this.objs.add(obj);
            return this;
        }

        /**
         * objs and owns replace the collected entries, while obj and own append one entry at a
         * time; a null list makes addAll throw after the clear.
         */
        public Builder objs(List<TagFileInfoV5> obj) {
            this.objs.clear();
            this.objs.addAll(obj);
            return this;
        }

        public Builder own(TagInfoV5 own) {
            this.owns.add(own);
            return this;
        }

        public Builder owns(List<TagInfoV5> own) {
            this.owns.clear();
            this.owns.addAll(own);
            return this;
        }
    }

}
