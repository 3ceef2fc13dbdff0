/*
 * Gives callers a single entry point for the many cloud-service API clients, all tied to a module
 * name chosen at construction. Clients come from three routes. buildApi hands the class to an
 * ApiFactory created lazily around this object. The overridden createApi instantiates the class
 * reflectively and stamps it with the module name. A few getters call a constructor or a static
 * instance() method directly. Many getters keep their first result in a private field and return
 * that field afterwards, while others ask for a client on every call.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.api.DriveFileTagApi;
import cn.norvavio.yunkit.api.account.AccountPrivilegeOperatorApi;
import cn.norvavio.yunkit.api.card.CardApi;
import cn.norvavio.yunkit.api.company.CompanyFileAPi;
import cn.norvavio.yunkit.api.kdocs.KDTeamApi;
import cn.norvavio.yunkit.api.kdocs.KDocOfficeApi;
import cn.norvavio.yunkit.api.kdocs.KDocOfficeV3Api;
import cn.norvavio.yunkit.api.kdocs.KDocsApi;
import cn.norvavio.yunkit.api.kdocs.KfcApi;
import cn.norvavio.yunkit.api.newshare.NewShareApi;
import cn.norvavio.yunkit.api.plus.AccessApi;
import cn.norvavio.yunkit.api.plus.CompanyDriveApi;
import cn.norvavio.yunkit.api.plus.CompanyGroupApi;
import cn.norvavio.yunkit.api.plus.CompanyPrivilegeV2;
import cn.norvavio.yunkit.api.plus.OpsApi;
import cn.norvavio.yunkit.api.plus.OrderAdmApi;
import cn.norvavio.yunkit.api.plus.PlusApi;
import cn.norvavio.yunkit.api.plus.PlusV1UserApi;
import cn.norvavio.yunkit.api.plus.TemplateApi;
import cn.norvavio.yunkit.api.plussvr.NewPlussvrApi;
import cn.norvavio.yunkit.api.plussvr.PlusLinksRangesApi;
import cn.norvavio.yunkit.api.plussvr.PlusLinksRangesApiV2;
import cn.norvavio.yunkit.api.plussvr.PlussvrApi;
import cn.norvavio.yunkit.api.qing.QingDeviceApi;
import cn.norvavio.yunkit.api.qing.QingFileApi;
import cn.norvavio.yunkit.api.qing.QingFileViewApi;
import cn.norvavio.yunkit.api.qing.QingFolderApi;
import cn.norvavio.yunkit.api.qing.QingGroupApi;
import cn.norvavio.yunkit.api.qing.QingLightlinkApi;
import cn.norvavio.yunkit.api.qing.QingLoginApi;
import cn.norvavio.yunkit.api.qing.QingMessageApi;
import cn.norvavio.yunkit.api.qing.QingNoteApi;
import cn.norvavio.yunkit.api.qing.QingOpversionApi;
import cn.norvavio.yunkit.api.qing.QingOverseaSend2PCApi;
import cn.norvavio.yunkit.api.qing.QingRecoverFileApi;
import cn.norvavio.yunkit.api.qing.QingRecycleApi;
import cn.norvavio.yunkit.api.qing.QingRemarkApi;
import cn.norvavio.yunkit.api.qing.QingSearchApi;
import cn.norvavio.yunkit.api.qing.QingUserInfoApi;
import cn.norvavio.yunkit.api.qing.QingUserResourceApi;
import cn.norvavio.yunkit.api.v1.CloudV1Api;
import cn.norvavio.yunkit.api.v3.CommonUseApi;
import cn.norvavio.yunkit.api.v3.FileLinkApi;
import cn.norvavio.yunkit.api.v3.FileTagApi;
import cn.norvavio.yunkit.api.v3.GroupV3Api;
import cn.norvavio.yunkit.api.v3.QingV3Api;
import cn.norvavio.yunkit.api.v3.SecretGroupApi;
import cn.norvavio.yunkit.api.v5.CompanyApi;
import cn.norvavio.yunkit.api.v5.CompanyFolderLinksApi;
import cn.norvavio.yunkit.api.v5.ContactsApi;
import cn.norvavio.yunkit.api.v5.DeviceV5Api;
import cn.norvavio.yunkit.api.v5.FileHistoryApi;
import cn.norvavio.yunkit.api.v5.FileLinkApiV5;
import cn.norvavio.yunkit.api.v5.FileLinkApiV5New;
import cn.norvavio.yunkit.api.v5.FileTagV5Api;
import cn.norvavio.yunkit.api.v5.FileV5Api;
import cn.norvavio.yunkit.api.v5.GenerateMacApi;
import cn.norvavio.yunkit.api.v5.GroupMessageApi;
import cn.norvavio.yunkit.api.v5.GroupV5Api;
import cn.norvavio.yunkit.api.v5.GroupsApi;
import cn.norvavio.yunkit.api.v5.InviteEditLinkApi;
import cn.norvavio.yunkit.api.v5.MetaDataV5Api;
import cn.norvavio.yunkit.api.v5.QingFileV5Api;
import cn.norvavio.yunkit.api.v5.QingV5Api;
import cn.norvavio.yunkit.api.v5.QuickAccessApi;
import cn.norvavio.yunkit.api.v5.RoamingV5Api;
import cn.norvavio.yunkit.api.v5.SearchV5Api;
import cn.norvavio.yunkit.api.v5.SecureFileApi;
import cn.norvavio.yunkit.api.v5.TagV5Api;
import cn.norvavio.yunkit.api.v5.TempStoreApi;
import cn.norvavio.yunkit.api.v6.LinkV6Api;
import cn.norvavio.yunkit.api.v6.SearchV6Api;
import cn.norvavio.yunkit.api.v7.CloudAccountV7Api;
import cn.norvavio.yunkit.api.v7.CloudV7Api;
import cn.norvavio.yunkit.api.v7.FileHistoryV7Api;
import cn.norvavio.yunkit.api.v7.NotifyV7Api;
import cn.norvavio.yunkit.api.vas2t.Vas2tApi;
import cn.norvavio.yunkit.url.UrlResolver;

import unnamed.OverseaLinkApi;

/**
 * Overrides YunBase.createApi so that clients built here carry this object's module name. buildApi
 * passes this same object to ApiFactory, so factory-built clients are created with a reference
 * back to it.
 */
