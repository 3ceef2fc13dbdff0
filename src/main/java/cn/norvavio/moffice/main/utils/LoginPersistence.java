/*
 * Stores login state as key/value pairs in one SharedPreferences store, fetched through
 * KSharedPreferences under a fixed name using the LoginSdkManager context, behind a lazily created
 * shared singleton. Reads go through getSp and writes through getSpEditor, and both look the store
 * up again if the field is still null. Each put and remove commits synchronously and returns the
 * result of commit.
 */
package cn.norvavio.moffice.main.utils;

import android.content.SharedPreferences;

import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.persistence.KSharedPreferences;

public final class LoginPersistence {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static LoginPersistence sInstance = null;

    /**
     * Runs when the singleton is constructed, so the LoginSdkManager context must already be
     * available at the first getInstance call.
     */
    SharedPreferences msp = KSharedPreferences.get(LoginSdkManager.getInstance().getContext(), "sp_login_365_core_name");

    private LoginPersistence() {
    }

    public static LoginPersistence getInstance() {
        // Fast path: once the instance exists, callers skip the lock.
        if(sInstance != null){
            return sInstance;
        }

        synchronized (LoginPersistence.class) {
            // Checked again under the lock so two threads that both saw null create only one
            // instance.
            if (sInstance == null) {
                sInstance = new LoginPersistence();
            }
        }
        return sInstance;
    }

    private SharedPreferences getSp() {
        // Retries the lookup in case it returned null when the object was built.
        if (msp == null) {
            msp = KSharedPreferences.get(LoginSdkManager.getInstance().getContext(), "sp_login_365_core_name");
        }
        return msp;
    }

    private SharedPreferences.Editor getSpEditor() {
        if (msp == null) {
            msp = KSharedPreferences.get(LoginSdkManager.getInstance().getContext(), "sp_login_365_core_name");
        }

        // Stays null when the store still could not be obtained.
        SharedPreferences.Editor editor = null;
        if (msp != null) {
            editor = msp.edit();
        }

        return editor;
    }

    public boolean contains(String key) {
        return getSp().contains(key);
    }

    public boolean getBoolean(String key, boolean def) {
        return getSp().getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return getSp().getInt(key, def);
    }

    /**
     * Unlike the other getters, this one takes no caller default and returns 0 for a missing key.
     */
    public long getLong(String key) {
        return getSp().getLong(key, 0L);
    }

    public String getString(String key, String def) {
        return getSp().getString(key, def);
    }

    /**
     * Stores the value synchronously via commit.
     *
     * @param key key
     * @param val val
     * @return commit boolean value
     */
    public boolean putBoolean(String key, boolean val) {
        return getSpEditor().putBoolean(key, val).commit();
    }

    public boolean putInt(String key, int val) {
        return getSpEditor().putInt(key, val).commit();
    }

    public boolean putLong(String key, long val) {
        return getSpEditor().putLong(key, val).commit();
    }

    public boolean putString(String key, String val) {
        return getSpEditor().putString(key, val).commit();
    }

    /**
     * Deletes the key and commits immediately, returning the commit result.
     */
    public boolean remove(String key) {
        return getSpEditor().remove(key).commit();
    }

}
