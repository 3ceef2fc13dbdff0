/*
 * Fetches the entry configuration of a private deployment as a JSON string. getPrivateEntryString
 * first makes sure the base URL ends in a slash, then either GETs drive/wps-private-entry.json
 * directly or, when YunConfig enables encoded entries, calls getPrivateEncryptEntryV7. That method
 * sends a signed GET to gateway/config. If the config reports encryption, it POSTs encrypted
 * parameters to gateway and merges the config into the router's JSON reply. If not, it falls back
 * to the same plain GET. Every request's response is closed and notifySuccess is called in a
 * finally block, whether the request succeeds or fails.
 */
package cn.norvavio.yunkit.url;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.store.amazonaws.Utils;
import cn.norvavio.yunkit.util.JsonUtil;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.EncryptionConfig;
import com.google.gson.Gson;
import unnamed.YunRequestBody;

public class PrivateEntryUrlUtil {
    /**
     * Appended directly to the base URL, so the base must already end with SLASH.
     */
    private static final String GATEWAY_CONFIG_API = "gateway/config";
    private static final String NEW_CLOUD_CONFIG_API = "drive/wps-private-entry.json";
    private static final String SLASH = "/";

    /**
     * Reads the body into a String before returning. The finally block then closes the response
     * and calls notifySuccess, even when execute2 or bodyString throws.
     */
    private static String getEntryString(String url) throws IOException {
        YunRequest request = new YunRequest();
        request.setUrl(url);
        request.method = "Get";
        request.timeoutConfig.tag = "getEntryHost";
        ApiResponse response = null;
        try {
            response = request.execute2();
            return response.bodyString();
        } finally {
            if (response != null) response.close();
            request.notifySuccess();
        }
    }

    /**
     * Assumes url already ends with "/", which getPrivateEntryString ensures. Any exception raised
     * inside the inner try, IOException included, comes out wrapped in a RuntimeException.
     */
    public static String getPrivateEncryptEntryV7(String url) throws IOException, YunException {
        YunRequest request = null;

        ApiResponse response = null;
        try {
            String host = url + GATEWAY_CONFIG_API;
            String message = host + 1024;
            try {
                byte[] bytes = Utils.hash(message);
                String sign = Utils.toHex(bytes);
                YunRequest configRequest = new YunRequest();
                configRequest.setUrl(host);
                configRequest.method = "Get";
                // Stored in the outer variable so the outer finally can release the request if
                // anything below throws.
                request = configRequest;
                request.timeoutConfig.tag = GATEWAY_CONFIG_API;
                request.addHeader("sign", sign);
                response = request.execute2();
                String json = response.bodyString();
                EntryConfigInfo configInfo;
                Gson gson = new Gson();
                {
                    configInfo = gson.fromJson(json, EntryConfigInfo.class);
                }
                // An empty body makes Gson return null, so a null config, a missing encryption
                // section, or an unencrypted one all take the plain GET branch.
                if (configInfo != null && configInfo.getEncryption() != null && configInfo.getEncryption().isEncrypted()) {
                    // The gateway is encrypted: fetch the entry through the router with encrypted parameters
                    response.close();
                    // Nulling both after releasing them keeps the outer finally from closing or
                    // notifying the config request a second time if the router call then fails.
                    response = null;
                    request.notifySuccess();
                    request = null;
                    YunRequest routerRequest = new YunRequest();
                    routerRequest.setUrl(url + "gateway");
                    request = routerRequest;
                    request.timeoutConfig.tag = "gateway/router";
                    EncryptionConfig encryption = configInfo.getEncryption();
                    // Keys are generated before any header or body value is taken from this
                    // object.
                    encryption.generateKeys();
                    request.addHeader("Encryption-Algorithm", encryption.getAlgorithm());
                    String schema = YunConfig.instance().getSchema();
                    // Packs YunConfig's method, api and schema, with an empty string in the third
                    // position, into the encrypted API-Parameters header.
                    String apiParameters = encryption.encryptRequestBody(
                            YunConfig.instance().getMethod(),
                            YunConfig.instance().getApi(),
                            "",
                            schema
                    );
                    request.addHeader("API-Parameters", apiParameters);
                    request.addHeader("Encryption-Parameters", encryption.encryptedKey);
                    // The body is an encrypted empty JSON object, with newline characters removed
                    // from the encrypted text.
                    String body = encryption.encryptAes(new JSONObject().toString()).replaceAll("\n", "");
                    request.post(new YunRequestBody("application/json; charset=utf-8", body));
                    request.extra = encryption;
                    response = request.execute2();
                    String responseString = response.bodyString();
                    // A reply that is not a JSON object throws here, and the error is then wrapped
                    // in a RuntimeException.
                    JSONObject jsonObject = new JSONObject(responseString);
                    JSONArray applications = new JSONArray();
                    JSONObject application = new JSONObject();
                    // The gateway config becomes a one-element "applications" array, which
                    // replaces any "applications" key already in the router reply.
                    application.put("cacheControl", configInfo.getCacheControl());
                    application.put("name", configInfo.getName());
                    application.put("isPrivate", configInfo.getIsPrivate());
                    application.put("encryption", JsonUtil.toJson(encryption));
                    applications.put(application);
                    jsonObject.put("applications", applications);
                    EntryJsonConfig entryJsonConfig = configInfo.getEntryJsonConfig();
                    if (entryJsonConfig != null) {
                        jsonObject.put("EntryJsonConfig", JsonUtil.toJson(entryJsonConfig));
                    }
                    String entryString = jsonObject.toString();
                    return entryString;
                } else {
                    // An unencrypted gateway gives the same result as turning encoded entries off.
                    String testJsonStr = PrivateEntryUrlUtil.getEntryString(url + NEW_CLOUD_CONFIG_API);

                    return testJsonStr;
                }
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } finally {
            // Releases whichever request is current at this point: the config request or the
            // router request.
            if (response != null) response.close();
            if (request != null) request.notifySuccess();
        }
    }

    public static String getPrivateEntryString(String url) throws IOException, YunException {
        if (!url.endsWith(SLASH)) {
            url = url + SLASH;
        }

        YunConfig yunConfig = YunConfig.instance();
        if (yunConfig.isEncodeEntry()) {
            return getPrivateEncryptEntryV7(url);
        } else {
            String path = url + NEW_CLOUD_CONFIG_API;
            return getEntryString(path);
        }

    }
}
