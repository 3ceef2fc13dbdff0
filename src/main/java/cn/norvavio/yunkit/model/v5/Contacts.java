/*
 * Collects three groups for Gson serialization: plain account ids, company-user pairs and recent
 * account ids. Each list stays null until its first add creates a LinkedList, so under Gson's
 * default of omitting nulls, an untouched group is left out of the output.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.LinkedList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contacts extends YunData {

    public void addAccount(long rid) {
        if (null == account) {
            account = new LinkedList<>();
        }
        account.add(rid);
    }

    public void addCompanyUser(ContactCompanyUser companyUser) {
        if (null == company) {
            company = new LinkedList<>();
        }
        company.add(companyUser);
    }

    public void addRecentAccount(long rid) {
        if (null == recent) {
            recent = new LinkedList<>();
        }
        recent.add(rid);
    }

    /**
     * True only when every group is null or empty; a single add to any group makes it false.
     */
    public boolean isEmpty() {
        return (null == account || account.isEmpty())
                && (null == company || company.isEmpty())
                && (null == recent || recent.isEmpty());
    }

    @Expose
    @SerializedName("account")
    private List<Long> account;

    @Expose
    @SerializedName("company")
    private List<ContactCompanyUser> company;

    @Expose
    @SerializedName("recent")
    private List<Long> recent;
}
