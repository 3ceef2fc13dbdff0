package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Device record described by the table below. There is no parsing code here, so fields stay 0,
 * false or null until filled.
 */
public class MyDevice extends YunData {


	/**
	 * 	属性名称	属性描述
		id	数据源ID
		groupid	对应数据源的GroupID
		name	名称
		detail	详情
		mtime	最后修改时间
		folderid	文件夹ID
		self	是否当前设备
		type	设备类型，参考微端
		serialnum	机器硬件标识
	 */
	private static final long serialVersionUID = -5765220138663618012L;
	@Exported
	@SerializedKey("id")
	public long id;

	@Exported
	@SerializedKey("name")
	public String name;

	@Exported
	@SerializedKey("detail")
	public String detail;

	@Exported
	@SerializedKey("mtime")
	public long mtime;

	@Exported
	@SerializedKey("type")
	public String type;

	@Exported
	@SerializedKey("self")
	public boolean self;

	@Exported
	@SerializedKey("folderid")
	public String folderId;

	@Exported
	@SerializedKey("groupid")
	public String groupId;

	@Exported
	@SerializedKey("corpid")
	public String corpId;

	@Exported
	@SerializedKey("serialnum")
	public String serialnum;


	/**
	 * Leaves out serialnum. groupId and corpId are printed without quotes, unlike the other
	 * strings.
	 */
	@Override
	public String toString() {
		return "MyDevice{" +
				"id=" + id +
				", name='" + name + '\'' +
				", detail='" + detail + '\'' +
				", mtime=" + mtime +
				", type='" + type + '\'' +
				", self=" + self +
				", folderId='" + folderId + '\'' +
				", groupId=" + groupId +
				", corpId=" + corpId +
				'}';
	}
}
