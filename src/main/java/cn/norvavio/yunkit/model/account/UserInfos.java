package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Compact profiles of several users.
 */
public class UserInfos extends YunData {
    @Expose
    @SerializedName("userinfos")
    public ArrayList<UserInfo> userinfos;
}
