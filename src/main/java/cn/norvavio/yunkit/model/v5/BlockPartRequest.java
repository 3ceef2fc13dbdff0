/*
 * A block-part request that identifies one part by part number, size and md5 within an upload
 * named by key, store and upload id, plus a req_by_internal flag. Plain getters and setters reach
 * the private fields.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockPartRequest extends YunData {

	/**
	 * Exposed through isInternal and setInternal rather than a get-prefixed name; false until set.
	 */
	@SerializedName("req_by_internal")
	@Expose
	private boolean mInternal;

	@SerializedName("key")
	@Expose
	private String mKey;

	@SerializedName("md5")
	@Expose
	private String mMd5;

	@SerializedName("part_number")
	@Expose
	private long mPartNumber;

	/**
	 * The key is exactly the annotation string part_szie; changing that string changes the JSON
	 * name that is written and read.
	 */
	@SerializedName("part_szie")
	@Expose
	private long mPartSize;

	@SerializedName("store")
	@Expose
	private String mStore;

	@SerializedName("upload_id")
	@Expose
	private String mUploadId;

	public String getKey() {
		return mKey;
	}

	public String getMd5() {
		return mMd5;
	}

	public long getPartNumber() {
		return mPartNumber;
	}

	public long getPartSize() {
		return mPartSize;
	}

	public String getStore() {
		return mStore;
	}

	public String getUploadId() {
		return mUploadId;
	}

    public boolean isInternal() {
		return mInternal;
	}
    public void setInternal(boolean internal) {
		mInternal = internal;
	}

	public void setKey(String key) {
		mKey = key;
	}

	public void setMd5(String md5) {
		mMd5 = md5;
	}

	public void setPartNumber(long partNumber) {
		mPartNumber = partNumber;
	}

	public void setPartSize(long partSize) {
		mPartSize = partSize;
	}

	public void setStore(String store) {
		mStore = store;
	}

	public void setUploadId(String uploadId) {
		mUploadId = uploadId;
	}
}
