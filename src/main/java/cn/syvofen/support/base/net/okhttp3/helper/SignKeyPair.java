/*
 * Holds an access id and secret key and signs requests with them. sign hashes the body, or the URL
 * when there is no body, with MD5 and stamps a GMT date. It then combines the secret, MD5, content
 * type and date into a SHA1 hex hash and adds Content-Type, Content-MD5, Date and an Authorization
 * header of the form WPS-2:accessId:hash through the request's builder. The last computed hash is
 * kept in mSignKey and overwritten by every sign call, while equality and hashing use only the two
 * keys.
 */
package cn.syvofen.support.base.net.okhttp3.helper;

import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.StringBuilderHelper;
import unnamed.Preconditions;

public class SignKeyPair {
    private static final String CHARSET = "utf-8";
    private static final int SIGNATURE_VERSION = 2;
    private final String mAccessId;
    private final String mSecretKey;
    private String mSignKey;

    public SignKeyPair(String aid, String sk) {
        mAccessId = aid;
        mSecretKey = sk;
    }

    public static String byteArrayToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        // Each byte becomes two lowercase hex digits, so 0x0f gives 0f and a byte of -1 (0xff
        // after masking) gives ff; a padding zero is added below 16 because Integer.toHexString
        // drops the leading zero.
        StringBuilder hexString = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            int token = bytes[i] & 0xff;
            if (token < 16) {
                hexString.append('0');
            }
            hexString.append(Integer.toHexString(token));
        }

        return hexString.toString();
    }

    /**
     * Reads the whole stream in 1 KB chunks and closes it in every case, including when reading
     * fails; a null stream raises IOException.
     */
    public static byte[] entityToByteArray(InputStream is)
            throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        try {
            if (is == null) {
                throw new IOException("can not get entity content.");
            }

            int cnt;
            while ((cnt = is.read(buffer)) != -1) {
                b.write(buffer, 0, cnt);
            }

            return b.toByteArray();
        } finally {
            silentlyClose(is);
            silentlyClose(b);
        }
    }

    public static String getGMTDateString(Date date) {
        // Locale.US keeps day and month names in English, and the trailing space in the pattern
        // lets GMT be appended as a literal suffix.
        DateFormat GMT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss ", Locale.US);
        GMT.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return GMT.format(date) + "GMT";
    }

    /**
     * Returns 32 lowercase hex characters, or null if the platform has no MD5.
     */
    public static String getMd5(byte[] data) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(data);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        return byteArrayToHexString(md5.digest());
    }

    public static void silentlyClose(Closeable closable) {
        if (closable == null) {
            return;
        }

        try {
            closable.close();
        } catch (IOException e) {
        }
    }

    /**
     * The stream is consumed and closed here, so a body stream passed in is used up by signing;
     * read failures are reported through Preconditions.throwRuntimeMessage.
     */
    private String getContentMd5(InputStream in, String uri) {
        if (in != null) {
            byte[] postContent;
            try {
                postContent = entityToByteArray(in);
            } catch (Exception e) {
                Preconditions.throwRuntimeMessage("can not convert post entity to byte array");
                return null;
            }

            if (postContent != null && postContent.length > 0) {
                return getMd5(postContent);
            }
        }

        // no stream or empty body: hash the url instead
        try {
            return getMd5(uri.getBytes(CHARSET));
        } catch (UnsupportedEncodingException e) {
            Preconditions.throwRuntimeMessage("get md5 error: unsupported encoding.");
            return null;
        }
    }

    /**
     * Compares the access id and secret key only, treating two nulls as equal; mSignKey is left
     * out, so two pairs match regardless of what they last signed.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        SignKeyPair other = (SignKeyPair) obj;
        if (mAccessId == null) {
            if (other.mAccessId != null) {
                return false;
            }
        } else if (!mAccessId.equals(other.mAccessId)) {
            return false;
        }

        if (mSecretKey == null) {
            if (other.mSecretKey != null) {
                return false;
            }
        } else if (!mSecretKey.equals(other.mSecretKey)) {
            return false;
        }

        return true;
    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public String getSignKey() {
        return mSignKey;
    }

    /**
     * The four values are fed in this fixed order with no separators, so changing the order or
     * encoding changes every signature. The output is 40 lowercase hex characters.
     */
    private String getSignatureHash(String contentType, String md5, String gmtDateString) {
        MessageDigest sha;
        try {
            sha = MessageDigest.getInstance("SHA1");
            sha.update(mSecretKey.getBytes(CHARSET));
            sha.update(md5.getBytes(CHARSET));
            sha.update(contentType.getBytes(CHARSET));
            sha.update(gmtDateString.getBytes(CHARSET));
        } catch (NoSuchAlgorithmException e) {
            Preconditions.throwRuntimeMessage("sign error: no such algorithm.");
            return null;
        } catch (UnsupportedEncodingException e) {
            Preconditions.throwRuntimeMessage("sign error: unsupported encoding.");
            return null;
        }

        return byteArrayToHexString(sha.digest());
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals with the prime 31, so pairs that are equal also hash
        // alike.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((mAccessId == null) ? 0 : mAccessId.hashCode());
        result = prime * result
                + ((mSecretKey == null) ? 0 : mSecretKey.hashCode());
        return result;
    }

    /**
     * Only the exact string 1 enables the check; a null map, a missing header or any other value
     * returns false.
     */
    public boolean isRespCheck(Map<String, String> headerMap) {
        if (headerMap != null) {
            String str = headerMap.get("X-Resp-Check");
            return "1".equals(str);
        }
        return false;
    }

    /**
     * mimeType must not be null because its length is read; an empty one skips the Content-Type
     * header. The Authorization value built here is what RequestHelper.checkResponse later splits
     * at the last colon.
     */
    public void sign(HttpRequest httpRequest, InputStream is, String mimeType) {
        String contentMd5 = getContentMd5(is, httpRequest.getUrl());
        String gmtDateString = getGMTDateString(new Date());
        mSignKey = getSignatureHash(mimeType, contentMd5, gmtDateString);

        BaseHttpRequest.BaseBuilder builder = httpRequest.newBuilder();
        String signature = StringBuilderHelper.concat("WPS-2:", mAccessId, ":", mSignKey);

        if (mimeType.length() > 0) {
            builder.addHeader("Content-Type", mimeType);
        }
        builder.addHeader("Content-MD5", contentMd5);
        builder.addHeader("Date", gmtDateString);
        builder.addHeader("Authorization", signature);
    }
}
