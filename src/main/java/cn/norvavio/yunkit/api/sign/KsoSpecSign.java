/*
 * Builds the device header list for a request and signs part of it with the device ECDSA key.
 * getKsoSpecSign collects values from KsoHeaderInfo and splits them by SIGN_WHITE_LIST.
 * signDeviceSecurityRequest adds the public-key JWK, sorts the signed entries and appends a
 * timestamped signature. The unsigned entries are then appended after them. The final overload
 * copies that list onto a YunRequest as headers, in list order.
 */
package cn.norvavio.yunkit.api.sign;

import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.session.KsoHeaderInfo;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.JsonUtil;
import cn.norvavio.yunkit.util.TextUtil;

import java.security.KeyPair;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.YunRequest;

public class KsoSpecSign {
    /**
     * Only these keys enter the signed string. The device-name and app-channel values from
     * getKsoSpecMap are sent but not signed.
     */
    private static final Set<String> SIGN_WHITE_LIST = new HashSet<>(Arrays.asList(new String[]{"x-kso-device-code", "x-kso-device-id", "x-kso-platform-type", "x-kso-platform-version", "x-kso-device-trademark", "x-kso-device-version", "x-kso-app-name", "x-kso-app-version", "x-kso-device-security-code"}));

    /**
     * Joins entries as key=value separated by &, so [a=1, b=2] gives "a=1&b=2". A null value
     * appears as the text null, and a null list gives null.
     */
    private static String format(List<Map.Entry<String, String>> list) {
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Map.Entry<String, String> entry : list) {
                arrayList.add(entry.getKey() + '=' + entry.getValue());
            }
            return TextUtil.join('&', arrayList);
        }
        return null;
    }

    private static Map<String, String> getKsoSpecMap(KsoHeaderInfo ksoHeaderInfo) {
        HashMap hashMap = new HashMap();
        hashMap.put("x-kso-app-name", ksoHeaderInfo.appName);
        hashMap.put("x-kso-app-version", ksoHeaderInfo.appVersion);
        hashMap.put("x-kso-platform-type", ksoHeaderInfo.platformType);
        hashMap.put("x-kso-platform-version", ksoHeaderInfo.platformVersion);
        hashMap.put("x-kso-device-id", ksoHeaderInfo.deviceId);
        hashMap.put("x-kso-device-name", Base64.encodeToString(ksoHeaderInfo.deviceName, 2));
        hashMap.put("x-kso-device-trademark", ksoHeaderInfo.deviceTrademark);
        hashMap.put("x-kso-device-version", ksoHeaderInfo.deviceVersion);
        hashMap.put("x-kso-app-channel", Base64.encodeToString(ksoHeaderInfo.appChannel, 2));
        String str = ksoHeaderInfo.deviceCode;
        // device-code is left out when absent, so it is neither signed nor sent. The other fields
        // are put even when their values are null.
        if (str != null) {
            hashMap.put("x-kso-device-code", str);
        }
        return hashMap;
    }

    public static List<Map.Entry<String, String>> getKsoSpecSign(KsoHeaderInfo ksoHeaderInfo) {
        Map<String, String> ksoSpecMap = getKsoSpecMap(ksoHeaderInfo);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Map.Entry<String, String> entry : ksoSpecMap.entrySet()) {
            if (SIGN_WHITE_LIST.contains(entry.getKey())) {
                arrayList.add(entry);
            } else {
                arrayList2.add(entry);
            }
        }
        // Runs before the unsigned entries are appended, because it signs the whole list it
        // receives.
        signDeviceSecurityRequest(arrayList);
        arrayList.addAll(arrayList2);
        return arrayList;
    }

    public static void signDeviceSecurityRequest(List<Map.Entry<String, String>> list) {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        KeyPair loadEcdsaKeyPair = KeyPairLoader.loadEcdsaKeyPair();
        try {
            // If the key pair is null or the JWK conversion throws, the security code is null. It
            // still enters the signed text as the word null.
            str = Base64.encodeBase64UrlToString(JsonUtil.toP256Jwk((ECPublicKey) loadEcdsaKeyPair.getPublic()));
        } catch (Exception e) {
            YunLog.getInstance().e("ECPublicKey to jwk", e);
            str = null;
        }
        list.add(new AbstractMap.SimpleEntry("x-kso-device-security-code", str));
        // Sorting by key, ignoring case, fixes the order of the signed string regardless of
        // HashMap iteration order.
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> entry, Map.Entry<String, String> entry2) {
                return entry.getKey().compareToIgnoreCase(entry2.getKey());
            }
        });
        String sign = signSecurityCode(loadEcdsaKeyPair, currentTimeMillis, format(list));
        // The signature entry is appended after formatting, so it is not covered by the signature.
        // If signing failed, no signature entry is added.
        if (sign != null) {
            list.add(new AbstractMap.SimpleEntry("x-kso-device-signature", sign));
        }
    }

    /**
     * Signs the timestamp digits followed by the formatted string, and returns
     * timestamp:signature. With j=1000 and str "a=1", the signed bytes are "1000a=1" and the
     * result starts with "1000:". getBytes uses the platform default charset.
     */
    public static String signSecurityCode(KeyPair keyPair, long j, String str) {
        try {
            Signature instance = Signature.getInstance("SHA256withECDSA");
            instance.initSign(keyPair.getPrivate());
            instance.update((j + str).getBytes());
            byte[] sign = instance.sign();
            return j + ":" + Base64.encodeBase64UrlToString(JsonUtil.derToJose(32, sign));
        } catch (Exception e) {
            YunLog.getInstance().e(e, "DeviceSecuritySign.sign");
            return null;
        }
    }

    public static void signDeviceSecurityRequest(KsoHeaderInfo ksoHeaderInfo, YunRequest request) {
        for (Map.Entry<String, String> entry : getKsoSpecSign(ksoHeaderInfo)) {
            request.addHeader(entry.getKey(), entry.getValue());
        }
    }
}
