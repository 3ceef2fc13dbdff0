/*
 * Request body for a batch change to tag–file links, holding TagFileInfoV5 entries to delete and
 * to update under the JSON keys "delete" and "update". Callers fill it through Builder, whose
 * lists start empty, so a built object carries two non-null lists. The private constructor leaves
 * Builder as the way code outside this class gets an instance.
 */
package cn.norvavio.yunkit.model.v5.tag;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchTagFileInfoV5 {
    @Expose
    @SerializedName("delete")
    public List<TagFileInfoV5> delete;
    @Expose
    @SerializedName("update")
    public List<TagFileInfoV5> update;

    @Override
    public String toString() {
        return "{" +
                "delete=" + delete +
                ", update=" + update +
                '}';
    }

    public static class Builder {
        private final List<TagFileInfoV5> delete = new ArrayList<>();
        private final List<TagFileInfoV5> update = new ArrayList<>();

        /**
         * The built object receives the builder's own lists, not copies, so calls made on the
         * builder after build() change that object too.
         */
        public BatchTagFileInfoV5 build() {
            BatchTagFileInfoV5 infoV5 = new BatchTagFileInfoV5();
            infoV5.delete = delete;
            infoV5.update = update;
            return infoV5;
        }

        public Builder deleteOpt(TagFileInfoV5 del) {
            this.delete.add(del);
            return this;
        }

        /**
         * Replaces rather than appends: entries added earlier by deleteOpt are dropped, and a null
         * list makes addAll throw NullPointerException after the clear.
         */
        public Builder deleteOpts(List<TagFileInfoV5> del) {
            this.delete.clear();
            this.delete.addAll(del);
            return this;
        }

        public Builder updateOpt(TagFileInfoV5 update) {
            this.update.add(update);
            return this;
        }

        public Builder updateOpts(List<TagFileInfoV5> update) {
            this.update.clear();
            this.update.addAll(update);
            return this;
        }

    }

    private BatchTagFileInfoV5() {
    }
}