public class YunQing extends YunBase {
    /**
     * Kept alongside the value passed to super because createApi and getCloudAccountV7Api read it
     * directly. It is null when the no-argument constructor was used.
     */
    private final String mModuleName;

    public YunQing(String moduleName) {
        // The same name goes to YunBase first, and then this class keeps its own copy.
        super(moduleName);
        mModuleName = moduleName;
    }

    public YunQing() {
        // Delegates with a null module name. Every client from createApi then gets a null module
        // alias, and CloudAccountV7Api is constructed with null.
        this(null);
    }

    /**
     * Cache fields like this one start null and are filled by their getter on first use. createApi
     * returns null on failure, so a failed build leaves the field null and the next call simply
     * tries again rather than remembering the failure.
     */
    private QingFileApi fileApi;

    private QingFolderApi folderApi;

    private QingDeviceApi deviceApi;

    private QingLoginApi loginApi;

    private QingMessageApi messageApi;

    private QingRecoverFileApi recoverFileApi;

    private CompanyApi companyApi;

    private QingGroupApi groupApi;

    private QingRecycleApi recycleApi;

    private QingFileViewApi fileViewApi;

    private QingSearchApi searchApi;

    private QingLightlinkApi lightlinkApi;

    private InviteEditLinkApi inviteEditLinkApi;

    private QingUserInfoApi userInfoApi;

    private QingUserResourceApi userResourceApi;

    private QingNoteApi noteApi;

    private QingRemarkApi remarkApi;

    private QingOpversionApi opversionApi;

    private ContactsApi contactsApi;

    private GroupsApi groupsApi;

    private FileTagApi fileTagApi;

    private DriveFileTagApi driveFileTagApi;

    private QingFileV5Api qingFileV5Api;

    private QingV5Api qingV5Api;

    private SearchV5Api searchV5Api;

    private RoamingV5Api roamingV5Api;

    private FileTagV5Api tagV5Api;

    private OverseaLinkApi overseaLinkApi;

    private SecretGroupApi secretGroupApi;

    private TempStoreApi tempStoreApi;

    private QingV3Api v3Api;

    private GroupMessageApi groupMessageApi;

    private CompanyFileAPi companyFileAPi;

    private MetaDataV5Api metaDataV5Api;

    private FileHistoryApi fileHistoryApi;

