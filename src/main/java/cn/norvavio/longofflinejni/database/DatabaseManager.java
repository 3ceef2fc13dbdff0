/*
 * Wraps the shared offline SQLite database behind three string-in, JSON-out calls that the debug
 * logs attribute to Rust: a query, a single statement and a transaction. Each call builds a reply
 * with "type", "processing_type" and "data", fills it from OfflineDb, and returns its text. Any
 * exception inside a call is caught and replaced by a small reply holding an "error" message.
 * initDatabase must run first. Until then, and after closeDatabase, every call still answers, but
 * with empty rows, success false, size 0 or version -1.
 */
package cn.norvavio.longofflinejni.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Logger3;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import kotlin.Result.Failure;
import unnamed.ResultUnwrapper;
import kotlin.io.CloseableKt;

public final class DatabaseManager {
    private static final String TAG = "DatabaseManager";
    /**
     * Null until initDatabase succeeds and again after closeDatabase. Every method reads it once
     * into a local and falls back when it is null.
     */
    private OfflineDb database;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Returns false only when getInstance throws. Repeated calls reuse the process-wide OfflineDb,
     * so calling this twice does not open a second helper.
     */
    public final boolean initDatabase(Context context) {
        try {
            this.database = OfflineDb.Companion.getInstance(context);
            return true;
        } catch (Throwable e) {
            Logger3.error(TAG, "数据库初始化失败", e);
            return false;
        }
    }

