/*
 * Wraps account, membership, device, company and avatar queries in methods that each build one
 * request, send it and map the reply. Each method gets a SignReqBuilder from the inherited
 * create(...), or from an AccountNotSignReqBuilder paired with EMPTY_KEYPAIR, or from a
 * PlussvrReqBuilder. It tags the builder with an API alias and adds path segments, parameters,
 * headers or body fields. It then hands the builder, or its built request, to execute and converts
 * the returned JSONObject with fromJson, YunData.fromJson or a model-specific parser.
 * Custom-domain lookup is the one exception: it is delegated to a lazily created AccountConfigApi
 * for the same module alias.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.ApiFactory;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunContext;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.api.sign.AccountNotSignReqBuilder;
import cn.norvavio.yunkit.api.sign.KsoSpecSign;
import cn.norvavio.yunkit.api.sign.PlussvrReqBuilder;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.account.AccountTipsInfo;
import cn.norvavio.yunkit.model.account.AccountTipsRecode;
import cn.norvavio.yunkit.model.account.AccountVips;
import cn.norvavio.yunkit.model.account.AvatarQiNiuToken;
import cn.norvavio.yunkit.model.account.CDKeyInfo;
import cn.norvavio.yunkit.model.account.DeviceInfo;
import cn.norvavio.yunkit.model.account.DeviceInfos;
import cn.norvavio.yunkit.model.account.LabelInfoResult;
import cn.norvavio.yunkit.model.account.LicenseInfo;
import cn.norvavio.yunkit.model.account.LoginStatusInfo;
import cn.norvavio.yunkit.model.account.MemPrivileges;
import cn.norvavio.yunkit.model.account.MemberPrivilegeInfo;
import cn.norvavio.yunkit.model.account.MemberPrivilegeInfos;
import cn.norvavio.yunkit.model.account.PhoneEmail;
import cn.norvavio.yunkit.model.account.Privilege;
import cn.norvavio.yunkit.model.account.S3Auth;
import cn.norvavio.yunkit.model.account.S3AuthInfo;
import cn.norvavio.yunkit.model.account.SpaceInfo;
import cn.norvavio.yunkit.model.account.UserInfo;
import cn.norvavio.yunkit.model.account.UserInfos;
import cn.norvavio.yunkit.model.account.UserMeDevices;
import cn.norvavio.yunkit.model.account.UserProfile;
import cn.norvavio.yunkit.model.account.VipInfo;
import cn.norvavio.yunkit.model.entry.HostEntryConfig;
import cn.norvavio.yunkit.model.qing.AvatarUploadAuthInfo;
import cn.norvavio.yunkit.model.session.KsoHeaderInfo;
import cn.norvavio.yunkit.model.session.SignKeyPair;
import cn.norvavio.yunkit.model.v5.CompaniesAppliesCount;
import cn.norvavio.yunkit.model.v5.CompanyInfo;
import cn.norvavio.yunkit.model.v5.CompanyListInfo;
import cn.norvavio.yunkit.model.v5.CompanyUserInfo;
import cn.norvavio.yunkit.util.Codec;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DataConfigManager;
import unnamed.YunRequest;
import unnamed.YunRequestBody;

/**
 * Besides the cached config API, no request state is kept between calls; every method starts from
 * a fresh builder.
 */
public class AccountQueryApi extends AccountBaseApi{

    /**
     * A single shared instance holds no per-request data, so every AccountNotSignReqBuilder in
     * this class reuses it.
     */
    public static final EmptyKeyPair EMPTY_KEYPAIR = new EmptyKeyPair();

    /**
     * Stays null until getConfigApi first runs; afterwards the same instance serves every
     * getCustomDomain call.
     */
    private AccountConfigApi mConfigApi;

    private AccountConfigApi getConfigApi() {
        // The instance is built through ApiFactory with a YunQing for this API's own module alias,
        // so config requests go to the same module as the queries here.
        if (mConfigApi == null) {
            mConfigApi = new ApiFactory(new YunQing(getModuleAlias())).createApi(AccountConfigApi.class);
        }

        return mConfigApi;
    }

    public AccountQueryApi() {
        this(null);
    }

    public AccountQueryApi(String moduleAlias) {
        super(moduleAlias);
    }

