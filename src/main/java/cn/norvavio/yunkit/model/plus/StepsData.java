/*
 * Holds the Step list that OpsPolicy.getStepsData builds from JSON text; getSteps returns null
 * when that text had no steps key or failed to parse.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepsData extends YunData {
    @Expose
    @SerializedName("steps")
    private List<Step> steps;

    public List<Step> getSteps() {
        return steps;
    }
}