    private FileHistoryV7Api fileHistoryV7Api;

    private DeviceV5Api deviceV5Api;

    private FileLinkApi fileLinkApi;

    private FileLinkApiV5 fileLinkApiV5;

    /**
     * Created on the first buildApi call and reused for every later one. It stays null for the
     * whole life of an instance that only uses createApi-based or directly constructed getters.
     */
    private ApiFactory mApiFactory = null;

    private CloudV1Api mCloudV1Api;

    private CloudV7Api mCloudV7Api;

    private CloudAccountV7Api mCloudAccountApi;

    private NotifyV7Api mNotifyV7Api;

    private CompanyFolderLinksApi mCompanyFolderLinksApi;

    private QingOverseaSend2PCApi qingSend2PCApi;

    private CardApi kdocs;

    /**
     * Routes client creation through ApiFactory instead of this class's createApi, so the module
     * alias is not set here. Any per-module setup is left to the factory.
     */
    private <T> T buildApi(Class<T> clazz) {
        // Lazy creation means the factory is built only once some buildApi-based getter is first
        // called.
        if (mApiFactory == null) {
            mApiFactory = new ApiFactory(this);
        }
        // This method keeps no per-class cache of its own. Whether repeated requests for one class
        // yield the same object is up to ApiFactory, which is why getters such as getCloudV1Api
        // store the result themselves.
        return mApiFactory.createApi(clazz);
    }

    /**
     * 企业优享模块 功能
     * @return
     */
    public CompanyPrivilegeV2 getCompanyPrivilegeV2() {
        return buildApi(CompanyPrivilegeV2.class);
    }

    /**
     * Goes through buildApi with no field cache, so every call consults the factory again.
     */
    public PlusLinksRangesApi getPlusLinksRangesApi() {
        return buildApi(PlusLinksRangesApi.class);
    }

    public PlusLinksRangesApiV2 getPlusLinksRangesApiV2() {
        return buildApi(PlusLinksRangesApiV2.class);
    }

    public AccessApi getPlusAccessApi() {
        return buildApi(AccessApi.class);
    }

    public CommonUseApi getCommonUseApi() {
        return buildApi(CommonUseApi.class);
    }

    public KfcApi getKfcApi() {
        return buildApi(KfcApi.class);
    }

    public KDocsApi getKDocsApi() {
        return buildApi(KDocsApi.class);
    }

    public KDocOfficeApi getKDocOfficeApi() {
        return buildApi(KDocOfficeApi.class);
    }

    /**
     * WPS云文件 api
     * @return
     */
    public FileV5Api getFileV5Api() {
        // Like the other buildApi getters without a field, this returns whatever the factory
        // produces on each call.
        return buildApi(FileV5Api.class);
    }

    public QuickAccessApi getQuickAccessApi() {
        return buildApi(QuickAccessApi.class);
    }

    public TempStoreApi getTempStoreApi() {
        // Built with createApi on first use, so it carries the module alias. Later calls return
        // the stored instance.
        if (tempStoreApi == null) {
            tempStoreApi = createApi(TempStoreApi.class);
        }
        return tempStoreApi;
    }

    /**
     * Not cached. createApi constructs a fresh object each time, so any state set on one returned
     * client is not seen through the next call.
     */
    public PlussvrApi getPlussvrApi() {
        return createApi(PlussvrApi.class);
    }

    public SearchV6Api getSearchV6Api() {
        return buildApi(SearchV6Api.class);
    }

    public LinkV6Api getLinkV6Api() {
        return buildApi(LinkV6Api.class);
    }

    public TemplateApi getTemplateApi() {
        return buildApi(TemplateApi.class);
    }

    public GenerateMacApi getGenerateMacApi() {
        return buildApi(GenerateMacApi.class);
    }

    /**
     * Same lazy pattern as the other createApi-based getters: construct once, alias it with the
     * module name, then reuse.
     */
    public ContactsApi getContactsApi() {
        if (contactsApi == null) {
            contactsApi = createApi(ContactsApi.class);
        }
        return contactsApi;
    }

    public GroupsApi getGroupsApi() {
        if (groupsApi == null) {
            groupsApi = createApi(GroupsApi.class);
        }
        return groupsApi;
    }

