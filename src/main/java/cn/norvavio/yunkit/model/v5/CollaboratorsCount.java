package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Collaborator count together with the call's result string.
 */
public class CollaboratorsCount extends YunData {

	private static final long serialVersionUID = -7540032559355741532L;
	@SerializedKey("count")
	public int count;
	@SerializedKey("result")
	@Exported
	public String result;

}
