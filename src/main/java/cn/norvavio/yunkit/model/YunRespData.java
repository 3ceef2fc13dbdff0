/*
 * Abstract response holder whose body of type B is set by the constructor or left null, and read
 * through a final getter.
 */
package cn.norvavio.yunkit.model;

import cn.norvavio.yunkit.runtime.Binding;

public abstract class YunRespData<B> extends YunData {
    @Binding("body")
    private B mBody;

    public YunRespData(B body) {
        mBody = body;
    }

    public YunRespData() {

    }

    public final B getBody() {
        return mBody;
    }
}
