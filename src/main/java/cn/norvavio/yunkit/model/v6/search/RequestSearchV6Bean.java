/*
 * Describes the options of a file search request as a mutable set of boxed fields, which Gson
 * serializes under the snake_case keys in the annotations. Builder wraps the no-argument
 * constructor and returns the same object it has been filling, while the two long constructors set
 * nearly every field by position in one call. Boxed types let any option stay null, and Gson by
 * default leaves null fields out of its output, so unset options are not sent unless the Gson
 * instance is set to serialize nulls. Unlike the response beans, this class has no constructor
 * that reads JSON.
 */
package cn.norvavio.yunkit.model.v6.search;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestSearchV6Bean extends YunData {
    /**
     * The no-argument constructor, and so Builder, starts this as the empty string rather than
     * null, which means it is sent even when never set. The long constructors store whatever is
     * passed, null included.
     */
    @Expose
    @SerializedName("channel")
    public String channel;

    @Expose
    @SerializedName("content_general")
    public Boolean contentGeneral;

    @Expose
    @SerializedName("count")
    public Integer count;

    /**
     * Has the same empty-string default as channel. Builder sets it through setDeviceTag, not
     * through a method named after the field.
     */
    @Expose
    @SerializedName("device_id")
    public String deviceId;

    @Expose
    @SerializedName("end_time")
    public Long endTime;

    /**
     * The extension filters and include_ext_groups are plain strings passed through unchanged.
     * This class applies no format or check to them.
     */
    @Expose
    @SerializedName("exclude_exts")
    public String excludeExts;

    @Expose
    @SerializedName("filter_user_id")
    public Long filterUserId;

    @Expose
    @SerializedName("force_sort")
    public Boolean forceSort;

    /**
     * groupId and parentId are Strings here, while SearchFileInfoV6Bean reads groupid and parentid
     * as longs, so callers convert between the two.
     */
    @Expose
    @SerializedName("groupid")
    public String groupId;

    @Expose
    @SerializedName("highlight_len")
    public Integer highlightLen;

    @Expose
    @SerializedName("include_device_info")
    public Boolean includeDeviceInfo;

    @Expose
    @SerializedName("include_ext_groups")
    public String includeExtGroups;

    @Expose
    @SerializedName("include_exts")
    public String includeExts;

    @Expose
    @SerializedName("include_file")
    public Boolean includeFile;

    @Expose
    @SerializedName("include_first_letter")
    public Boolean includeFirstLetter;

    @Expose
    @SerializedName("include_folder")
    public Boolean includeFolder;

    @Expose
    @SerializedName("include_group")
    public Boolean includeGroup;

    @Expose
    @SerializedName("include_roaming_info")
    public Boolean includeRoamingInfo;

    @Expose
    @SerializedName("is_mix_search")
    public Boolean isMixSearch;

    @Expose
    @SerializedName("nameonly")
    public Boolean nameOnly;

    /**
     * Neither offset nor count is checked here, so negative or zero values reach the serialized
     * request as given.
     */
    @Expose
    @SerializedName("offset")
    public Integer offset;

    @Expose
    @SerializedName("order")
    public String order;

    @Expose
    @SerializedName("parentid")
    public String parentId;

    @Expose
    @SerializedName("request_id")
    public String requestId;

    @Expose
    @SerializedName("scope")
    public Integer scope;

    @Expose
    @SerializedName("search_file_content")
    public Boolean searchFileContent;

    @Expose
    @SerializedName("search_file_name")
    public Boolean searchFileName;

    @Expose
    @SerializedName("search_group_info")
    public Boolean searchGroupInfo; // 群组搜索

    @Expose
    @SerializedName("search_operator_name")
    public Boolean searchOperatorName;

    @Expose
    @SerializedName("search_with_hot_range")
    public Boolean searchWithHotRange;

    @Expose
    @SerializedName("searchname") // SearchName 搜索关键字
    public String searchName;

    @Expose
    @SerializedName("sort_by")
    public String sortBy;

    /**
     * No check ties startTime to endTime, so a start after the end is sent as given.
     */
    @Expose
    @SerializedName("start_time")
    public Long startTime;

    @Expose
    @SerializedName("time_range_field")
    public String timeRangeField;

    @Expose
    @SerializedName("with_link")
    public Boolean withLink;

    /**
     * Only the longer all-arguments constructor and Builder set this. The shorter constructor
     * leaves it null.
     */
    @Expose
    @SerializedName("exclude_channel")
    public String excludeChannel;

    /**
     * No constructor takes this value. It is set only through Builder.setSkipExtendedRecall or by
     * assigning the field directly, and is otherwise null.
     */
    @Expose
    @SerializedName("skip_extended_recall")
    public Boolean skipExtendedRecall;

    /**
     * Builder starts from this state, so after build only channel, deviceId, searchName and the
     * options whose setters were called hold values.
     */
    public RequestSearchV6Bean() {
        channel = "";
        deviceId = "";
    }

    /**
     * Assigns all 36 positional arguments as given, with no defaults, so a null channel or
     * deviceId stays null here. skipExtendedRecall is not a parameter and stays null. Long runs of
     * adjacent Boolean and String parameters mean that swapping two arguments still compiles.
     */
    public RequestSearchV6Bean(String channel, Boolean contentGeneral, Integer count, String deviceId, Long endTime, String excludeExts, Long filterUserId, Boolean forceSort, String groupId, Integer highlightLen, Boolean includeDeviceInfo, String includeExtGroups, String includeExts, Boolean includeFile, Boolean includeFirstLetter, Boolean includeFolder, Boolean includeGroup, Boolean includeRoamingInfo, Boolean isMixSearch, Boolean nameOnly, Integer offset, String order, String parentId, String requestId, Integer scope, Boolean searchFileContent, Boolean searchFileName, Boolean searchGroupInfo, Boolean searchOperatorName, Boolean searchWithHotRange, String searchName, String sortBy, Long startTime, String timeRangeField, Boolean withLink, String excludeChannel) {
        this.channel = channel;
        this.contentGeneral = contentGeneral;
        this.count = count;
        this.deviceId = deviceId;
        this.endTime = endTime;
        this.excludeExts = excludeExts;
        this.filterUserId = filterUserId;
        this.forceSort = forceSort;
        this.groupId = groupId;
        this.highlightLen = highlightLen;
        this.includeDeviceInfo = includeDeviceInfo;
        this.includeExtGroups = includeExtGroups;
        this.includeExts = includeExts;
        this.includeFile = includeFile;
        this.includeFirstLetter = includeFirstLetter;
        this.includeFolder = includeFolder;
        this.includeGroup = includeGroup;
        this.includeRoamingInfo = includeRoamingInfo;
        this.isMixSearch = isMixSearch;
        this.nameOnly = nameOnly;
        this.offset = offset;
        this.order = order;
        this.parentId = parentId;
        this.requestId = requestId;
        this.scope = scope;
        this.searchFileContent = searchFileContent;
        this.searchFileName = searchFileName;
        this.searchGroupInfo = searchGroupInfo;
        this.searchOperatorName = searchOperatorName;
        this.searchWithHotRange = searchWithHotRange;
        this.searchName = searchName;
        this.sortBy = sortBy;
        this.startTime = startTime;
        this.timeRangeField = timeRangeField;
        this.withLink = withLink;
        this.excludeChannel = excludeChannel;
    }

    /**
     * Same as the previous constructor without the trailing excludeChannel argument, which is left
     * null. Because the parameter order is otherwise identical, adding one more String at the end
     * selects the other overload.
     */
    public RequestSearchV6Bean(String channel, Boolean contentGeneral, Integer count, String deviceId, Long endTime, String excludeExts, Long filterUserId, Boolean forceSort, String groupId, Integer highlightLen, Boolean includeDeviceInfo, String includeExtGroups, String includeExts, Boolean includeFile, Boolean includeFirstLetter, Boolean includeFolder, Boolean includeGroup, Boolean includeRoamingInfo, Boolean isMixSearch, Boolean nameOnly, Integer offset, String order, String parentId, String requestId, Integer scope, Boolean searchFileContent, Boolean searchFileName, Boolean searchGroupInfo, Boolean searchOperatorName, Boolean searchWithHotRange, String searchName, String sortBy, Long startTime, String timeRangeField, Boolean withLink) {
        this.channel = channel;
        this.contentGeneral = contentGeneral;
        this.count = count;
        this.deviceId = deviceId;
        this.endTime = endTime;
        this.excludeExts = excludeExts;
        this.filterUserId = filterUserId;
        this.forceSort = forceSort;
        this.groupId = groupId;
        this.highlightLen = highlightLen;
        this.includeDeviceInfo = includeDeviceInfo;
        this.includeExtGroups = includeExtGroups;
        this.includeExts = includeExts;
        this.includeFile = includeFile;
        this.includeFirstLetter = includeFirstLetter;
        this.includeFolder = includeFolder;
        this.includeGroup = includeGroup;
        this.includeRoamingInfo = includeRoamingInfo;
        this.isMixSearch = isMixSearch;
        this.nameOnly = nameOnly;
        this.offset = offset;
        this.order = order;
        this.parentId = parentId;
        this.requestId = requestId;
        this.scope = scope;
        this.searchFileContent = searchFileContent;
        this.searchFileName = searchFileName;
        this.searchGroupInfo = searchGroupInfo;
        this.searchOperatorName = searchOperatorName;
        this.searchWithHotRange = searchWithHotRange;
        this.searchName = searchName;
        this.sortBy = sortBy;
        this.startTime = startTime;
        this.timeRangeField = timeRangeField;
        this.withLink = withLink;
    }

    /**
     * Fills one RequestSearchV6Bean made with the no-argument constructor, so channel and deviceId
     * start as empty strings. Each setter writes a single field and returns this builder for
     * chaining, and no setter validates its value.
     */
    public static class Builder {
        /**
         * The builder owns this single instance for its whole life and never copies it, so the
         * builder and every object it has returned share state.
         */
        private final RequestSearchV6Bean instance = new RequestSearchV6Bean();

        /**
         * The search keyword is the only constructor argument. A null is stored as is, and
         * setSearchName can replace it later.
         */
        public Builder(String searchName) {
            instance.searchName = searchName;
        }

        /**
         * Returns the same instance on every call, not a copy. Calling a setter after build
         * changes the request already handed out, and two builds give one object, so use a fresh
         * Builder per request.
         */
        public RequestSearchV6Bean build() {
            return instance;
        }

        /**
         * Identical to build and returns the same shared instance. Despite its name, it excludes
         * nothing.
         */
        @Deprecated
        public RequestSearchV6Bean buildExclude() {
            return instance;
        }

        /**
         * Passing null replaces the empty-string default, so under default Gson settings the
         * channel key is then omitted. Any other setter given null likewise clears its option back
         * to unset.
         */
        public Builder setChannel(String channel) {
            instance.channel = channel;
            return this;
        }

        public Builder setContentGeneral(Boolean contentGeneral) {
            instance.contentGeneral = contentGeneral;
            return this;
        }

        public Builder setCount(Integer count) {
            instance.count = count;
            return this;
        }

        /**
         * Writes deviceId, serialized as the device_id key, even though the method name says tag.
         */
        public Builder setDeviceTag(String deviceId) {
            instance.deviceId = deviceId;
            return this;
        }

        public Builder setEndTime(Long endTime) {
            instance.endTime = endTime;
            return this;
        }

        public Builder setExcludeChannel(String excludeChannel) {
            instance.excludeChannel = excludeChannel;
            return this;
        }

        public Builder setExcludeExts(String excludeExts) {
            instance.excludeExts = excludeExts;
            return this;
        }

        public Builder setFilterUserId(Long filterUserId) {
            instance.filterUserId = filterUserId;
            return this;
        }

        public Builder setForceSort(Boolean forceSort) {
            instance.forceSort = forceSort;
            return this;
        }

        public Builder setGroupId(String groupId) {
            instance.groupId = groupId;
            return this;
        }

        public Builder setHighlightLen(Integer highlightLen) {
            instance.highlightLen = highlightLen;
            return this;
        }

        public Builder setIncludeDeviceInfo(Boolean includeDeviceInfo) {
            instance.includeDeviceInfo = includeDeviceInfo;
            return this;
        }

        public Builder setIncludeExtGroups(String includeExtGroups) {
            instance.includeExtGroups = includeExtGroups;
            return this;
        }

        public Builder setIncludeExts(String includeExts) {
            instance.includeExts = includeExts;
            return this;
        }

        public Builder setIncludeFile(Boolean includeFile) {
            instance.includeFile = includeFile;
            return this;
        }

        public Builder setIncludeFirstLetter(Boolean includeFirstLetter) {
            instance.includeFirstLetter = includeFirstLetter;
            return this;
        }

        public Builder setIncludeFolder(Boolean includeFolder) {
            instance.includeFolder = includeFolder;
            return this;
        }

        public Builder setIncludeGroup(Boolean includeGroup) {
            instance.includeGroup = includeGroup;
            return this;
        }

        public Builder setIncludeRoamingInfo(Boolean includeRoamingInfo) {
            instance.includeRoamingInfo = includeRoamingInfo;
            return this;
        }

        /**
         * Writes isMixSearch; the setter name drops the is prefix.
         */
        public Builder setMixSearch(Boolean isMixSearch) {
            instance.isMixSearch = isMixSearch;
            return this;
        }

        public Builder setNameOnly(Boolean nameOnly) {
            instance.nameOnly = nameOnly;
            return this;
        }

        public Builder setOffset(Integer offset) {
            instance.offset = offset;
            return this;
        }

        public Builder setOrder(String order) {
            instance.order = order;
            return this;
        }

        public Builder setParentId(String parentId) {
            instance.parentId = parentId;
            return this;
        }

        public Builder setRequestId(String requestId) {
            instance.requestId = requestId;
            return this;
        }

        public Builder setScope(Integer scope) {
            instance.scope = scope;
            return this;
        }

        public Builder setSearchFileContent(Boolean searchFileContent) {
            instance.searchFileContent = searchFileContent;
            return this;
        }

        public Builder setSearchFileName(Boolean searchFileName) {
            instance.searchFileName = searchFileName;
            return this;
        }

        public Builder setSearchGroupInfo(Boolean searchGroupInfo) {
            instance.searchGroupInfo = searchGroupInfo;
            return this;
        }

        /**
         * Overwrites the keyword passed to the Builder constructor, so the last call wins.
         */
        public Builder setSearchName(String searchName) {
            instance.searchName = searchName;
            return this;
        }

        public Builder setSearchOperatorName(Boolean searchOperatorName) {
            instance.searchOperatorName = searchOperatorName;
            return this;
        }

        public Builder setSearchWithHotRange(Boolean searchWithHotRange) {
            instance.searchWithHotRange = searchWithHotRange;
            return this;
        }

        /**
         * This is the only setter for skipExtendedRecall, a field that no constructor assigns.
         */
        public Builder setSkipExtendedRecall(Boolean skipExtendedRecall) {
            instance.skipExtendedRecall = skipExtendedRecall;
            return this;
        }

        public Builder setSortBy(String sortBy) {
            instance.sortBy = sortBy;
            return this;
        }

        public Builder setStartTime(Long startTime) {
            instance.startTime = startTime;
            return this;
        }

        public Builder setTimeRangeField(String timeRangeField) {
            instance.timeRangeField = timeRangeField;
            return this;
        }

        public Builder setWithLink(Boolean withLink) {
            instance.withLink = withLink;
            return this;
        }
    }
}
