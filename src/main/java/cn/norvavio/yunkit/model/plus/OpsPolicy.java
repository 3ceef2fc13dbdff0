/*
 * Holds a policy whose data entries carry JSON text in their value strings, and turns that text
 * into typed StepsData on demand. getStepsData walks data in order, parses each value with
 * org.json, re-serializes it and hands it to the Gson instance from GsonUtil to build a StepsData,
 * then wraps the result in a new Data with the entry's type.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpsPolicy extends YunData {
    @SerializedName("data")
    @Expose
    private List<Data<String>> data;

    @SerializedName("policy_id")
    @Expose
    private long policyId;

    @SerializedName("policy_name")
    @Expose
    private String policyName;

    @SerializedName("task_id")
    @Expose
    private long taskId;

    @SerializedName("total")
    @Expose
    private int total;

    public List<Data<String>> getData() {
        return data;
    }

    public long getPolicyId() {
        return policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    /**
     * Returns a new list on each call, the same length and order as data, or empty when data is
     * null; for example a value of {"steps":[]} gives a StepsData with an empty step list, while
     * text that is not a JSON object leaves a StepsData whose getSteps() is null.
     */
    public List<Data<StepsData>> getStepsData() {
        List<Data<StepsData>> stepsDataList = new ArrayList<>();
        if (data != null) {
            for (Data<String> d : data) {
                StepsData stepsData = new StepsData();
                try {
                    JSONObject jsonObject = new JSONObject(d.getValue());
                    stepsData = GsonUtil.getInstance().fromJson(jsonObject.toString(), StepsData.class);
                } catch (JSONException e) {
                    // invalid JSON: keep the empty StepsData
                }
                // The two-argument constructor passes a null key, so the key of each source entry
                // is not carried into the result.
                stepsDataList.add(new Data<>(stepsData, d.getType()));
            }
        }
        return stepsDataList;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Generic so one shape serves both the raw String values Gson fills and the parsed StepsData
     * values built in getStepsData.
     */
    public static class Data<T> extends YunData {
        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("value")
        @Expose
        private T value;

        @SerializedName("key")
        @Expose
        private String key;

        public Data(T value, String type, String key) {
            this.type = type;
            this.value = value;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        @Deprecated
        public Data(T value, String type) {
            this(value, type, null);
        }

        public String getType() {
            return type;
        }

        public T getValue() {
            return value;
        }
    }
}
