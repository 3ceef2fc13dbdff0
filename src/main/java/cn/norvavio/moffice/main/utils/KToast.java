/*
 * Shows Android toasts from any thread: if the caller's Looper is the main Looper the toast is
 * made at once, otherwise a KToastRunnable carrying the context, message and an int flag is posted
 * to a new main-Looper Handler. Both showShort and showLong drop null messages. The static
 * showShortToast and showLongToast skip the thread check and the null check and call Toast
 * directly.
 */
package cn.norvavio.moffice.main.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.KToastRunnable;
import unnamed.StringUtils2;

public final class KToast {
    public static final Companion Companion = new Companion(null);

    public static final void showShort(Context context, CharSequence message) {
        Companion.showShort(context, message);
    }

    public static final void showLong(Context context, CharSequence message) {
        Companion.showLong(context, message);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void showShort(Context context, CharSequence message) {
            if (message == null) {
                return;
            }
            if (StringUtils2.isSameLooper(Looper.myLooper(), Looper.getMainLooper())) {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, message, 0).show();
            } else {
                // Posting defers the toast until the main thread reaches this message; the Handler
                // is created per call and not kept.
                new Handler(Looper.getMainLooper()).post(new KToastRunnable(context, message, 1));
            }
        }

        public final void showLong(Context context, CharSequence message) {
            if (message == null) {
                return;
            }
            if (StringUtils2.isSameLooper(Looper.myLooper(), Looper.getMainLooper())) {
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, message, 1).show();
            } else {
                new Handler(Looper.getMainLooper()).post(new KToastRunnable(context, message, 0));
            }
        }

        /**
         * No thread switch: Toast.makeText needs a Looper on the calling thread, so callers must
         * already be on one.
         */
        public static void showShortToast(Context context, CharSequence message) {
            showShortOnMain(context, message);
        }

        public static void showLongToast(Context context, CharSequence message) {
            showLongOnMain(context, message);
        }

        private static final void showShortOnMain(Context context, CharSequence message) {
            Toast.makeText(context, message, 0).show();
        }

        private static final void showLongOnMain(Context context, CharSequence message) {
            Toast.makeText(context, message, 1).show();
        }
    }
}
