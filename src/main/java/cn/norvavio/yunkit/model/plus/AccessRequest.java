/*
 * Immutable request body that names which actions a subject asks for on which resources. Gson
 * writes it under the keys actions, resources and subject.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessRequest extends YunData {
    @SerializedName(value = "actions")
    @Expose
    private final String[] mAction;

    @SerializedName(value = "resources")
    @Expose
    private final List<Resource> mResourceList;

    @SerializedName(value = "subject")
    @Expose
    private final Subject mSubject;

    /**
     * Stores the given array and list by reference, so later changes the caller makes to them show
     * through the getters and in anything serialized afterwards.
     */
    public AccessRequest(final String[] action, final List<Resource> resourceList, final Subject subject) {
        mAction = action;
        mResourceList = resourceList;
        mSubject = subject;
    }

    public String[] getAction() {
        return mAction;
    }

    public List<Resource> getResourceList() {
        return mResourceList;
    }

    public Subject getSubject() {
        return mSubject;
    }
}
