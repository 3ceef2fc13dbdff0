package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class Templates extends YunData {

    @SerializedKey("templates")
    @Exported
    private List<Template> mTemplates;

    @SerializedKey("total")
    @Exported
    private int mTotal;

    public List<Template> getTemplates() {
        // Returns a copy, so callers cannot change the stored list. new ArrayList(null) throws
        // NullPointerException if templates was never set.
        return new ArrayList<>(mTemplates);
    }

    public int getTotal() {
        return mTotal;
    }
}
