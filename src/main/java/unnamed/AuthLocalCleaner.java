/*
 * Wipes locally stored sign-in data in five independent steps: profile preferences, cached avatar
 * files with pending avatar work, the global LongOfflineWrapper instance, WebView web storage, and
 * auth cookies. Each step runs in its own try/catch that turns any Throwable into a Failure.
 * ResultUnwrapper.exceptionOrNull then pulls the error out for logging. As a result, a failing
 * step never stops the later ones, and clearAll does not throw from any of them. The constructor
 * only stores the Application and avatar store these steps use.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import cn.norvavio.longofflinejni.LongOfflineWrapper;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.Lazy;
import kotlin.Result.Failure;
import kotlin.Unit;

public final class AuthLocalCleaner {

   public final Application application;
   public final AvatarLocalStore localStore;

   public AuthLocalCleaner(Application application, AvatarLocalStore localStore) {
      this.application = application;
      this.localStore = localStore;
   }

   public final void clearAll() {
      Object unit = Unit.INSTANCE;
      // A Throwable is created only to capture the caller's stack; it is never thrown. The stack
      // is printed into a string and logged, so each call to clearAll can be traced back to the
      // code that triggered it.
      Throwable trace = new Throwable("clearAll stack trace");
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      trace.printStackTrace(printWriter);
      printWriter.flush();
      String stack = stringWriter.toString();
      Logger3.logInfo("AuthLocalCleaner", "[clearAll] invoked, stack:\n".concat(stack));

      Object profileResult;
      try {
         CacheState cacheState = UserProfileCache.state;
         SharedPreferences preferences = this.application.getSharedPreferences("user_profile_cache", 0);
         SharedPreferences.Editor editor = preferences.edit();
         editor.clear();
         // clear() and apply() must run on the same editor. apply() writes asynchronously, so the
         // preferences file may still be on disk for a moment after clearAll returns.
         editor.apply();
         profileResult = unit;
      } catch (Throwable t) {
         profileResult = new Failure(t);
      }
      Throwable profileError = ResultUnwrapper.exceptionOrNull(profileResult);
      if (profileError != null) {
         Logger3.logError("AuthLocalCleaner", "clear UserProfileCache failed", profileError);
      }

      Object avatarResult;
      try {
         AvatarLocalStore store = this.localStore;
         // Pending avatar entries are dropped first. Then every file in the directory from the
         // store's lazy file root is deleted; getValue() initialises that root on first use.
         store.inFlight.clear();
         File[] files = ((File) ((Lazy) store.fileStore.target).getValue()).listFiles();
         // listFiles gives null when the path is not a readable directory, and then nothing is
         // deleted. The result of each delete() is ignored, so one file that cannot be removed
         // does not stop the others.
         if (files != null) {
            int length = files.length;
            for (int i = 0; i < length; i++) {
               files[i].delete();
            }
         }
         avatarResult = unit;
      } catch (Throwable t) {
         avatarResult = new Failure(t);
      }
      Throwable avatarError = ResultUnwrapper.exceptionOrNull(avatarResult);
      if (avatarError != null) {
         Logger3.logError("AuthLocalCleaner", "clear AvatarLocalStore failed", avatarError);
      }

      Object offlineResult;
      try {
         LongOfflineWrapper.Companion.destroyGlobalInstance();
         offlineResult = unit;
      } catch (Throwable t) {
         offlineResult = new Failure(t);
      }
      Throwable offlineError = ResultUnwrapper.exceptionOrNull(offlineResult);
      if (offlineError != null) {
         Logger3.logError("AuthLocalCleaner", "destroy LongOfflineWrapper failed", offlineError);
      }

      Object storageResult;
      try {
         WebStorage.getInstance().deleteAllData();
         storageResult = unit;
      } catch (Throwable t) {
         storageResult = new Failure(t);
      }
      Throwable storageError = ResultUnwrapper.exceptionOrNull(storageResult);
      if (storageError != null) {
         Logger3.logError("AuthLocalCleaner", "clear WebStorage failed", storageError);
      }

      // Here the result starts as Unit and is replaced only on failure, unlike the earlier steps;
      // the logged outcome is the same.
      Object cookieResult = unit;
      try {
         Logger3.clearCookies();
      } catch (Throwable t) {
         cookieResult = new Failure(t);
      }
      Throwable cookieError = ResultUnwrapper.exceptionOrNull(cookieResult);
      if (cookieError != null) {
         Logger3.logError("AuthLocalCleaner", "clear auth cookies failed", cookieError);
      }
   }
}
