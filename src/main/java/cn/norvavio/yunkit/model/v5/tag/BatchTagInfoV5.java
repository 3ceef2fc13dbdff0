/*
 * Request body for a batch change to tag definitions, holding TagInfoV5 entries to create, delete
 * and update under the matching JSON keys. Builder collects each list separately, starting empty,
 * so a built object has three non-null lists even when nothing was added for an operation. The
 * private constructor leaves Builder as the way outside code gets an instance.
 */
package cn.norvavio.yunkit.model.v5.tag;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchTagInfoV5 {
    @Expose
    @SerializedName("create")
    public List<TagInfoV5> create;
    @Expose
    @SerializedName("delete")
    public List<TagInfoV5> delete;
    @Expose
    @SerializedName("update")
    public List<TagInfoV5> update;

    @Override
    public String toString() {
        return "{" +
                "create=" + create +
                ", delete=" + delete +
                ", update=" + update +
                '}';
    }

    public static class Builder {
        private final List<TagInfoV5> create = new ArrayList<>();
        private final List<TagInfoV5> delete = new ArrayList<>();
        private final List<TagInfoV5> update = new ArrayList<>();

        /**
         * The three lists are handed over as they are, not copied, so the builder and the built
         * object share them afterwards.
         */
        public BatchTagInfoV5 build() {
            BatchTagInfoV5 infoV5 = new BatchTagInfoV5();
            infoV5.create = create;
            infoV5.delete = delete;
            infoV5.update = update;
            return infoV5;
        }

        public Builder createOpt(TagInfoV5 create) {
            this.create.add(create);
            return this;
        }

        /**
         * The Opts methods replace any entries added through the single-entry methods; the
         * single-entry methods append, and duplicates are kept.
         */
        public Builder createOpts(List<TagInfoV5> create) {
            this.create.clear();
            this.create.addAll(create);
            return this;
        }

        public Builder deleteOpt(TagInfoV5 del) {
            this.delete.add(del);
            return this;
        }

        public Builder deleteOpts(List<TagInfoV5> del) {
            this.delete.clear();
            this.delete.addAll(del);
            return this;
        }

        public Builder updateOpt(TagInfoV5 update) {
            this.update.add(update);
            return this;
        }

        public Builder updateOpts(List<TagInfoV5> update) {
            this.update.clear();
            this.update.addAll(update);
            return this;
        }


    }

    private BatchTagInfoV5() {
    }
}
