package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Wraps the contacts payload under the "contacts" key.
 */
public class ContactsData<T extends AbsContacts> extends YunData {

    public ContactsData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    @SerializedKey("contacts")
    @Exported
    private final T mData;
}