    public GroupMessageApi getGroupMessageApi() {
        if (groupMessageApi == null) {
            groupMessageApi = createApi(GroupMessageApi.class);
        }
        return groupMessageApi;
    }

    public QingV5Api getQingV5Api() {
        if (qingV5Api == null) {
            qingV5Api = createApi(QingV5Api.class);
        }
        return qingV5Api;
    }

    public QingFileV5Api getQingFileV5Api() {
        if (qingFileV5Api == null) {
            qingFileV5Api = createApi(QingFileV5Api.class);
        }
        return qingFileV5Api;
    }

    public SearchV5Api getSearchV5Api() {
        if (searchV5Api == null) {
            searchV5Api = createApi(SearchV5Api.class);
        }
        return searchV5Api;
    }

    public QingFileApi getFileApi() {
        if (fileApi == null) {
            fileApi = createApi(QingFileApi.class);
        }
        return fileApi;
    }

    public QingFolderApi getFolderApi() {
        if (folderApi == null) {
            folderApi = createApi(QingFolderApi.class);
        }
        return folderApi;
    }

    public QingDeviceApi getDeviceApi() {
        if (deviceApi == null) {
            deviceApi = createApi(QingDeviceApi.class);
        }
        return deviceApi;
    }

    public QingLoginApi getLoginApi() {
        if (loginApi == null) {
            loginApi = createApi(QingLoginApi.class);
        }
        return loginApi;
    }

    public QingMessageApi getMessageApi() {
        if (messageApi == null) {
            messageApi = createApi(QingMessageApi.class);
        }
        return messageApi;
    }

    public QingRecoverFileApi getRecoverFileApi() {
        if (recoverFileApi == null) {
            recoverFileApi = createApi(QingRecoverFileApi.class);
        }
        return recoverFileApi;
    }

    public CompanyApi getCompanyApi() {
        if (companyApi == null) {
            companyApi = createApi(CompanyApi.class);
        }
        return companyApi;
    }

    public CompanyFolderLinksApi getCompanyFolderLinksApi() {
        // Uses buildApi on every call and never stores the result in a field.
        return buildApi(CompanyFolderLinksApi.class);
    }

    public QingGroupApi getGroupApi() {
        if (groupApi == null) {
            groupApi = createApi(QingGroupApi.class);
        }
        return groupApi;
    }

    public QingRecycleApi getRecycleApi() {
        if (recycleApi == null) {
            recycleApi = createApi(QingRecycleApi.class);
        }
        return recycleApi;
    }

    public QingFileViewApi getFileViewApi() {
        if (fileViewApi == null) {
            fileViewApi = createApi(QingFileViewApi.class);
        }
        return fileViewApi;
    }

    public QingSearchApi getSearchApi() {
        if (searchApi == null) {
            searchApi = createApi(QingSearchApi.class);
        }
        return searchApi;
    }

    public QingLightlinkApi getLightlinkApi() {
        if (lightlinkApi == null) {
            lightlinkApi = createApi(QingLightlinkApi.class);
        }
        return lightlinkApi;
    }

    /**
     * Returns the cached InviteEditLinkApi, built through createApi the first time.
     */
    public InviteEditLinkApi getInviteEditApi() {
        if (inviteEditLinkApi == null) {
            inviteEditLinkApi = createApi(InviteEditLinkApi.class);
        }
        return inviteEditLinkApi;
    }

    public QingUserInfoApi getUserInfoApi() {
        if (userInfoApi == null) {
            userInfoApi = createApi(QingUserInfoApi.class);
        }
        return userInfoApi;
    }

    public QingUserResourceApi getUserResourceApi() {
        if (userResourceApi == null) {
            userResourceApi = createApi(QingUserResourceApi.class);
        }
        return userResourceApi;
    }

    public QingNoteApi getNoteApi() {
        if (noteApi == null) {
            noteApi = createApi(QingNoteApi.class);
        }
        return noteApi;
    }

    public QingRemarkApi getRemarkApi() {
        if (remarkApi == null) {
            remarkApi = createApi(QingRemarkApi.class);
        }
        return remarkApi;
    }

    public FileTagApi getFileTagApi() {
        if (fileTagApi == null) {
            fileTagApi = createApi(FileTagApi.class);
        }
        return fileTagApi;
    }

    public FileLinkApi getFileLinkApi() {
        if (fileLinkApi == null) {
            fileLinkApi = createApi(FileLinkApi.class);
        }
        return fileLinkApi;
    }

