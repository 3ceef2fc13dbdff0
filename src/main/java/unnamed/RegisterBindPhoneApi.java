/*
 * Links a verified ssid to an account and binds a phone number through the login SDK and the
 * account-security API. relateSsid sends the ssid to one of two stored register functions chosen
 * by the current sign-in state; verifyPhoneSsid checks an SMS code, relates the resulting ssid to
 * an account and returns the ssid from the JSON reply; bindPhoneAfterLogin verifies the code for a
 * sid, binds the phone and reads the bind status back to confirm it. Failure texts fall back from
 * msg to result to a fixed message.
 */
package unnamed;

import cn.norvavio.moffice.main.api.LoginSdkApi;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.bean.LoginApiResult;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.yunkit.api.account.AccountSecurityApi;
import cn.norvavio.yunkit.exception.YunException;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result.Failure;

/**
 * 注册后绑定手机号
 * 未登录状态：调 LoginSignSdkApi.registerNotLoginStatus 关联 ssid
 * 已登录状态：调 registerHaveLoginStatus 关联 ssid
 */
public final class RegisterBindPhoneApi implements BindPhoneApi {

    /**
     * Shared default JSON codec, used only to parse the relate-accounts reply.
     */
    public static final Json json = Json.Default;
    public final AccountSecurityApiFactory sessionStore;
    public final BinaryCallback notLoggedInRegister;
    public final BinaryCallback haveLoggedInRegister;
    /**
     * Builds the AccountSecurityApi on the first getValue, so the constructor creates no API
     * object and both calls in bindPhoneAfterLogin get the same instance.
     */
    public final Lazy accountSecurityApi$delegate;

    public RegisterBindPhoneApi() {
        AccountSecurityApiFactory accountSecurityApiFactory = AccountSecurityApiFactory.INSTANCE;
        // Two-argument function reference bound to LoginSignSdkApi.Companion's
        // registerNotLoginStatus, taking two strings and returning a LoginApiResult; relateSsid
        // calls it as (ssid, payload).
        NotLoggedInRegisterReference notLoggedInRegisterReference = new NotLoggedInRegisterReference(2, LoginSignSdkApi.Companion, LoginSignSdkApi.Companion.class, "registerNotLoginStatus", "registerNotLoginStatus(Ljava/lang/String;Ljava/lang/String;)Lcn/norvavio/moffice/main/bean/LoginApiResult;", 0, 0);
        // Same shape for registerHaveLoginStatus, chosen when the user is signed in.
        HaveLoggedInRegisterReference haveLoggedInRegisterReference = new HaveLoggedInRegisterReference(2, LoginSignSdkApi.Companion, LoginSignSdkApi.Companion.class, "registerHaveLoginStatus", "registerHaveLoginStatus(Ljava/lang/String;Ljava/lang/String;)Lcn/norvavio/moffice/main/bean/LoginApiResult;", 0, 0);
        this.sessionStore = accountSecurityApiFactory;
        this.notLoggedInRegister = notLoggedInRegisterReference;
        this.haveLoggedInRegister = haveLoggedInRegisterReference;
        AccountSecurityApiSupplier accountSecurityApiSupplier = new AccountSecurityApiSupplier(28, this);
        this.accountSecurityApi$delegate = LazyKt.lazy(accountSecurityApiSupplier);
    }

    public final void relateSsid(String str) {
        // A blank ssid is reported as an argument error and nothing is sent.
        if (StringIndexKt.isBlank(str)) {
            CoroutineErrors.argumentError("related ssid is empty");
            return;
        }
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("ssid", JsonElementKt.JsonPrimitive(str));
        // The payload is a one-key JSON object; for str "abc" it is {"ssid":"abc"}, and the raw
        // ssid is also passed as the first argument.
        String payload = new JsonObject(linkedHashMap).toString();
        // isSign() is read at call time, so the branch follows the current login state.
        LoginApiResult loginApiResult = LoginStatusApi.Companion.getInstance().isSign() ? (LoginApiResult) haveLoggedInRegister.invoke(str, payload) : (LoginApiResult) notLoggedInRegister.invoke(str, payload);
        if (loginApiResult.isSuccess()) {
            return;
        }
        // Picks the failure text: msg if non-empty, else result if non-empty, else a fixed
        // message; null counts as empty.
        String msg = loginApiResult.getMsg();
        if (msg == null) {
            msg = "";
        }
        if (msg.length() == 0) {
            msg = loginApiResult.getResult();
            if (msg == null) {
                msg = "";
            }
            if (msg.length() == 0) {
                msg = "register related ssid failed";
            }
        }
        ApiErrors.fail(msg);
    }

