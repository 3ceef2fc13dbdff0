package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.qing.RoamingInfo;

import java.util.ArrayList;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Plain holder with no constructor logic; both fields stay null until assigned.
 */
public class RoamingInfoV3 extends YunData {
    @Exported
    @SerializedKey("fulltextStatus")
    public String fulltextStatus;

    @Exported
    @SerializedKey("roamingInfos")
    public ArrayList<RoamingInfo> roamingInfos;
}
