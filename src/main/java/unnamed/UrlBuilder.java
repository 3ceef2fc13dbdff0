/*
 * Assembles a URL string from baseUrl, an optional path and ordered name/value pairs kept in two
 * parallel lists. build trims one trailing slash from baseUrl and appends pathAndQuery, which adds
 * one leading slash to the path and a query joined with ? and &. query produces the same pairs
 * without the path or ?. Names and values are appended as given, with no percent-encoding.
 */
package unnamed;

import cn.norvavio.yunkit.util.TextUtil;

import java.util.ArrayList;

public final class UrlBuilder {

    public String baseUrl;

    public String path;

    /**
     * Index i of paramNames pairs with index i of paramValues; both add methods grow the two lists
     * together.
     */
    public final ArrayList paramNames = new ArrayList();

    public final ArrayList paramValues = new ArrayList();

    /**
     * The value comes before the name here, the reverse of addParam.
     */
    public final void addIntParam(int value, String name) {
        this.paramNames.add(name);
        this.paramValues.add(Integer.toString(value));
    }

    public final void addParam(String str, String str2) {
        this.paramNames.add(str);
        this.paramValues.add(str2);
    }

    public final String build() {

        String str = this.baseUrl;
        // baseUrl must be non-null. Only one trailing slash is removed, so "host//" becomes
        // "host/".
        if (str.endsWith("/")) {
            String str2 = this.baseUrl;
            str = str2.substring(0, str2.lastIndexOf("/"));
        }

        // Example: base "host/", path "/a" and params x=1, y=2 give "host/a?x=1&y=2".
        StringBuilder sb2 = LogHelper.newBuilder(str);
        sb2.append(pathAndQuery());
        String sb = sb2.toString();

        return sb;
    }

    public final String query() {
        String str = "";

        // Pairs are joined as name=value with &, with no leading ?, so an empty list gives "".
        for (int i = 0; i < this.paramNames.size(); i++) {

            if (i != 0) {
                str = str + "&";
            }

            StringBuilder sb = LogHelper.newBuilder(str);

            sb.append((String) this.paramNames.get(i));
            String str2 = sb.toString();

            str2 = str2 + "=";

            sb = LogHelper.newBuilder(str2);
            sb.append((String) this.paramValues.get(i));
            str = sb.toString();
        }

        return str;
    }

    public final String pathAndQuery() {
        String str = "";

        // With no path and no params the result is empty, so build returns the trimmed base alone.
        if (!TextUtil.isEmpty(this.path) || !this.paramNames.isEmpty()) {

            String str2 = this.path;
            String str3 = "/";

            // An empty path with params still starts with "/", as in "/?x=1".
            if (str2 != null && !str2.isEmpty()) {

                String str4 = this.path;

                boolean isStartWithSlash = str4.startsWith("/");
                // Only one leading slash is dropped, so "//a" stays "//a".
                if (isStartWithSlash) {
                    str4 = str4.substring(1);
                }

                StringBuilder sb = new StringBuilder();
                sb.append(str3);
                sb.append(str4);
                str3 = sb.toString();
            }

            for (int i = 0; i < this.paramNames.size(); i++) {

                str3 = str3 + (i == 0 ? "?" : "&");

                StringBuilder sb2 = LogHelper.newBuilder(str3);
                sb2.append((String) this.paramNames.get(i));
                String str5 = sb2.toString() + "=";

                sb2 = LogHelper.newBuilder(str5);
                sb2.append((String) this.paramValues.get(i));
                String str6 = sb2.toString();
                str3 = str6;
            }

            str = str3;
        }

        return str;
    }
}
