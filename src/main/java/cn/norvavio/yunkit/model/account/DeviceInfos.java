package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Devices the user is signed in on.
 */
public class DeviceInfos extends YunData {
    @Expose
    @SerializedName("devices")
    public ArrayList<DeviceInfo> deviceInfos;
}
