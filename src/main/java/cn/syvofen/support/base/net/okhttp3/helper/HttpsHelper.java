/*
 * Configures TLS on an OkHttpClient.Builder for HTTPS URLs; plain HTTP or unparseable URLs leave
 * the builder untouched. When the connection config supplies a certificate, as a stream or an
 * asset name, a fresh SSLContext trusting only that certificate is installed. Otherwise a shared
 * socket factory built around TRUST_MANAGER is installed, with SYSTEM_VERIFY as the hostname
 * verifier. TRUST_MANAGER runs its own checks and then defers to the platform's default trust
 * manager. Both the shared factory and that default manager are created lazily, once, under the
 * class lock.
 */
package cn.syvofen.support.base.net.okhttp3.helper;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.dns.HttpDnsManager;
import cn.syvofen.support.base.net.util.AssetsUtil;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import unnamed.DebugLog;
import okhttp3.internal.Util;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Https工具类
 */
public final class HttpsHelper {

    private static Class<?> entManagerClazz;

    /**
     * Built by getSSLSocketFactory; volatile so the double-checked lock publishes it fully to
     * other threads. It stays null if building failed, and the next call tries again.
     */
    private static volatile SSLSocketFactory sSocketFactory = null;

    private static volatile X509TrustManager sDefaultTrustManager;

    private HttpsHelper() {
        throw new RuntimeException("cannot invoke");
    }

    /**
     * Loads one X.509 certificate from is into an empty in-memory PKCS12 store under the alias
     * "trust", and builds trust managers from that store alone, so only chains leading to that
     * certificate pass. The key managers come from a store with no keys, so no client certificate
     * is offered. Any failure returns null, and the stream is closed in every case, including one
     * handed in through ConnectionConfig.
     */
    @SuppressLint("TrulyRandom")
    private static SSLContext getSSLContext(InputStream is) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
            Certificate cer = cerFactory.generateCertificate(is);
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // Loading with null initialises an empty store; setCertificateEntry would throw on a
            // store that was never loaded.
            keyStore.load(null, null);
            // 设置证书名称  
            keyStore.setCertificateEntry("trust", cer);
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, null);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
            sslContext = null;
        } finally {
            Util.closeQuietly(is);
        }
        return sslContext;
    }


    /**
     * 获取默认的SSLSocketFactory（使用TRUST_MANAGER校验证书）
     */
    private static SSLSocketFactory getSSLSocketFactory() {
        if (sSocketFactory == null) {
            synchronized (HttpsHelper.class) {
                if (sSocketFactory == null) {
                    try {
                        SSLContext sslContext = SSLContext.getInstance("TLS");
                        sslContext.init(null, new TrustManager[]{TRUST_MANAGER}, new SecureRandom());
                        sSocketFactory = sslContext.getSocketFactory();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return sSocketFactory;
    }

    /**
     * 系统默认的X509TrustManager，用于校验证书链
     */
    private static X509TrustManager getDefaultTrustManager() throws CertificateException {
        // Initialising the factory with a null KeyStore makes it use the platform's default
        // trusted roots, and the first X509TrustManager it offers is kept. Any failure becomes a
        // CertificateException, which TRUST_MANAGER then throws so the handshake fails.
        if (sDefaultTrustManager == null) {
            synchronized (HttpsHelper.class) {
                if (sDefaultTrustManager == null) {
                    try {
                        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        factory.init((KeyStore) null);
                        for (TrustManager manager : factory.getTrustManagers()) {
                            if (manager instanceof X509TrustManager) {
                                sDefaultTrustManager = (X509TrustManager) manager;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        throw new CertificateException(e);
                    }
                    if (sDefaultTrustManager == null) {
                        throw new CertificateException("no default X509TrustManager");
                    }
                }
            }
        }
        return sDefaultTrustManager;
    }

    /**
     * 获取默认的X509TrustManager
     */
    public static X509TrustManager getX509TrustManager() {
        // Returns the same TRUST_MANAGER used by the default socket factory, not the platform
        // manager it delegates to.
        return TRUST_MANAGER;
    }

    public static final HostnameVerifier SYSTEM_VERIFY = new HostnameVerifier() {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Checked in order: an IP-literal host passes outright when the config ignores IP
            // verification, and otherwise passes if HttpDnsManager reports the IP as valid. Any
            // other host, or an IP failing both checks, goes to the platform's default hostname
            // verifier.
            if (InternalGlobal.getFuncConfig().isIgnoreVerifyIp() && hostname != null && Util.canParseAsIpAddress(hostname)) {
                return true;
            }
            if (hostname != null && Util.canParseAsIpAddress(hostname)
                    && HttpDnsManager.getService().isIpValid(hostname)) {
                return true;
            }
            boolean verify = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            return verify;
        }
    };

    public static final X509TrustManager TRUST_MANAGER = new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificate, String authType) throws CertificateException {
            // Rejects an empty chain or auth type first, then a leaf certificate outside its
            // validity dates, all before the platform check; each failure surfaces as a
            // CertificateException.
            if (x509Certificate == null || x509Certificate.length <= 0) {
                DebugLog.log("checkServerTrusted:x509Certificate chain is empty");
                throw new CertificateException("checkServerTrusted:x509Certificate chain is empty");
            }
            if (TextUtils.isEmpty(authType)) {
                DebugLog.log("checkServerTrusted: authType is empty");
                throw new CertificateException("checkServerTrusted: authType is empty");
            }
            try {
                x509Certificate[0].checkValidity();
            } catch (Exception e) {
                throw new CertificateException(e);
            }
            // the chain must also lead to a root the system trusts
            getDefaultTrustManager().checkServerTrusted(x509Certificate, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    public static void resolveHttps(String url, ConnectionConfig connectionConfig,
                                    OkHttpClient.Builder builder) {
        HttpUrl httpUrl = null;
        try {
            // HttpUrl.get throws on malformed input; the null left behind makes the next check
            // return early.
            httpUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {

        }

        if (httpUrl == null || !httpUrl.isHttps()) {
            // 无效url或http协议url，直接返回
            return;
        }
        InputStream is = null;
        if (connectionConfig != null) {
            String httpsCertificate = connectionConfig.getHttpsCertificate();
            InputStream httpsCertificateIs = connectionConfig.getHttpsCertificateStream();
            // A stream takes precedence over an asset name; with neither, is stays null and the
            // default factory is used.
            if (httpsCertificateIs != null) {
                is = httpsCertificateIs;
            } else if (!TextUtils.isEmpty(httpsCertificate)) {
                is = AssetsUtil.getInputStream(httpsCertificate);
            }
        }
        resolveHttpsTrust(url, is, builder);

    }

    private static void resolveHttpsTrust(String url,InputStream is, OkHttpClient.Builder builder) {
        if (is == null) {
            setDefaultSslSocketFactory(builder);
        } else {
            setSslSocketFactory(builder, is);
        }
    }

    private static void setDefaultSslSocketFactory(OkHttpClient.Builder builder) {
        HostnameVerifier hostnameVerifier = SYSTEM_VERIFY;
        builder.hostnameVerifier(hostnameVerifier);
        builder.sslSocketFactory(getSSLSocketFactory(), TRUST_MANAGER);
    }

    private static void setSslSocketFactory(OkHttpClient.Builder builder, InputStream is) {
        SSLContext sSLContext = getSSLContext(is);
        // When the certificate could not be loaded, the builder keeps whatever socket factory it
        // already had.
        if (sSLContext != null) {
            builder.sslSocketFactory(sSLContext.getSocketFactory(), TRUST_MANAGER);
        }
    }

}