    /**
     * Key pair with empty credentials; requests are signed only with the KSO headers,
     * the user agent and the sign processor.
     */
    public static class EmptyKeyPair extends SignKeyPair {
        public EmptyKeyPair() {
            super("", "");
        }

        /**
         * The body argument is not passed to any of the three steps. The KSO headers and cookie
         * are added first, then the user agent, then the processor signature for user and token.
         */
        @Override
        public void sign(YunRequest request, YunRequestBody body,
                         String user, String token) {
            signKso(request);
            Util.setUserAgent(request);
            signByProcessor(request, user, token);
        }

        @Override
        public void signKso(YunRequest request) {
            // The context is read from the YunConfig singleton on every call, so changes to its
            // header info or user agent apply to the next signed request.
            YunContext context = YunConfig.instance().getContext();
            KsoHeaderInfo ksoHeaderInfo = context.getKsoHeaderInfo();
            // The device-security headers are added only when KSO header info exists. The wpsua
            // cookie below is appended either way.
            if (ksoHeaderInfo != null) {
                KsoSpecSign.signDeviceSecurityRequest(ksoHeaderInfo, request);
            }

            request.appendHeader("Cookie", "wpsua=" + context.getUserAgent());
        }
    }

    /**
     * Returns the raw JSON, while the two-argument overload sends the same request and parses it
     * through MemPrivileges.getMemPrivilegesV2.
     */
    public JSONObject getMemberPrivilegeInfosV2() throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getMemberPrivilegeInfosV2");
        builder.addPath("/api/vas/personal_vip_config");
        return execute(builder.buildRequest(), true);
    }

    public AccountVips getAccountVips(String userId) throws YunException {
        // Defaults to checking the response; the flag is forwarded to setRespCheck on the builder.
        return getAccountVips(userId, true);
    }

    public AccountVips getAccountVips(String userId, boolean isCheckResp) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getAccountVips");
        builder.addPath("/api/v3/mine/vips");
        builder.setRespCheck(isCheckResp);
        return fromJson(AccountVips.class, execute(builder));
    }

    public CompaniesAppliesCount getCompaniesAppliesCount(String userId, String region,
                                                          String companyId, String[] status)
            throws YunException {
        // The caller's userId is paired with the empty key pair rather than a builder from create.
        SignReqBuilder builder = new AccountNotSignReqBuilder(userId, EMPTY_KEYPAIR, 0);
        builder.addApiAlias("getCompaniesAppliesCount");
        builder.addPath("/inv/v1/companies/" + companyId + "/applies/count");
        // The status filter is left out when the array is null or empty. Otherwise Util.join puts
        // commas between the entries, e.g. {"a","b"} gives "a,b".
        if (status != null && status.length != 0) {
            builder.addParameter("status", Util.join(',', status));
        }
        return fromJson(CompaniesAppliesCount.class, execute(builder.buildRequest()));
    }

    public CompanyInfo getCompanyDetail(String userId, String token, long compId)
            throws YunException {
        SignReqBuilder builder = new PlussvrReqBuilder(userId, 0);
        builder.addApiAlias("getCompanyDetail");
        builder.addPath("/api/v1/company/" + compId + "/detail");
        // The detail reply has its own parser, CompanyInfo.fromJsonObjectForDetail, instead of the
        // generic fromJson mapping.
        return CompanyInfo.fromJsonObjectForDetail(execute(builder));
    }

    public String getCompanyName(long compId) throws YunException {
        // With a null wpsSid, no Cookie header is added.
        return getCompanyName(compId, null);
    }

    public String getCompanyName(long compId, String wpsSid) throws YunException {
        // Ids of zero or below return an empty name without sending any request.
        if (compId <= 0) {
            return "";
        }

        SignReqBuilder builder = create(0);
        builder.addApiAlias("getCompanyName");
        // The wpsSid string becomes the whole Cookie value as given. queryPrivilege, by contrast,
        // prefixes its value with wps_sid=.
        if (wpsSid != null && wpsSid.length() > 0) {
            builder.addHeader("Cookie", wpsSid);
        }
        builder.addPath("/api/company/").addPath(compId);

        // The org.json optString returns an empty string when the reply has no name field.
        return execute(builder, true).optString("name");
    }

    public CompanyUserInfo getCompanyUserInfo(String userId, String token, String compId)
            throws YunException {
        SignReqBuilder builder = new AccountNotSignReqBuilder(userId, EMPTY_KEYPAIR, 0);
        builder.addApiAlias("getCompanyUserInfo");
        builder.addPath("/api/user/userinfo");
        // The comp_id parameter is sent only when compId is non-empty according to
        // TextUtil.isEmpty.
        if (!TextUtil.isEmpty(compId)) {
            builder.addParameter("comp_id", compId);
        }
        return fromJson(CompanyUserInfo.class, execute(builder));
    }

    public HostEntryConfig getCustomDomain(String userId) throws YunException {
        return getConfigApi().getCustomDomain(userId);
    }

    public LicenseInfo getLicense(String userId) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getLicense");
        builder.addPath("/api/license/person/").addPath(userId);
        return fromJson(LicenseInfo.class, execute(builder));
    }

    public AccountTipsInfo getLoginAccountTips(String userId, String clientType)
            throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("accountTips");
        builder.addPath("/api/v3/login/account_tips");
        // The caller's client type travels as the from_client query parameter.
        builder.addParameter("from_client", clientType);
        return YunData.fromJson(execute(builder.buildRequest()), AccountTipsInfo.class);
    }

    public LoginStatusInfo getLoginStatusInfo(String userId) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getLoginStatusInfo");
        builder.addPath("/api/v3/islogin");
        return YunData.fromJson(execute(builder.buildRequest()), LoginStatusInfo.class);
    }

    public MemberPrivilegeInfos getMemberPrivilegeInfos(String memFlag, long userVipLevel)
            throws YunException {
        // The memFlag argument fills the user slot of the unsigned builder.
        SignReqBuilder builder = new AccountNotSignReqBuilder(memFlag, EMPTY_KEYPAIR, 0);
        builder.addApiAlias("getMemberPrivilegeInfos");
        DataConfigManager manager = DataConfigManager.INSTANCE;
        // The host header is set only when a "drive" config is registered; otherwise the builder's
        // default host is used.
        if (manager.findConfig("drive") != null) {
            builder.addHeader("host", manager.findConfig("drive").host());
        }
        builder.addPath("/api/config/member_privileges");
        JSONObject response = execute(builder.buildRequest(), true);

        // Turning the response into results for the given VIP level is left to
        // MemPrivileges.getMemPrivileges.
        return MemPrivileges.getMemPrivileges(response, userVipLevel);
    }

    public MemberPrivilegeInfos getMemberPrivilegeInfosV2(String memFlag, long userVipLevel) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getMemberPrivilegeInfosV2");
        builder.addPath("/api/vas/personal_vip_config");
        JSONObject response = execute(builder.buildRequest(), true);

        return MemPrivileges.getMemPrivilegesV2(response, userVipLevel);
    }

    public Map<Long, MemberPrivilegeInfo> getOverseaMemberPrivilegeInfo() throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getOverseaMemberPrivilegeInfo");
        builder.addPath("/api/vips/config");
        JSONObject response = execute(builder.buildRequest(), true);

        // Returns the map built by MemPrivileges.getOverseaMemPrivileges from the raw response.
        return MemPrivileges.getOverseaMemPrivileges(response);
    }

    public Map<String, String> getPhoneAndEmail(String userId) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getPhoneAndEmail");
        builder.addPath("/api/v3/bind/status").addParameter("userid", userId);
        PhoneEmail result = fromJson(PhoneEmail.class, execute(builder, false));

        // Only the detail map of the bind-status reply is returned; the rest of PhoneEmail is
        // dropped.
        return result.detail;
    }

    public LabelInfoResult getRegionList() throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getRegionList");
        builder.addPath("/api/v4/phone/region/list");
        return YunData.fromJson(execute(builder.buildRequest(), true), LabelInfoResult.class);
    }

    public SpaceInfo getSpaceInfo(String userId) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getSpaceInfo");
        builder.addPath("/api/space/user/").addPath(userId);
        return fromJson(SpaceInfo.class, execute(builder, true));
    }

    public List<CompanyInfo> getUserCompanyInfo(String userId, String token, String[] compDisplay,
                                                int[] compType) throws YunException {
        SignReqBuilder builder = new PlussvrReqBuilder(userId, 0);

        builder.addApiAlias("getUserCompanyInfo");
        builder.addPath("/api/company");
        // Each filter is optional. compDisplay is joined into comp_display, and the int compType
        // values are comma-joined into role_ids.
        if (compDisplay != null && compDisplay.length != 0) {
            builder.addParameter("comp_display", Util.join(',', compDisplay));
        }

        if(compType != null && compType.length != 0) {
            builder.addParameter("role_ids", Util.join(',', compType));
        }

        CompanyListInfo listInfo = fromJson(CompanyListInfo.class, execute(builder));
        return listInfo.companies;
    }

    public ArrayList<DeviceInfo> getUserDevices(String userId) throws YunException {
        // Defaults trustedDevice to false.
        return getUserDevices(userId, false);
    }

    /**
     * Sends the same request as the two-argument overload but returns the whole UserMeDevices
     * object instead of only the device list.
     */
    public UserMeDevices getUserDevices(boolean trustedDevice) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getUserDevices");
        builder.addPath("/p/user/me/devices");
        builder.addParameter("trusted_device", trustedDevice);
        return fromJson(UserMeDevices.class, execute(builder, false));
    }

    public ArrayList<DeviceInfo> getUserDevices(String userId, boolean trustedDevice) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getUserDevices");
        builder.addPath("/p/user/me/devices");
        builder.addParameter("trusted_device", trustedDevice);
        return fromJson(DeviceInfos.class, execute(builder, false)).deviceInfos;
    }

    public UserMeDevices getUserDevices(boolean trustedDevice, String[] deviceIds, String[] excludeDeviceIds)
            throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getUserInfos");
        builder.addPath("/api/user/me/devices");
        builder.addParameter("trusted_device", trustedDevice);
        // deviceIds are sent as filter_app_name and excludeDeviceIds as filter_device_tags, each
        // comma-joined.
        builder.addParameter("filter_app_name", Util.join(',', deviceIds));

        builder.addParameter("filter_device_tags", Util.join(',', excludeDeviceIds));
        UserMeDevices ret = fromJson(UserMeDevices.class, execute(builder, false));
        return ret;
    }

    public ArrayList<UserInfo> getUserInfos(String userId, String[] userIds) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getUserInfos");
        builder.addPath("/api/users/compact");
        // All ids go in one userids parameter, e.g. {"7","9"} becomes "7,9".
        builder.addParameter("userids", Util.join(',', userIds));
        UserInfos ret = fromJson(UserInfos.class, execute(builder, false));
        return ret.userinfos;
    }

    public UserProfile getUserProfile(String userId) throws YunException {
        return getUserProfile(userId, null);
    }

    public UserProfile getUserProfile(String userId, String wpsSid) throws YunException {
        SignReqBuilder builder = create(0);
        if (wpsSid != null && wpsSid.length() > 0) {
            builder.addHeader("Cookie", wpsSid);
        }
        builder.addApiAlias("getUserProfile");
        // The attrs=profile parameter selects the profile part of the /mine reply.
        builder.addPath("/api/v3/mine").addParameter("attrs", "profile");

        return fromJson(UserProfile.class, execute(builder, true));
    }

    public VipInfo getVipInfo(String userId) throws YunException {
        return getVipInfo(userId, true);
    }

    public VipInfo getVipInfo(String userId, boolean isCheckResp) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getVipInfo");
        builder.addPath("/api/users/").addPath(userId);
        builder.addPath("/overview");

        builder.setRespCheck(isCheckResp);

        // The X-API-Extra header carries the JSON {"v":"1.0.0"}. JSONObject.put declares
        // JSONException; if it were thrown, the header would be omitted and the request still
        // sent.
        try {
            JSONObject object = new JSONObject();
            object.put("v", "1.0.0");
            builder.addHeader("X-API-Extra", object.toString());
        } catch (JSONException e) {
        }

        return fromJson(VipInfo.class, execute(builder, true));
    }

    public boolean isTrustDevice(String username, String deviceId) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("isTrustDevice");
        builder.addPath("/api/v3/device/trust/check");
        // The device_id parameter is sent only for a non-null, non-empty id.
        if (deviceId != null && !deviceId.isEmpty()) {
            builder.addParameter("device_id", deviceId);
        }
        JSONObject obj = execute(builder);
        // The org.json optBoolean yields false when is_trust_device is absent.
        return obj.optBoolean("is_trust_device");
    }

    public AccountTipsRecode loginAccountTipsRecode(String userId, String clientType, String scene)
            throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("accountTipsRecord");
        builder.addPath("/api/v3/login/account_tips_record");
        builder.addParameter("from_client", clientType);
        builder.addParameter("scene", scene);
        // scene and from_client are both sent as query parameters, and the reply is mapped into
        // AccountTipsRecode.
        return YunData.fromJson(execute(builder.buildRequest()), AccountTipsRecode.class);
    }

    public Privilege queryPrivilege(String userId, String wpsSid, String prefix)
            throws YunException {
        // No path is added here; the builder's own default determines the endpoint.
        SignReqBuilder builder = new AccountNotSignReqBuilder(userId, EMPTY_KEYPAIR, 0);
        builder.addApiAlias("queryPrivilege");
        // The Cookie value is built as wps_sid= plus the caller's session id; partner-name comes
        // from prefix.
        builder.addHeader("Cookie", "wps_sid=" + wpsSid);
        builder.addHeader("partner-name", prefix);
        return fromJson(Privilege.class, execute(builder));
    }

    public String reqestRedirectUrlForLogin(String user, String cb) throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("reqestRedirectUrlForLogin");
        // The user is encrypted with the secret key of the builder's key pair, so this step needs
        // the builder created first.
        String verification = Codec.encrypt(user, builder.getKeyPair().getSecretKey());
        // A null encryption result becomes an empty segment instead of the literal text null.
        if (verification == null) {
            verification = "";
        }
        // Line breaks are removed because the encrypted text becomes a URL path segment.
        verification = verification.replace("\n", "");
        builder.addPath("/api/session/redirect/").addPath(verification);
        builder.addBody("cb", cb);
        JSONObject object = execute(builder);
        // Returns the url field, or an empty string when the reply has none.
        return object.optString("url");
    }

    /**
     * Uses the same uptoken path as requestUploadAvatar and requestUploadAvatarS3. It adds a store
     * parameter and parses with AvatarUploadAuthInfo.fromJsonObject.
     */
    public AvatarUploadAuthInfo requestAvatarUploadAuthInfo(String userId, String type)
            throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("requestAvatarUploadAuthInfo");
        builder.addPath("/api/user/").addPath(userId);
        builder.addPath("/avatar/uptoken");
        builder.addParameter("store", type);
        JSONObject obj = execute(builder);
        return AvatarUploadAuthInfo.fromJsonObject(obj);
    }

    public String requestUploadAvatar(String userId) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("requestUploadAvatar");
        builder.addPath("/api/user/").addPath(userId);
        builder.addPath("/avatar/uptoken");
        // The reply is mapped into AvatarQiNiuToken, and only its token string is returned.
        AvatarQiNiuToken token = fromJson(AvatarQiNiuToken.class, execute(builder));
        return token.token;
    }

    public S3AuthInfo requestUploadAvatarS3(String userId) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("requestUploadAvatarS3");
        builder.addPath("/api/user/").addPath(userId);
        builder.addPath("/avatar/uptoken");
        // The same endpoint's reply is mapped into S3Auth, and only its uptoken part is returned.
        S3Auth object = fromJson(S3Auth.class, execute(builder));
        return object.uptoken;
    }

    public CDKeyInfo checkCdKey(String cdkey) throws YunException {
        SignReqBuilder builder = create(1);
        builder.addApiAlias("checkCdKey");
        builder.addPath("/api/cdkeys");
        // The cd-key is sent as the serial body field.
        builder.addBody("serial", cdkey);
        return fromJson(CDKeyInfo.class, execute(builder));
    }

    public void trustDevice(String username, String deviceId, Boolean trusted, Boolean isLoginAction)
            throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("trustDevice");
        builder.addPath("/api/v3/device/trust");
        // The device id goes into the body only when non-empty. Each Boolean flag is included only
        // when non-null, so a null leaves that field out.
        if (deviceId != null && !deviceId.isEmpty()) {
            builder.addBody("device_id", deviceId);
        }
        if (trusted != null) {
            builder.addBody("trusted", trusted);
        }
        if (isLoginAction != null) {
            builder.addBody("is_login_action", isLoginAction);
        }
        // The parsed reply from execute is discarded.
        execute(builder);
    }
}
