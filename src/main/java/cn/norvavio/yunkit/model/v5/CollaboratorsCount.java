/*
 * Holds a count and a result string; unlike result, count carries no @Expose annotation.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorsCount extends YunData {

	private static final long serialVersionUID = -7540032559355741532L;
	@SerializedName("count")
	public int count;
	@SerializedName("result")
	@Expose
	public String result;

}