    /**
     * Returns {"type":"db_query","processing_type":...,"data":[rows]}, where each row is an object
     * keyed by column name; selectionArgs bind to the ? placeholders in order.
     */
    public final String rawQueryInRust(String sql, String[] selectionArgs, String processingType) throws JSONException {
        try {
            JSONObject response = new JSONObject();
            response.put("type", "db_query");
            response.put("processing_type", processingType);
            Logger3.debug(TAG, "【rawQueryInRust】 rawQueryInRust函数被rust调用：" + sql + processingType);
            JSONArray rows = new JSONArray();
            OfflineDb offlineDb = this.database;
            // The cursor is null both when the manager was never initialized and when
            // OfflineDb.rawQuery caught a query error. Either way the reply still succeeds, with
            // an empty "data" array, and the same warning is logged.
            Cursor cursor = offlineDb != null ? offlineDb.rawQuery(sql, selectionArgs) : null;
            if (cursor == null) {
                Logger3.warn(TAG, "数据库未初始化");
            }
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        JSONObject row = new JSONObject();
                        String[] columnNames = cursor.getColumnNames();
                        for (int i = 0; i < columnNames.length; i++) {
                            String column = columnNames[i];
                            // 0 null, 1 integer, 2 float, 3 string, 4 blob
                            int type = cursor.getType(i);
                            // Each value keeps the type SQLite reports for that cell. 0 gives JSON
                            // null, 1 a long, 2 a double and 3 a string. 4 gives Base64 text, and
                            // any other code falls back to getString.
                            if (type == 0) {
                                row.put(column, JSONObject.NULL);
                            } else if (type != 1) {
                                if (type == 2) {
                                    row.put(column, cursor.getDouble(i));
                                } else if (type != 3) {
                                    if (type != 4) {
                                        row.put(column, cursor.getString(i));
                                    } else {
                                        byte[] blob = cursor.getBlob(i);
                                        if (blob != null) {
                                            // Flag 0 is Base64.DEFAULT, which wraps lines and ends
                                            // with a newline, so the text can contain line breaks.
                                            row.put(column, Base64.encodeToString(blob, 0));
                                        } else {
                                            row.put(column, JSONObject.NULL);
                                        }
                                    }
                                } else {
                                    row.put(column, cursor.getString(i));
                                }
                            } else {
                                row.put(column, cursor.getLong(i));
                            }
                        }
                        rows.put(row);
                    }
                } catch (Throwable e) {
                    // Closes the cursor without hiding the original exception. The rethrow then
                    // reaches the outer catch, which turns it into an error reply.
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                // On the normal path the cursor is closed only after every row has been copied
                // into rows.
                cursor.close();
            }
            response.put("data", rows);
            Logger3.debug(TAG, "【rawQueryInRust】 数据库查询结果已有 " + response);
            return response.toString();
        } catch (Throwable e) {
            Logger3.error(TAG, "处理数据库查询结果时出错", e);
            JSONObject errorResponse = new JSONObject();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            errorResponse.put("error", message);
            return errorResponse.toString();
        }
    }

    /**
     * bindArgs is JSON array text such as "[1,null,\"a\"]". The reply's "data" reports success,
     * the SQL, a timestamp and the parsed arguments.
     */
    public final String executeSqlInRust(String sql, String bindArgs, String processingType) throws JSONException {
        try {
            JSONObject response = new JSONObject();
            response.put("type", "db_execute");
            response.put("processing_type", processingType);
            response.put("sql", sql);
            Logger3.debug(TAG, "【executeSqlInRust】函数被rust调用：" + sql + processingType);
            Object[] args = null;
            if (bindArgs != null) {
                // Blank or whitespace-only text counts as no arguments, so "   " runs the
                // statement through the plain execSQL path with args left null.
                String trimmed = StringUtils.trim(bindArgs).toString().length() > 0 ? bindArgs : null;
                if (trimmed != null) {
                    Object parsed;
                    try {
                        JSONArray array = new JSONArray(trimmed);
                        int length = array.length();
                        Object[] values = new Object[length];
                        for (int i = 0; i < length; i++) {
                            // Numbers, strings and booleans keep the Java types org.json parsed
                            // them into, so "[1,null,\"a\"]" becomes {1, null, "a"}.
                            Object value = array.get(i);
                            // JSON null becomes a real SQL null
                            if (StringUtils2.areEqual(value, JSONObject.NULL)) {
                                value = null;
                            }
                            values[i] = value;
                        }
                        parsed = values;
                    } catch (Throwable e) {
                        // Wrapping the exception in Failure lets exceptionOrNull below tell a
                        // parse error apart from a parsed array.
                        parsed = new Failure(e);
                    }
                    Throwable parseError = ResultUnwrapper.exceptionOrNull(parsed);
                    if (parseError == null) {
                        args = (Object[]) parsed;
                    } else {
                        // A parse failure is logged and the statement is not run. The outer catch
                        // turns it into an error reply.
                        Logger3.error(TAG, "解析绑定参数失败: " + bindArgs, parseError);
                        throw parseError;
                    }
                }
            }
            OfflineDb offlineDb = this.database;
            // Not initialized and a failed statement both give success false in a normal reply,
            // not an error reply. executeSql reports its own failures by returning false rather
            // than throwing.
            boolean executeSql = offlineDb != null ? offlineDb.executeSql(sql, args) : false;
            if (offlineDb == null) {
                Logger3.warn(TAG, "数据库未初始化");
            }
            JSONObject data = new JSONObject();
            data.put("success", executeSql);
            data.put("sql", sql);
            // Wall-clock milliseconds at the moment the reply is built, not when the statement
            // ran.
            data.put("timestamp", System.currentTimeMillis());
            // "bind_args" is written only when arguments were parsed, so blank or null bindArgs
            // leaves the key out.
            if (args != null) {
                JSONArray argsArray = new JSONArray();
                for (Object arg : args) {
                    argsArray.put(arg);
                }
                data.put("bind_args", argsArray);
            }
            response.put("data", data);
            Logger3.debug(TAG, "【executeSqlInRust】 数据库SQL执行结果已传递给Rust处理，SQL: " + sql + ", 成功: " + executeSql + ", 返回: " + response);
            return response.toString();
        } catch (Throwable e) {
            Logger3.error(TAG, "执行数据库SQL语句时出错: " + sql, e);
            JSONObject errorResponse = new JSONObject();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            errorResponse.put("error", message);
            errorResponse.put("sql", sql);
            return errorResponse.toString();
        }
    }

    /**
     * Expects {"statements":[{"sql":"...","bindArgs":[...]},...]}. A missing "statements" or "sql"
     * key throws JSONException, and the error reply then echoes the whole transactionData.
     */
    public final String executeTransactionInRust(String transactionData, String processingType) throws JSONException {
        try {
            JSONObject response = new JSONObject();
            response.put("type", "db_transaction");
            response.put("processing_type", processingType);
            Logger3.debug(TAG, "【executeTransactionInRust】 executeTransactionInRust函数被rust调用，事务数据长度：" + transactionData.length());
            JSONArray statementsArray = new JSONObject(transactionData).getJSONArray("statements");
            int length = statementsArray.length();
            String[] statements = new String[length];
            for (int i = 0; i < length; i++) {
                statements[i] = statementsArray.getJSONObject(i).getString("sql");
            }
            // A second pass over the same array, so bindArgsList[i] always lines up with
            // statements[i].
            int argsLength = statementsArray.length();
            Object[][] bindArgsList = new Object[argsLength][];
            for (int i = 0; i < argsLength; i++) {
                JSONObject statement = statementsArray.getJSONObject(i);
                // An absent or JSON-null "bindArgs" leaves a null entry, and that statement runs
                // without arguments.
                if (statement.has("bindArgs") && !statement.isNull("bindArgs")) {
                    JSONArray argsArray = statement.getJSONArray("bindArgs");
                    int count = argsArray.length();
                    Object[] args = new Object[count];
                    for (int j = 0; j < count; j++) {
                        Object value = argsArray.get(j);
                        if (StringUtils2.areEqual(value, JSONObject.NULL)) {
                            value = null;
                        }
                        args[j] = value;
                    }
                    bindArgsList[i] = args;
                } else {
                    bindArgsList[i] = null;
                }
            }
            OfflineDb offlineDb = this.database;
            // An empty "statements" array reaches executeTransaction, which returns false, so the
            // reply shows success false with statements_count 0.
            boolean executeTransaction = offlineDb != null ? offlineDb.executeTransaction(statements, bindArgsList) : false;
            if (offlineDb == null) {
                Logger3.warn(TAG, "数据库未初始化");
            }
            JSONObject data = new JSONObject();
            data.put("success", executeTransaction);
            // This is the number of statements parsed, not the number that ran: it stays the same
            // even when the transaction rolled back.
            data.put("statements_count", length);
            data.put("timestamp", System.currentTimeMillis());
            response.put("data", data);
            Logger3.debug(TAG, "【executeTransactionInRust】 数据库事务执行结果已传递给Rust处理，成功: " + executeTransaction + ", 语句数量: " + length + ", 返回: " + response);
            return response.toString();
        } catch (Throwable e) {
            Logger3.error(TAG, "执行数据库事务时出错: " + transactionData, e);
            JSONObject errorResponse = new JSONObject();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            errorResponse.put("error", message);
            errorResponse.put("transaction_data", transactionData);
            return errorResponse.toString();
        }
    }

    /**
     * Size in bytes of the database file, or 0 when not initialized.
     */
    public final long getDatabaseSize() {
        OfflineDb offlineDb = this.database;
        if (offlineDb != null) {
            return offlineDb.getDatabaseSize();
        }
        return 0L;
    }

    /**
     * -1 separates "not initialized" from a real schema version, which is 1 after creation.
     */
    public final int getDatabaseVersion() {
        OfflineDb offlineDb = this.database;
        if (offlineDb != null) {
            return offlineDb.getVersion();
        }
        return -1;
    }

    public final boolean isDatabaseInitialized() {
        return this.database != null;
    }

    /**
     * OfflineDb.closeDatabase closes and clears the shared singleton, so other holders of that
     * instance are affected as well. The next initDatabase builds a new helper.
     */
    public final void closeDatabase() {
        OfflineDb offlineDb = this.database;
        if (offlineDb != null) {
            offlineDb.closeDatabase();
        }
        this.database = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
