package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Latest versions of the named agreements.
 */
public class Agreements extends YunData {
    @Expose
    @SerializedName("agreements")
    public ArrayList<Agreement> agreements;
}
