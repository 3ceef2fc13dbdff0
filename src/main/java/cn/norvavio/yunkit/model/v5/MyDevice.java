/*
 * Mutable record for one device entry: a numeric id, name, detail, modification time, type, a self
 * flag, folder, group and corp ids, and a serial number, all filled by @SerializedName mapping.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
	@Expose
	@SerializedName("id")
	public long id;

	@Expose
	@SerializedName("name")
	public String name;

	@Expose
	@SerializedName("detail")
	public String detail;

	@Expose
	@SerializedName("mtime")
	public long mtime;

	@Expose
	@SerializedName("type")
	public String type;

	@Expose
	@SerializedName("self")
	public boolean self;

	@Expose
	@SerializedName("folderid")
	public String folderId;

	@Expose
	@SerializedName("groupid")
	public String groupId;

	@Expose
	@SerializedName("corpid")
	public String corpId;

	@Expose
	@SerializedName("serialnum")
	public String serialnum;


	/**
	 * Prints every field except serialnum; name, detail, type and folderId are quoted while
	 * groupId and corpId are not.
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
