package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.CommonResult;
import cn.norvavio.yunkit.model.YunRespData;
import cn.norvavio.yunkit.runtime.Binding;

import java.util.List;

/**
 * Answer of the passport login, switch, refresh and logout calls: the result body and the cookies
 * the server sets, which carry the new session.
 */
public class PassportLoginOrSwitch extends YunRespData<CommonResult<Object>> {

    @Binding("header.set-cookie")
    private List<String> mSetCookies;

    public List<String> getSetCookies() {
        return mSetCookies;
    }
}