    public DriveFileTagApi getDriveFileTagApi() {
        if (driveFileTagApi == null) {
            driveFileTagApi = createApi(DriveFileTagApi.class);
        }
        return driveFileTagApi;
    }

    public QingOpversionApi getOpversionApi() {
        if (opversionApi == null) {
            opversionApi = createApi(QingOpversionApi.class);
        }
        return opversionApi;
    }

    public PlusApi getPlusApi() {
        // A new PlusApi is created per call, each one stamped again with the current module name.
        return createApi(PlusApi.class);
    }

    public SecretGroupApi getSecretGroupApi() {
        if (secretGroupApi == null) {
            secretGroupApi = createApi(SecretGroupApi.class);
        }
        return secretGroupApi;
    }

    public PlusV1UserApi getPlusV1UserApi() {
        return buildApi(PlusV1UserApi.class);
    }

    /**
     * Stores the object returned by OverseaLinkApi.instance() on the first call, so later calls
     * skip instance() entirely.
     */
    public OverseaLinkApi getOverseaLinkApi() {
        if (overseaLinkApi == null) {
            // This client comes from OverseaLinkApi.instance() rather than createApi, so this class never
            // sets a module alias on it.
            overseaLinkApi = OverseaLinkApi.instance();
        }
        return overseaLinkApi;
    }

    public CardApi getCardApi() {
        // Not cached, so each call yields a separately constructed CardApi.
        return createApi(CardApi.class);
    }

    public QingV3Api getV3Api() {
        if (v3Api == null) {
            v3Api = createApi(QingV3Api.class);
        }
        return v3Api;
    }

    public FileLinkApiV5 getFileLinkApiV5() {
        if (fileLinkApiV5 == null) {
            // Built with a plain constructor rather than createApi, so this class never calls
            // setModuleAlias on it.
            fileLinkApiV5 = new FileLinkApiV5();
        }
        return fileLinkApiV5;
    }

    public FileLinkApiV5New getFileLinkApiV5New() {
        // Unlike getFileLinkApiV5 above, this goes through the factory and keeps no field.
        return buildApi(FileLinkApiV5New.class);
    }

    /**
     * 新版分享
     * @return
     */
    public NewShareApi getNewShareApi() {
        return buildApi(NewShareApi.class);
    }

    public NewPlussvrApi getNewPlussvrApi() {
        return buildApi(NewPlussvrApi.class);
    }

    public SecureFileApi getSecureFileApi() {
        return buildApi(SecureFileApi.class);
    }

    public TagV5Api getTagV5Api() {
        return buildApi(TagV5Api.class);
    }

    public CloudV1Api getCloudV1Api() {
        // The buildApi result is kept in a field, so the factory is asked for CloudV1Api only
        // until it first returns a non-null client.
        if (mCloudV1Api == null) {
            mCloudV1Api = buildApi(CloudV1Api.class);
        }
        return mCloudV1Api;
    }

    public CloudV7Api getCloudV7Api() {
        // Same field-cached buildApi pattern as getCloudV1Api.
        if (mCloudV7Api == null) {
            mCloudV7Api = buildApi(CloudV7Api.class);
        }
        return mCloudV7Api;
    }

    public FileTagV5Api getFileTagV5Api() {
        // The field name tagV5Api holds a FileTagV5Api. It is distinct from getTagV5Api, which
        // returns a TagV5Api through buildApi.
        if (tagV5Api == null) {
            tagV5Api = createApi(FileTagV5Api.class);
        }
        return tagV5Api;
    }

    public RoamingV5Api getRoamingV5Api() {
        if (roamingV5Api == null) {
            roamingV5Api = createApi(RoamingV5Api.class);
        }
        return roamingV5Api;
    }

    public CompanyGroupApi getCompanyGroupApi() {
        return buildApi(CompanyGroupApi.class);
    }

    public OrderAdmApi getOrderAdmApi() {
        return buildApi(OrderAdmApi.class);
    }

    /**
     * 权限中心代运营
     * @return
     */
    public OpsApi getOpsApi() {
        return buildApi(OpsApi.class);
    }

    /**
     * 权限中心代运营模块
     * @return
     */
    public AccountPrivilegeOperatorApi getPrividegeOperatorApi() {
        return buildApi(AccountPrivilegeOperatorApi.class);
    }

