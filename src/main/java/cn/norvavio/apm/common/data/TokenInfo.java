package cn.norvavio.apm.common.data;

import unnamed.Exported;

/**
 * Upload token state. toString prints the token string itself along with the other fields.
 */
public class TokenInfo {
    @Exported
    public String token;

    @Exported
    public long delayTime;

    @Exported
    public int count;

    @Exported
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
