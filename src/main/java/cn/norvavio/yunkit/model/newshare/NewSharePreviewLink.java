/*
 * Carries the single wwo_url string the server returns for previewing a share, and stays null if
 * that key is missing.
 */
package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewSharePreviewLink extends YunData {
    private static final long serialVersionUID = 2222222121123434L;

    @SerializedName(value = "wwo_url")
    @Expose
    public String wwoUrl;
}
