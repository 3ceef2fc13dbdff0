package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 授权数据
 */
public class GrantData extends YunData {
    /**
     * The Refresh token.
     */
    @SerializedName("refresh_token")
    @Expose
    private final String mRefreshToken;
    /**
     * The Challenge value.
     */
    @SerializedName("challenge_value")
    @Expose
    private final String mChallengeValue;

    /**
     * Instantiates a new Grant data.
     *
     * @param refreshToken   the refresh token
     * @param challengeValue the challenge value
     */
    public GrantData(String refreshToken,
                     String challengeValue) {
        // Built from plain values with no JSON source. Nothing is checked, so null arguments are
        // stored and returned as-is.
        super();
        mRefreshToken = refreshToken;
        mChallengeValue = challengeValue;
    }

    /**
     * Gets challenge value.
     *
     * @return the challenge value
     */
    public String getChallengeValue() {
        // The value given at construction; the field is final and never changes.
        return mChallengeValue;
    }

    /**
     * Gets refresh token.
     *
     * @return the refresh token
     */
    public String getRefreshToken() {
        return mRefreshToken;
    }
}