    public final String verifyPhoneSsid(String str, String str2, String str3) {
        try {
            LoginSdkApi.Companion companion = LoginSdkApi.Companion;
            // Only str2 and str3 go to smsVerify; str is used later as the first argument of
            // relateAccounts.
            String verifiedSsid = companion.smsVerify("", str2, str3);
            if (verifiedSsid.length() <= 0) {
                CoroutineErrors.stateError("sms verify returned empty ssid");
                return null;
            }
            String strRelateAccounts = companion.relateAccounts(str, verifiedSsid);
            Object obj;
            // Any throwable while parsing, including a reply whose top level is not a JSON object,
            // is caught and kept as a Failure instead of escaping.
            try {
                Json codec = json;
                JsonElement element = codec.parseToJsonElement(strRelateAccounts);
                JsonObject jsonObject2 = element instanceof JsonObject ? (JsonObject) element : null;
                if (jsonObject2 == null) {
                    JsonElements.failCast("JsonObject", element);
                    throw null;
                }
                obj = jsonObject2;
            } catch (Throwable th) {
                obj = new Failure(th);
            }
            // A stored failure becomes an IllegalStateException carrying the parse error as its
            // cause.
            Throwable failure = ResultUnwrapper.exceptionOrNull(obj);
            if (failure != null) {
                throw new IllegalStateException("relate account response is not valid json", failure);
            }
            JsonObject jsonObject = (JsonObject) obj;
            // A missing key and a JSON null both give an empty result string; ssid and msg below
            // follow the same rule.
            JsonElement element2 = (JsonElement) ((Map) jsonObject).get("result");
            String content = null;
            if (element2 != null) {
                JsonPrimitive jsonPrimitive = JsonElements.asPrimitive(element2);
                if (!(jsonPrimitive instanceof JsonNull)) {
                    content = jsonPrimitive.getContent();
                }
            }
            String str4 = content;
            if (str4 == null) {
                str4 = "";
            }
            // Example: {"result":"ok","ssid":"s1"} returns "s1"; result ok with an empty or
            // missing ssid is a state error.
            if (str4.equals("ok")) {
                JsonElement element4 = (JsonElement) ((Map) jsonObject).get("ssid");
                String ssidContent = null;
                if (element4 != null) {
                    JsonPrimitive jsonPrimitive2 = JsonElements.asPrimitive(element4);
                    if (!(jsonPrimitive2 instanceof JsonNull)) {
                        ssidContent = jsonPrimitive2.getContent();
                    }
                }
                String str5 = ssidContent;
                if (str5 == null) {
                    str5 = "";
                }
                if (str5.length() > 0) {
                    return str5;
                }
                CoroutineErrors.stateError("relate account returned empty ssid");
                return null;
            }
            JsonElement element6 = (JsonElement) ((Map) jsonObject).get("msg");
            String msgContent = null;
            if (element6 != null) {
                JsonPrimitive jsonPrimitive3 = JsonElements.asPrimitive(element6);
                if (!(jsonPrimitive3 instanceof JsonNull)) {
                    msgContent = jsonPrimitive3.getContent();
                }
            }
            String str6 = msgContent;
            if (str6 == null) {
                str6 = "";
            }
            // With msg empty the result text is reused, so {"result":"denied"} fails with
            // "denied", and an empty result gives the fixed message.
            if (str6.length() == 0) {
                str6 = str4.length() == 0 ? "relate account failed" : str4;
            }
            ApiErrors.fail(str6);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void bindPhoneAfterLogin(String str, String str2, String str3) throws YunException {
        if (StringIndexKt.isBlank(str)) {
            CoroutineErrors.argumentError("wpsSid is empty");
            return;
        }
        String str4 = "";
        // Unlike verifyPhoneSsid, this four-argument smsVerify also receives the sid in str.
        String verifiedSsid = LoginSdkApi.Companion.smsVerify("", str2, str3, str);
        if (verifiedSsid.length() <= 0) {
            CoroutineErrors.stateError("post login bind phone returned empty ssid");
            return;
        }
        // Both ids are logged only through ColorUtils.mask.
        BridgeLogger.log("RegisterBindPhoneApi", "登录后绑定手机号验证码已校验: wpsSid=" + ColorUtils.mask(str) + ", ssid=" + ColorUtils.mask(verifiedSsid));
        Lazy accountSecurityApi = this.accountSecurityApi$delegate;
        ((AccountSecurityApi) accountSecurityApi.getValue()).binding(str, verifiedSsid, "phone", "");
        String phone = ((AccountSecurityApi) accountSecurityApi.getValue()).bindStatus(str).phoneValue;
        if (phone != null) {
            str4 = phone;
        }
        if (StringIndexKt.isBlank(str4)) {
            CoroutineErrors.stateError("post login phone binding not confirmed");
            return;
        }
        // A phone of at least seven characters is logged as its first three characters, ****, and
        // StringIndexKt.suffix of it; shorter values log as ***.
        BridgeLogger.log("RegisterBindPhoneApi", "登录后绑定手机号已确认: wpsSid=" + ColorUtils.mask(str) + ", phone=" + (str4.length() >= 7 ? StringConcatKt.concat(StringIndexKt.prefix(3, str4), "****", StringIndexKt.suffix(str4)) : "***"));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
