package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/**
 * Static helpers reached through one name: serializer lookup (kotlinx.serialization), sorted long
 * search, null-safe equality, context resources, and RSA with a Base64 X.509 public key.
 */
public final class ClassMapper {

    /** The entry's route decoded as the given route class (navigation's toRoute). */
    public static Object findArgument(BackStackEntry entry, KClass route) {
        return entry.toRoute(route);
    }

    public static KSerializer toClassRef(KClass kClass) {
        return SerializersKt.serializerOrNull(kClass);
    }

    public static KSerializer serializer(KClass kClass) {
        return SerializersKt.serializer(kClass);
    }

    public static int binarySearch(long[] sorted, long value) {
        return Arrays.binarySearch(sorted, value);
    }

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    /** A millisecond duration as written in a report. */
    public static String formatDuration(long durationMs) {
        return Long.toString(durationMs);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static PublicKey parsePublicKey(String base64Key) throws RsaException {
        try {
            byte[] der = Base64.decode(base64Key, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (GeneralSecurityException e) {
            throw new RsaException(e);
        }
    }

    /**
     * Base64 (with line breaks) of the RSA/ECB/PKCS1Padding encryption of the UTF-8 text.
     */
    public static String rsaEncrypt(String text, PublicKey key) throws RsaException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (GeneralSecurityException e) {
            throw new RsaException(e);
        }
    }

    /** The photo picker request for the given media type. */
    public static PickRequest pickRequest(PickRequest.MediaType mediaType) {
        return new PickRequest(mediaType);
    }
}
