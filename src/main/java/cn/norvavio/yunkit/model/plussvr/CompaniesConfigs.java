/*
 * Holds a list of company config entries, each with ext, key and value strings, where value itself
 * contains a JSON array of app entries. ConfigData parses that array lazily on the first getValues
 * call and caches the result. The parsing is done by DataValue.fromJson through
 * YunData.fromJsonArray. ConfigData is an inner class, not a static one, so each instance needs an
 * enclosing CompaniesConfigs.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonSyntaxException;

public class CompaniesConfigs extends YunData {
    @Expose
    @SerializedName("data")
    public final List<ConfigData> data;

    public CompaniesConfigs(List<ConfigData> configs) {
        this.data = configs;
    }

    public class ConfigData extends YunData {
        @Expose
        @SerializedName("ext")
        public final String ext;

        @Expose
        @SerializedName("key")
        public final String key;

        @Expose
        @SerializedName("value")
        public final String values;

        /**
         * Holds the parsed values and stays null until getValues runs for the first time.
         */
        private List<DataValue> mDataValues;

        public ConfigData(String ext, String key, String values) {
            this.ext = ext;
            this.key = key;
            this.values = values;
        }

        public List<DataValue> getValues() {
            // The string is parsed only on the first call. An empty list from a failed parse is
            // cached too, so a malformed value string is not parsed again.
            if (mDataValues == null) {
                mDataValues = DataValue.fromJson(values);
            }

            return mDataValues;
        }
    }

    public static class DataValue extends YunData {
        @Expose
        @SerializedName("app_id")
        public final String appId;

        @Expose
        @SerializedName("app_name")
        public final String appName;

        @Expose
        @SerializedName("icon")
        public final String icon;

        @Expose
        @SerializedName("id")
        public final Integer id;

        @Expose
        @SerializedName("type")
        public final String type;

        public DataValue(String appId, String appName, String icon, Integer id, String type) {
            this.appId = appId;
            this.appName = appName;
            this.icon = icon;
            this.id = id;
            this.type = type;
        }

        public static List<DataValue> fromJson(final String json) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<DataValue> type
            // available at runtime, which a plain class literal would lose.
            Type typeOfT = new TypeToken<ArrayList<DataValue>>() {
            }.getType();

            try {
                return (List) YunData.fromJsonArray(json, typeOfT);
            } catch (JsonSyntaxException ex) {
                return Collections.emptyList();
            }
        }
    }
}
