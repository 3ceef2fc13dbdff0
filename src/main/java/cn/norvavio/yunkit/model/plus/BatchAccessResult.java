/*
 * Access check result for one resource. res_id, res_type and scope_type name the resource, and
 * actions holds one Action per action, each saying whether it is allowed. The fields are final,
 * but the list and arrays are stored and returned as given, so their contents can still change.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchAccessResult extends YunData {
    @Expose
    @SerializedName(value = "actions")
    private final List<Action> mActions;

    @Expose
    @SerializedName(value = "res_id")
    private final String mResId;

    @Expose
    @SerializedName(value = "res_type")
    private final String mResType;

    @Expose
    @SerializedName(value = "scope_type")
    private final String mScopeType;

    /**
     * Keeps the given list by reference, so getActions returns that same list.
     */
    public BatchAccessResult(
            final List<Action> actions,
            final String resId,
            final String resType,
            final String scopeType) {
        mActions = actions;
        mResId = resId;
        mResType = resType;
        mScopeType = scopeType;
    }

    public List<Action> getActions() {
        return mActions;
    }

    public String getResId() {
        return mResId;
    }

    public String getResType() {
        return mResType;
    }

    public String getScopeType() {
        return mScopeType;
    }

    /**
     * One action's verdict: allow says whether it is permitted, approver holds a numeric id, and
     * the fobid_reason key supplies an int array.
     */
    public static class Action extends YunData {
        @Expose
        @SerializedName(value = "action")
        private final String mAction;
        @Expose
        @SerializedName(value = "allow")
        private final boolean mAllow;
        @Expose
        @SerializedName(value = "approver")
        private final long mApprover;
        /**
         * The JSON key is fobid_reason exactly as written here; changing this string would stop
         * Gson from reading the array.
         */
        @Expose
        @SerializedName(value = "fobid_reason")
        private final int[] mFobidReasons;

        public Action(
                final String action,
                final boolean allow,
                final long approver,
                final int[] fobidReasons) {
            mAction = action;
            mAllow = allow;
            mApprover = approver;
            mFobidReasons = fobidReasons;
        }

        public String getAction() {
            return mAction;
        }

        public long getApprover() {
            return mApprover;
        }

        /**
         * Returns the stored array itself, so changing its elements changes this Action.
         */
        public int[] getFobidReasons() {
            return mFobidReasons;
        }

        public boolean isAllow() {
            return mAllow;
        }
    }
}
