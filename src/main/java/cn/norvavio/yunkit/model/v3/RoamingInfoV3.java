/*
 * Gson-annotated holder pairing a fulltextStatus string with a list of RoamingInfo; it has no
 * constructor or parsing of its own, so its public fields are set by Gson or assigned directly.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.qing.RoamingInfo;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoamingInfoV3 extends YunData {
    @Expose
    @SerializedName("fulltextStatus")
    public String fulltextStatus;

    @Expose
    @SerializedName("roamingInfos")
    public ArrayList<RoamingInfo> roamingInfos;
}
