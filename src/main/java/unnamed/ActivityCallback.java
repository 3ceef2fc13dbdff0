package unnamed;

import java.util.function.Supplier;

import cn.norvavio.ainote.feature.shareimport.ShareImportActivity;

/** Values read off an activity, chosen by variant. 16: the share import's request id. */
public final class ActivityCallback implements Supplier {
    public final int variant;
    public final Object activity;

    public ActivityCallback(int variant, Object activity) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            default: {
                String id = ((ShareImportActivity) this.activity).requestId;
                if (id == null) {
                    StringUtils2.throwUninitialized("requestId");
                }
                return id;
            }
        }
    }
}
