/*
 * Holds per-request flow-control settings: an enable flag, a string settings map, a timeout and a
 * list of retry waits. These are filled through the nested builders and read back through getters.
 * BaseBuilder creates the tag up front, and every setter writes into that same instance, so build
 * returns the object the setters already changed. When enabled, the builder seeds the map with
 * "auto" for res_mode and flow_type. When disabled, the map stays null and all setters except
 * setNetFlowControlTag do nothing, leaving the timeout at 7000 and the default wait list.
 */
package cn.syvofen.support.base.net.request.tag;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  流量相关 tag <br/>
 *  所有的设置通过 Map 进行存取
 */
public class NetFlowControlTag {
    /**
     * Required keys returned by getMustAddBussinessItems and walked by BussinessBuild.build.
     */
    private static final String[] MUST_ADD_BUSSINESS_ITEM = {"res_name", "app_name"};

    public static final String PARAM_RES_MODE = "res_mode";
    public static final String PARAM_FLOW_TYPE = "flow_type";
    public static final String VALUE_MANUAL = "manual";
    public static final String PARAM_RES_URL = "res_url";

    protected boolean isFlowControlEnable = false;
    /**
     * Every tag that keeps the default holds this same mutable list (1000, 3000, 5000 ms), so a
     * change made through getRetryTimeMillsList on one such tag shows up in all of them.
     */
    public static final List<Integer> DEFAULT_WAIT_LIST = new ArrayList<>();

    static {
        DEFAULT_WAIT_LIST.add(1000);
        DEFAULT_WAIT_LIST.add(3000);
        DEFAULT_WAIT_LIST.add(5000);
    }

    protected List<Integer> retryTimeMillsList = DEFAULT_WAIT_LIST;
    /**
     * Stays 7000 unless setTimeOut is called on an enabled builder or setNetFlowControlTag copies
     * another tag's value.
     */
    protected int timeOut = 7000;
    /**
     * 设置参数map
     */
    protected Map<String, String> settingsMap;

    public List<Integer> getRetryTimeMillsList() {
        return retryTimeMillsList;
    }

    public static String[] getMustAddBussinessItems() {
        return MUST_ADD_BUSSINESS_ITEM;
    }

    public Map<String, String> getSettingsMap() {
        return settingsMap;
    }

    public int getTimeOut() {
        return timeOut;
    }


    public boolean isFlowControlEnable() {
        return isFlowControlEnable;
    }

    /**
     * Returns true if either res_mode or flow_type equals "manual". A missing key or a null map
     * gives false. Since the builder seeds both keys as "auto", an enabled tag only becomes manual
     * after setFlowType or setResMode writes "manual".
     */
    public boolean isManual() {
        if (settingsMap != null) {
            String resMode = settingsMap.get(PARAM_RES_MODE);
            String flowType = settingsMap.get(PARAM_FLOW_TYPE);

            if (VALUE_MANUAL.equals(resMode) || VALUE_MANUAL.equals(flowType)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Builder
     */
    public static class BaseBuilder {
        /**
         * Created together with the builder, and build hands out this same instance, so setters
         * called after build still alter the returned tag.
         */
        protected final NetFlowControlTag netFlowControlTag = new NetFlowControlTag();

        /**
         * Enabling here is what creates the map; each later setter checks the flag before writing
         * to it.
         */
        public BaseBuilder(boolean isFlowControlEnable) {
            netFlowControlTag.isFlowControlEnable = isFlowControlEnable;
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.settingsMap = new HashMap<>();
                netFlowControlTag.settingsMap.put(PARAM_RES_MODE, "auto");
                netFlowControlTag.settingsMap.put(PARAM_FLOW_TYPE, "auto");
            }
        }

        public BaseBuilder setOldRes(String oldRes) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.settingsMap.put("old_res", oldRes);
            }
            return this;
        }


        public BaseBuilder setAppName(String appName) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.settingsMap.put("app_name", appName);
            }
            return this;
        }

        public BaseBuilder setResName(String resName) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.settingsMap.put("res_name", resName);
            }
            return this;
        }

        public BaseBuilder setFlowType(String flowType) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.settingsMap.put(PARAM_FLOW_TYPE, flowType);
            }
            return this;
        }

        @Deprecated
        public BaseBuilder setResMode(String resMode) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.settingsMap.put(PARAM_RES_MODE, resMode);
            }
            return this;
        }

        public BaseBuilder setResUrl(String resUrl) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.settingsMap.put(PARAM_RES_URL, resUrl);
            }
            return this;
        }

        public BaseBuilder setTimeOut(int timeOut) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.timeOut = timeOut;
            }
            return this;
        }

        public BaseBuilder setRetryTimeMillsList(List<Integer> retryTimeMillsList) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.retryTimeMillsList = retryTimeMillsList;
            }
            return this;
        }


        /**
         * A null argument leaves the builder unchanged. Otherwise the source's map entries are
         * merged over this tag's entries, with the source winning on duplicate keys. The flag,
         * timeout and retry list are then overwritten, the list by reference. Because the flag is
         * copied, a builder created disabled can end up enabled.
         */
        public BaseBuilder setNetFlowControlTag(NetFlowControlTag netFlowControlTag) {
            if (netFlowControlTag != null) {
                if (netFlowControlTag.settingsMap != null) {
                    if (this.netFlowControlTag.settingsMap == null) {
                        this.netFlowControlTag.settingsMap = new HashMap<>();
                    }
                    this.netFlowControlTag.settingsMap.putAll(netFlowControlTag.settingsMap);
                }
                this.netFlowControlTag.isFlowControlEnable = netFlowControlTag.isFlowControlEnable;
                this.netFlowControlTag.timeOut = netFlowControlTag.timeOut;
                this.netFlowControlTag.retryTimeMillsList = netFlowControlTag.retryTimeMillsList;
            }
            return this;
        }

        public BaseBuilder setClientDist(String clientDist) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.settingsMap.put("client_dist", clientDist);
            }
            return this;
        }

        public BaseBuilder setClientVer(String clientVer) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.settingsMap.put("client_ver", clientVer);
            }
            return this;
        }

        public BaseBuilder setResVer(String resVer) {
            if (netFlowControlTag.isFlowControlEnable) {
                netFlowControlTag.settingsMap.put("res_ver", resVer);
            }
            return this;
        }

        /**
         * Unlike the other setters, a null or empty value is ignored, so any earlier user_type
         * stays in the map.
         */
        public BaseBuilder setUserType(String userType) {
            if (netFlowControlTag.isFlowControlEnable && !TextUtils.isEmpty(userType)) {
                netFlowControlTag.settingsMap.put("user_type", userType);
            }
            return this;
        }


        public NetFlowControlTag build() {
            return netFlowControlTag;
        }
    }

    public static class BussinessBuild extends BaseBuilder {
        public BussinessBuild(boolean isFlowControlEnable) {
            super(isFlowControlEnable);
        }

        @Override
        public NetFlowControlTag build() {
            // For an enabled tag with a map, looks up each required key (res_name, app_name) in
            // turn; the lookups leave the tag as it is, and the same instance as BaseBuilder.build
            // is returned.
            if (netFlowControlTag.isFlowControlEnable() && netFlowControlTag.settingsMap != null) {
                for (String s : NetFlowControlTag.getMustAddBussinessItems()) {
                    netFlowControlTag.settingsMap.containsKey(s);
                }
            }
            return super.build();
        }

    }
}
