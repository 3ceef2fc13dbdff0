/*
 * Hooks through which the login bridge opens registration, second-verification, user-selection,
 * OAuth and phone-recycle pages, or shows an already-logged-in tip.
 */
package cn.norvavio.moffice.main.api;

import cn.norvavio.yunkit.model.account.SwitchUsers;

public interface APIBridgeCallback {

    void toRegister(String url, SwitchUsers params);

    void toTwiceVerifyUrl(String url, String email);

    void openSelectLoginUsersUrl(String url);

    void oauthVerifyCallback(String url, String platform);

    void openRecyclePhoneWeb(String url);

    void showAlreadyLoginTips(String msg);
}
