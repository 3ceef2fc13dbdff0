package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Templates extends YunData {

    @SerializedName("templates")
    @Expose
    private List<Template> mTemplates;

    @SerializedName("total")
    @Expose
    private int mTotal;

    public List<Template> getTemplates() {
        // Returns a copy, so callers cannot change the stored list. An empty list is
        // returned if templates was never set.
        return mTemplates == null ? new ArrayList<Template>() : new ArrayList<>(mTemplates);
    }

    public int getTotal() {
        return mTotal;
    }
}