    /**
     * 企业云盘
     * @return
     */
    public CompanyDriveApi getCompanyDriveApi() {
        return buildApi(CompanyDriveApi.class);
    }

    public MetaDataV5Api getMetaDataV5Api() {
        if (metaDataV5Api == null) {
            // Caches the factory result, so the MetaDataV5Api instance is fixed after the first
            // non-null build.
            metaDataV5Api = buildApi(MetaDataV5Api.class);
        }
        return metaDataV5Api;
    }

    public DeviceV5Api getDeviceV5Api() {
        if (deviceV5Api == null) {
            // A createApi-built client, cached, with the module alias set at construction time.
            deviceV5Api = createApi(DeviceV5Api.class);
        }
        return deviceV5Api;
    }

    public FileHistoryApi getFileHistoryApi() {
        // Goes through buildApi on every call and does not store anything in the fileHistoryApi
        // field.
        return buildApi(FileHistoryApi.class);
    }

    public CompanyFileAPi getCompanyFileAPi() {
        if (companyFileAPi == null) {
            // Constructed directly, so no module alias is applied by this class. Later calls reuse
            // the stored instance.
            companyFileAPi = new CompanyFileAPi();
        }
        return companyFileAPi;
    }

    public QingOverseaSend2PCApi getQingSend2PCApi() {
        if (qingSend2PCApi == null) {
            qingSend2PCApi = createApi(QingOverseaSend2PCApi.class);
        }
        return qingSend2PCApi;
    }

    public CloudAccountV7Api getCloudAccountV7Api() {
        if (mCloudAccountApi == null) {
            // Receives the module name through its constructor instead of setModuleAlias, so it
            // sees the name during construction.
            mCloudAccountApi = new CloudAccountV7Api(mModuleName);
        }
        return mCloudAccountApi;
    }

    public NotifyV7Api getNotifyV7Api() {
        if (mNotifyV7Api == null) {
            // Field-cached buildApi client. It is created through the factory only once the first
            // call succeeds.
            mNotifyV7Api = buildApi(NotifyV7Api.class);
        }
        return mNotifyV7Api;
    }

    public KDTeamApi getKDTeamApi() {
        return buildApi(KDTeamApi.class);
    }

    public KDocOfficeV3Api getKDocOfficeV3Api() {
        return buildApi(KDocOfficeV3Api.class);
    }

    public FileHistoryV7Api getFileHistoryV7Api() {
        if (fileHistoryV7Api == null) {
            // Same caching as getNotifyV7Api. Contrast this with getFileHistoryApi, which is not
            // cached.
            fileHistoryV7Api = buildApi(FileHistoryV7Api.class);
        }
        return fileHistoryV7Api;
    }

    public GroupV3Api getGroupV3Api() {
        return buildApi(GroupV3Api.class);
    }

    public GroupV5Api getGroupV5Api() {
        return buildApi(GroupV5Api.class);
    }

    public Vas2tApi getVas2tApi() {
        return buildApi(Vas2tApi.class);
    }

    /*-------------------- 获取Host Start------------------------*/
    public String resolveHost(String hostKey, String version) {
        // Delegates to UrlResolver with an empty third argument, so the result varies only with
        // hostKey and version.
        return UrlResolver.toUrl(hostKey, version, "");
    }

    /*-------------------- 获取Host End------------------------*/

    @Override
    public <T extends ApiRequest> T createApi(Class<T> clazz) {
        try {
            // Marks the first entry of getDeclaredConstructors accessible. A class with no
            // declared constructors, such as an interface, makes index 0 throw, and that exception
            // ends up in the catch below.
            clazz.getDeclaredConstructors()[0].setAccessible(true);
            // Class.newInstance calls the no-argument constructor and rethrows whatever that
            // constructor throws, checked exceptions included. All such failures fall into the
            // catch.
            T api = clazz.newInstance();
            // The alias is applied after construction, so a constructor in the API class cannot
            // rely on it already being set.
            api.setModuleAlias(mModuleName);
            return api;
        } catch (Exception e) {
            // Every failure is turned into null without logging. Caching getters then return null,
            // and because the field stays null they retry on their next call.
            return null;
        }
    }

    public String getModuleName() {
        // Returns the name given at construction, or null when the no-argument constructor was
        // used.
        return mModuleName;
    }
}
