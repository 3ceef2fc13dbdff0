package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding encryption of report files. Key and IV are the UTF-8 bytes of the given
 * strings (16, 24 or 32 bytes of key, 16 of IV).
 */
public final class FileCrypto {
    private FileCrypto() {
    }

    /**
     * Writes the encrypted copy of srcPath to destPath. False when the key, the IV or the files
     * can't be used; a partial output is then deleted.
     */
    public static boolean encryptFile(String key, String iv, String srcPath, String destPath) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            try (InputStream in = new BufferedInputStream(new FileInputStream(srcPath));
                 OutputStream out = new CipherOutputStream(new BufferedOutputStream(new FileOutputStream(destPath)), cipher)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        } catch (Exception e) {
            StringUtils2.logError("KApmUpload", "encryptFile fail: %s", e.toString());
            new File(destPath).delete();
            return false;
        }
    }
}
