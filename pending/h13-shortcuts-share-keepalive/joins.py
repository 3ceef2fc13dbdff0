#!/usr/bin/env python3
"""usage: joins.py ROOT NAME...  applies the named join edits to files under ROOT (idempotent)."""
import sys, os
root = sys.argv[1]
J = {}
J['AppHelpers'] = ('src/main/java/unnamed/AppHelpers.java', [
("""    private AppHelpers() {
    }
""", """    private AppHelpers() {
    }

    /** Reads a share request back from the JSON the share store saved (toJson plus createdAtMillis). */
    public static ShareImportRequest parseShareRequest(String json) throws org.json.JSONException {
        org.json.JSONObject root = new org.json.JSONObject(json);
        org.json.JSONArray array = root.getJSONArray("items");
        java.util.ArrayList items = new java.util.ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            org.json.JSONObject item = array.getJSONObject(i);
            items.add(new ShareImportItem(item.getString("itemId"), item.optString("localPath", null), item.getString("fileName"),
                    item.getString("ext"), item.optString("mime", null), item.getString("kind"), item.optString("text", null)));
        }
        return new ShareImportRequest(root.getString("requestId"), root.getLong("createdAtMillis"), root.getString("source"),
                root.getBoolean("openAfterSave"), items);
    }
""")])
J['StringUtils2'] = ('src/main/java/unnamed/StringUtils2.java', [
("""    public static boolean areEqual(Object a, Object b) {""",
"""    /** The share store, under the app's files directory. */
    public static PendingShareStore getPendingShareStore(android.content.Context context) {
        return new PendingShareStore(new java.io.File(context.getFilesDir(), "share_import"));
    }

    public static boolean areEqual(Object a, Object b) {""")])
J['AppContextHolder'] = ('src/main/java/unnamed/AppContextHolder.java', [
("""    public Context getAppContext() {""",
"""    /** Sends a keep-alive action, with the recording's seconds when given, to the keep-alive service. */
    public void send(String action, Integer seconds) {
        android.content.Intent intent = new android.content.Intent(context, cn.norvavio.ainote.webview.keepalive.WebViewKeepAliveService.class).setAction(action);
        if (seconds != null) {
            intent.putExtra("seconds", seconds.intValue());
        }
        context.startService(intent);
    }

    public Context getAppContext() {""")])
for name in sys.argv[2:]:
    path, reps = J[name]
    p = os.path.join(root, path); s = open(p).read()
    for a, b in reps:
        if b in s: continue
        assert s.count(a) == 1, (name, a[:40])
        s = s.replace(a, b, 1)
    open(p, 'w').write(s)
    print('joined', name)
