/*
 * Turns a JSON access-check reply into one of three outcomes: allowed, cloud space full with a
 * redirect link, or failed with a message. The text is decoded into AccessCheckResponse and then
 * checked step by step: business code, data block, the is_allowed flag, the deny reason and the
 * redirect URL. The first check that fails returns AccessCheckFailed at once, so CloudSpaceFull
 * comes only from a complete, well-formed denial.
 */
package cn.norvavio.ainote.feature.cloudspace;

import java.util.Locale;

import unnamed.AccessCheckAllowed;
import unnamed.AccessCheckFailed;
import unnamed.AccessResult;
import unnamed.CloudSpaceFull;
import kotlin.Result.Failure;
import kotlinx.serialization.json.Json;
import unnamed.Logger3;
import unnamed.ResultUnwrapper;
import unnamed.StringBuilderHelper;
import unnamed.StringExtensions;
import unnamed.StringUtils;
import unnamed.StringUtils2;

public abstract class AccessCheckParser {
    public static AccessResult parseAccessCheck(Json jsonCodec, String json) {
        Object result;
        // A null json throws a NullPointerException here, before any decoding.
        json.getClass();
        try {
            result = jsonCodec.decodeFromString(AccessCheckResponse.Companion.serializer(), json);
        } catch (Throwable e) {
            // A decode error is wrapped as a Result failure, so the single exceptionOrNull check
            // below handles every decode problem.
            result = new Failure(e);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error != null) {
            Logger3.warn("AccessCheckParser", "access check decode failed: " + error.getMessage());
            return new AccessCheckFailed(StringBuilderHelper.concat("invalid json: ", error.getMessage()));
        }
        AccessCheckResponse response = (AccessCheckResponse) result;
        // Only code 10000 counts as success; any other code fails, and the failure text carries
        // the server code and msg.
        if (response.getCode() != 10000) {
            return new AccessCheckFailed("API error: code=" + response.getCode() + ", msg=" + response.getMsg());
        }
        AccessCheckData data = response.getData();
        if (data == null) {
            return new AccessCheckFailed("Missing data");
        }
        Boolean allowed = data.isAllowed();
        if (allowed == null) {
            return new AccessCheckFailed("Missing is_allowed");
        }
        if (allowed.booleanValue()) {
            Logger3.info("AccessCheckParser", "access check allowed");
            return AccessCheckAllowed.INSTANCE;
        }
        // A denial is kept only with the reason cloud_space_full; any other reason, or a null one,
        // becomes an error instead.
        if (!StringUtils2.areEqual(data.getReason(), "cloud_space_full")) {
            Logger3.warn("AccessCheckParser", "unknown or incomplete deny reason=" + data.getReason() + ", degrade to error");
            return new AccessCheckFailed(StringBuilderHelper.concat("Unknown or incomplete reason: ", data.getReason()));
        }
        String redirectUrl = data.getRedirectUrl();
        // Surrounding whitespace is trimmed, and a null redirect_url becomes an empty string,
        // which reaches the invalid-URL failure below.
        String trimmed = redirectUrl != null ? StringUtils.trim(redirectUrl).toString() : null;
        String url = trimmed == null ? "" : trimmed;
        if (!StringUtils.isBlank(url)) {
            String lowerUrl = url.toLowerCase(Locale.ROOT);
            lowerUrl.getClass();
            if (StringExtensions.startsWith(lowerUrl, "https://", false) || StringExtensions.startsWith(lowerUrl, "http://", false)) {
                Logger3.info("AccessCheckParser", "access check cloud_space_full, redirectUrl=".concat(url));
                return new CloudSpaceFull(url);
            }
        }
        Logger3.warn("AccessCheckParser", "cloud_space_full but invalid redirect_url=" + url + ", degrade to error");
        return new AccessCheckFailed("cloud_space_full missing/invalid redirect_url");
    }
}
