/*
 * Gson-mapped token reply with the token string, a delay time, a count and a disable flag. The
 * upload services treat a null reply or an empty token as no token, and toString prints all four
 * fields for logging.
 */
package cn.norvavio.apm.common.data;

import com.google.gson.annotations.Expose;

public class TokenInfo {
    @Expose
    public String token;

    @Expose
    public long delayTime;

    @Expose
    public int count;

    @Expose
    public boolean disable;

    @Override
    public String toString() {
        return "TokenInfo{" +
                "token='" + token + '\'' +
                ", delayTime=" + delayTime +
                ", count=" + count +
                ", disable=" + disable +
                '}';
    }
}
