/*
 * One class serving three callback roles, selected by interface. As a DoubleMapper it returns its
 * input unchanged. As an insets listener it picks a dialog's insets handler by kind. As a request
 * signer it attaches an auth cookie and an X-Pop-Token header taken from TokenRefreshManager while
 * signed in. It also offers static helpers that build a message by concatenation and always throw.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.refesh.TokenRefreshManager;
import cn.norvavio.moffice.main.refesh.data.CertInfo;
import cn.norvavio.moffice.main.register.RegisterDialog;
import cn.norvavio.moffice.main.web.LoginWebViewDialog;
import cn.norvavio.yunkit.AuthCertificateSign;
import cn.norvavio.yunkit.RequestSign;

import java.net.URI;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class SharedCallbacks implements AuthCertificateSign, InsetsApplier.Listener, DoubleMapper {
    /**
     * Only onApplyWindowInsets reads kind; signing and transformDouble ignore it.
     */
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public double transformDouble(double v) {
        return v;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        switch (kind) {
            // Kind 9 uses the LoginWebViewDialog handler; every other kind uses the RegisterDialog
            // handler.
            case 9:
                return LoginWebViewDialog.applyPaddingInsets(view, insets);
            default:
                return RegisterDialog.a(view, insets);
        }
    }

    @Override
    public boolean sign(RequestSign requestSign) {
        // A null request gives false instead of an exception.
        if (requestSign == null) {
            return false;
        }
        try {
            // When not signed in, nothing is added and the result is false.
            if (LoginStatusApi.Companion.getInstance().isSign()) {
                // Only the URI path is used for the lookup, so host and query do not matter; the
                // method is upper-cased with the default locale.
                String path = URI.create(requestSign.getUri()).getPath();
                String upperCase = requestSign.getMethod().toUpperCase(Locale.getDefault());
                CertInfo certInfoWithURI = TokenRefreshManager.Companion.getInstance().getCertInfoWithURI(path, upperCase);
                // The no-auth marker or an empty cookie string gives false with no cookie or
                // header added.
                if (CertInfo.NO_AUTH_API == certInfoWithURI || TextUtils.isEmpty(certInfoWithURI.getAuthCookiesString())) {
                    return false;
                }
                // The cookie and header are both added before true is returned.
                requestSign.addCookie(certInfoWithURI.getAuthCookiesString());
                requestSign.addHeader("X-Pop-Token", certInfoWithURI.getPopToken());
                return true;
            }
            return false;
        } catch (Exception e) {
            Logger3.error("LoginSdkEnvironment", "Yunkit authCertificateSign error", e);
            return false;
        }
    }

    /**
     * Every helper from here down always throws, even though each is declared void, so a caller
     * still needs its own return or throw afterwards.
     */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * name comes first and index after it; for example, (3, "Index ") gives "Index 3".
     */
    public static void throwIllegalStateIndexed(int index, String name) {
        throw new IllegalStateException(new StringBuilder(name).append(index).toString());
    }

    public static void throwIllegalArgumentPair(Object first, Object second) {
        // String concatenation turns null arguments into the text "null".
        throw new IllegalArgumentException("" + first + second);
    }

    public static void throwErrorAtPath(Object message, Object path, String prefix) {
        // Message is prefix, message, " at path ", then path.
        throw new RetryWrapperException(new StringBuilder(prefix).append(message).append((Object) " at path ").append(path).toString());
    }

    public static void throwIllegalStateValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * For example, ("range ", 1.0f, "..", 2.0f, "") gives "range 1.0..2.0".
     */
    public static void throwIllegalArgumentFloats(String prefix, float value, Object separator, float value2, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(separator).append(value2).append(suffix).toString());
    }

    public static void throwIllegalArgumentObjects(String prefix, Object value, Object separator, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(separator).append(suffix).toString());
    }

    /**
     * ch is appended as a character, not a number; for example, 41 appends ')'.
     */
    public static void throwIllegalArgumentChar(String prefix, Object a, Object b, Object c, int ch) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(a).append(b).append(c).append((char) ch).toString());
    }

    public static void throwRuntimeWrapped(String message, Object suffix, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(suffix).toString(), cause);
    }

    /**
     * Builds the same message as throwIllegalStateFive.
     */
    public static void throwIllegalStateFour(String message, Object a, Object b, Object c, Object d) {
        throw new IllegalStateException(new StringBuilder(message).append(a).append(b).append(c).append(d).toString());
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * Appends to the caller's builder, so that builder is left modified.
     */
    public static void throwIllegalArgumentBuilder(StringBuilder sb, Object a, Object b) {
        sb.append(a);
        sb.append(b);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * prefix leads even though it is the last parameter; for example, ("a", "b", "x=") gives
     * "x=ab".
     */
    public static void throwIllegalArgumentTwo(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStatePrefixed(Object message, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(message).toString());
    }

    public static void throwRuntimeMessage(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIllegalStateThree(String message, Object a, Object b, Object c) {
        throw new IllegalStateException(new StringBuilder(message).append(a).append(b).append(c).toString());
    }

    public static void throwIllegalStateFive(String message, Object a, Object b, Object c, Object d) {
        throw new IllegalStateException(new StringBuilder(message).append(a).append(b).append(c).append(d).toString());
    }

    /**
     * Message is prefix followed by value.
     */
    public static void throwIllegalArgumentSuffixed(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentThree(String message, Object a, Object b, Object c) {
        throw new IllegalArgumentException(new StringBuilder(message).append(a).append(b).append(c).toString());
    }
}
