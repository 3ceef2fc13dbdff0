/*
 * Decides whether a URL string is whitelisted using four rule sets: exact strings, host names,
 * wildcard patterns and regular expressions. isWhitelisted tries them in that order and returns
 * true at the first hit. One lazily created instance is shared, and its constructor seeds default
 * exact paths and wildcard patterns. The copy-on-write sets let checks iterate while other threads
 * add or remove rules. The add and remove methods return the instance so calls can be chained.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor.frequency;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

import unnamed.Logger3;

public class WhitelistManager {
    private static final String TAG = "WhitelistManager";
    private final Set<String> exactUrls = new CopyOnWriteArraySet<>();
    private final Set<String> wildcardPatterns = new CopyOnWriteArraySet<>();
    /**
     * Pattern does not override equals, so the same regex added twice is kept as two separate
     * entries.
     */
    private final Set<Pattern> regexPatterns = new CopyOnWriteArraySet<>();
    /**
     * Kept in lower case so it compares with the lower-cased host that extractDomain returns.
     */
    private final Set<String> whitelistDomains = new CopyOnWriteArraySet<>();
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check also sees the
     * fully constructed object.
     */
    private static volatile WhitelistManager instance;

    private String extractDomain(String url) {
        try {
            String cleanUrl = url;
            if (cleanUrl.startsWith("http://")) {
                cleanUrl = cleanUrl.substring(7);
            } else if (cleanUrl.startsWith("https://")) {
                cleanUrl = cleanUrl.substring(8);
            }
            int pathStart = cleanUrl.indexOf('/');
            // A '/' at position 0 does not cut the string, so a bare path such as "/health" is
            // returned whole.
            if (pathStart > 0) {
                cleanUrl = cleanUrl.substring(0, pathStart);
            }
            int portStart = cleanUrl.indexOf(':');
            if (portStart > 0) {
                cleanUrl = cleanUrl.substring(0, portStart);
            }
            return cleanUrl.toLowerCase();
        } catch (Exception e) {
            Logger3.error(TAG, "Error extracting domain from URL: " + url, e);
            return null;
        }
    }

    /**
     * The second null test inside the lock stops two threads that both passed the first test from
     * each creating an instance.
     */
    public static WhitelistManager getInstance() {
        if (instance == null) {
            synchronized (WhitelistManager.class) {
                if (instance == null) {
                    instance = new WhitelistManager();
                }
            }
        }
        return instance;
    }

    private WhitelistManager() {
        initDefaultWhitelist();
    }

    private void initDefaultWhitelist() {
        addExactUrl("/health");
        addExactUrl("/ping");
        addExactUrl("/status");

        addWildcardPattern("*/heartbeat");
        addWildcardPattern("*/keepalive");
        addWildcardPattern("*/log/*");
        addWildcardPattern("*/report/*");
        addWildcardPattern("*/analytics/*");

        Logger3.debug(TAG, "Default whitelist initialized");
    }

    private boolean matchesWildcard(String text, String pattern) {
        try {
            // Dots are escaped before '*' becomes ".*"; in the other order, the inserted dot would
            // be escaped too. '?' becomes any single character.
            String regex = pattern
                    .replace(".", "\\.")
                    .replace("*", ".*")
                    .replace("?", ".");
            return Pattern.matches(regex, text);
        } catch (Exception e) {
            Logger3.error(TAG, "Error matching wildcard pattern: " + pattern + " with text: " + text, e);
            return false;
        }
    }

    public WhitelistManager addDomain(String domain) {
        if (!TextUtils.isEmpty(domain)) {
            whitelistDomains.add(domain.toLowerCase());
            Logger3.debug(TAG, "Added domain to whitelist: " + domain);
        }
        return this;
    }

    public WhitelistManager addExactUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            exactUrls.add(url);
            Logger3.debug(TAG, "Added exact URL to whitelist: " + url);
        }
        return this;
    }

    public WhitelistManager addExactUrls(List<String> urls) {
        if (urls != null) {
            for (String url : urls) {
                addExactUrl(url);
            }
        }
        return this;
    }

    /**
     * A pattern that fails to compile is logged and not added, and the instance is still returned.
     */
    public WhitelistManager addRegexPattern(String pattern) {
        if (!TextUtils.isEmpty(pattern)) {
            try {
                Pattern compiledPattern = Pattern.compile(pattern);
                regexPatterns.add(compiledPattern);
                Logger3.debug(TAG, "Added regex pattern to whitelist: " + pattern);
            } catch (Exception e) {
                Logger3.error(TAG, "Invalid regex pattern: " + pattern, e);
            }
        }
        return this;
    }

    public WhitelistManager addWildcardPattern(String pattern) {
        if (!TextUtils.isEmpty(pattern)) {
            wildcardPatterns.add(pattern);
            Logger3.debug(TAG, "Added wildcard pattern to whitelist: " + pattern);
        }
        return this;
    }

    /**
     * Also drops the defaults added by the constructor, which are not restored afterwards.
     */
    public WhitelistManager clearAll() {
        exactUrls.clear();
        wildcardPatterns.clear();
        regexPatterns.clear();
        whitelistDomains.clear();
        Logger3.debug(TAG, "Cleared all whitelists");
        return this;
    }

    public String getWhitelistInfo() {
        return String.format("Whitelist Info - Exact URLs: %d, Wildcard Patterns: %d, Regex Patterns: %d, Domains: %d",
                exactUrls.size(), wildcardPatterns.size(), regexPatterns.size(), whitelistDomains.size());
    }

    /**
     * Null or empty input is never whitelisted, and any exception raised during the checks is
     * logged and answered with false.
     */
    public boolean isWhitelisted(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            if (exactUrls.contains(url)) {
                Logger3.debug(TAG, "URL matched exact whitelist: " + url);
                return true;
            }

            String domain = extractDomain(url);
            if (!TextUtils.isEmpty(domain) && whitelistDomains.contains(domain)) {
                Logger3.debug(TAG, "URL matched domain whitelist: " + url + " (domain: " + domain + ")");
                return true;
            }

            // Iterates over a snapshot of the copy-on-write set, so concurrent adds or removes do
            // not affect this pass.
            for (String pattern : wildcardPatterns) {
                if (matchesWildcard(url, pattern)) {
                    Logger3.debug(TAG, "URL matched wildcard pattern: " + url + " -> " + pattern);
                    return true;
                }
            }

            for (Pattern pattern : regexPatterns) {
                if (pattern.matcher(url).matches()) {
                    Logger3.debug(TAG, "URL matched regex pattern: " + url + " -> " + pattern.pattern());
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            Logger3.error(TAG, "Error checking whitelist for URL: " + url, e);
            return false;
        }
    }

    public void printWhitelist() {
        Logger3.debug(TAG, "=== Current Whitelist ===");
        Logger3.debug(TAG, "Exact URLs: " + exactUrls);
        Logger3.debug(TAG, "Wildcard Patterns: " + wildcardPatterns);
        Logger3.debug(TAG, "Regex Patterns: " + regexPatterns.size() + " patterns");
        Logger3.debug(TAG, "Domains: " + whitelistDomains);
        Logger3.debug(TAG, "========================");
    }

    /**
     * Lower-cased the same way as in addDomain so the stored entry is found. The log line is
     * written even when nothing was removed.
     */
    public WhitelistManager removeDomain(String domain) {
        if (!TextUtils.isEmpty(domain)) {
            whitelistDomains.remove(domain.toLowerCase());
            Logger3.debug(TAG, "Removed domain from whitelist: " + domain);
        }
        return this;
    }

    public WhitelistManager removeExactUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            exactUrls.remove(url);
            Logger3.debug(TAG, "Removed exact URL from whitelist: " + url);
        }
        return this;
    }

    public WhitelistManager removeWildcardPattern(String pattern) {
        if (!TextUtils.isEmpty(pattern)) {
            wildcardPatterns.remove(pattern);
            Logger3.debug(TAG, "Removed wildcard pattern from whitelist: " + pattern);
        }
        return this;
    }
}
