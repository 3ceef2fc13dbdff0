/*
 * Gson type token that keeps the generic type ResponseBean<AskInfo>, so the data field parses as
 * AskInfo.
 */
package cn.norvavio.apm.common.file;

import cn.norvavio.apm.common.data.AskInfo;
import cn.norvavio.apm.common.data.ResponseBean;

import com.google.gson.reflect.TypeToken;

class KApmTokenManager$1 extends TypeToken<ResponseBean<AskInfo>> {
    public KApmTokenManager$1() {
    }
}
