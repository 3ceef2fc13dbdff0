/*
 * Default ILog that writes error, info and warning messages to Android's Log under the given tag.
 * Debug messages are discarded.
 */
package cn.norvavio.moffice.main.log;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class DefaultLoginCoreLogImp implements ILog {

    /**
     * Deliberately empty, so debug output never reaches Log while this implementation is
     * installed.
     */
    @Override
    public void d(@NotNull String tag, @NotNull String message) {
    }
    @Override
    public void e(@NotNull String tag, @NotNull String message, @NotNull Throwable t) {
        Log.e(tag, message, t);
    }
    @Override
    public void i(@NotNull String tag, @NotNull String message) {
       Log.i(tag, message);
    }
    @Override
    public void w(@NotNull String tag, @NotNull String message) {
        Log.w(tag, message);
    }
    @Override
    public void e(@NotNull String tag, @NotNull String message) {
        Log.e(tag, message);
    }

}
