/*
 * Wraps one contacts object of any AbsContacts subtype, such as CompanyContacts, so that it
 * serializes under the key "contacts".
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactsData<T extends AbsContacts> extends YunData {

    public ContactsData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    @SerializedName("contacts")
    @Expose
    private final T mData;
}
