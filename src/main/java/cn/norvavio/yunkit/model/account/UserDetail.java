package cn.norvavio.yunkit.model.account;

import java.io.Serializable;

/**
 * The user attached to a session.
 */
public class UserDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserProfile mUserProfile;

    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        mUserProfile = userProfile;
    }
}
