/*
 * Keeps one process-wide SQLiteOpenHelper over a single database file and runs caller-supplied SQL
 * against it. The file has no built-in schema: its tables come from statements sent through
 * executeSql or executeTransaction. getInstance creates the singleton under a lock, and
 * closeDatabase closes it and clears it. Query, execute and transaction calls catch their own
 * errors, log them, and report failure as null or false instead of throwing. The write paths take
 * an extra reference on the SQLiteDatabase and release it when done.
 */
package cn.norvavio.longofflinejni.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import unnamed.Logger3;
import kotlin.Result.Failure;
import unnamed.ResultUnwrapper;
import kotlin.io.CloseableKt;

public final class OfflineDb extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Relative name, so the file sits in the app's standard database directory. getDatabaseSize
     * reads this same path.
     */
    private static final String DATABASE_NAME = "long_offline_data_test.db";
    /**
     * onUpgrade only logs, so raising this number would change no tables.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "OfflineDb";
    /**
     * Volatile so the unlocked first read in getInstance sees a fully built helper published by
     * another thread.
     */
    private static volatile OfflineDb instance;
    private final Context appContext;

    public OfflineDb(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final OfflineDb getInstance(Context context) {
        return Companion.getInstance(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger3.debug(TAG, "创建数据库");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger3.debug(TAG, "升级数据库从版本 " + oldVersion + " 到 " + newVersion);
    }

    private OfflineDb(Context context) {
        // The application context keeps the long-lived singleton from holding a shorter-lived
        // context. The literal 1 matches DATABASE_VERSION.
        super(context.getApplicationContext(), DATABASE_NAME, null, 1);
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
    }

    public final int getVersion() {
        // getReadableDatabase opens the file, creating it and running onCreate on first use, so
        // this call can touch disk.
        return getReadableDatabase().getVersion();
    }

    public final long getDatabaseSize() {
        Object size;
        try {
            // File.length returns 0 for a file that does not exist yet, so a database never opened
            // reports size 0.
            size = Long.valueOf(this.appContext.getDatabasePath(DATABASE_NAME).length());
        } catch (Throwable e) {
            size = new Failure(e);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(size);
        if (error != null) {
            Logger3.error(TAG, "获取数据库大小失败", error);
            size = 0L;
        }
        return ((Number) size).longValue();
    }

    public final void closeDatabase() {
        Object result;
        try {
            // Closes the static instance, not necessarily this object, then clears it so the next
            // getInstance builds a new helper.
            SQLiteOpenHelper helper = instance;
            if (helper != null) {
                helper.close();
            }
            instance = null;
            Logger3.debug(TAG, "数据库连接已关闭");
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error != null) {
            Logger3.error(TAG, "关闭数据库失败", error);
        }
    }

    /**
     * Returns null when the query throws. The caller owns any returned cursor and must close it.
     */
    public final Cursor rawQuery(String sql) {
        Object cursor = null;
        Object result;
        try {
            result = getReadableDatabase().rawQuery(sql, null);
            Logger3.debug(TAG, "OfflineDb 查询SQL成功: " + sql);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error == null) {
            cursor = result;
        } else {
            Logger3.error(TAG, "OfflineDb 查询SQL失败: " + sql, error);
        }
        return (Cursor) cursor;
    }

    /**
     * Same as the single-argument overload, but selectionArgs bind to the ? placeholders in order.
     * DatabaseManager closes the cursor it gets back.
     */
    public final Cursor rawQuery(String sql, String[] selectionArgs) {
        Object result;
        try {
            Cursor rawQuery = getReadableDatabase().rawQuery(sql, selectionArgs);
            Logger3.debug(TAG, "查询SQL成功: " + sql);
            result = rawQuery;
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error != null) {
            Logger3.error(TAG, "查询SQL失败: " + sql, error);
            result = null;
        }
        return (Cursor) result;
    }

    /**
     * Never throws; any failure returns false. Each call closes only the reference it took, whether
     * or not the statement succeeded, so the shared database stays open for other threads.
     */
    public final boolean executeSql(String sql, Object[] bindArgs) {
        Object result;
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.acquireReference();
            try {
                if (bindArgs == null) {
                    database.execSQL(sql);
                } else {
                    database.execSQL(sql, bindArgs);
                }
                Logger3.debug(TAG, "OfflineDb 执行SQL成功: " + sql);
            } catch (Throwable e) {
                CloseableKt.closeFinally(database, e);
                throw e;
            }
            // With a null cause this just closes, releasing the reference acquired above.
            CloseableKt.closeFinally(database, null);
            result = Boolean.TRUE;
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error != null) {
            Logger3.error(TAG, "OfflineDb 执行SQL失败: " + sql, error);
            result = Boolean.FALSE;
        }
        return (Boolean) result;
    }

    public final boolean executeSimpleTransaction(String[] sqlStatements) {
        return executeTransaction(sqlStatements, null);
    }

    public final boolean executeTransaction(String[] sqlStatements, Object[][] bindArgsList) {
        // Rejects an empty array before opening the database.
        if (sqlStatements.length == 0) {
            Logger3.warn(TAG, "SQL语句数组为空");
            return false;
        }
        Object result;
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.acquireReference();
            try {
                database.beginTransaction();
                try {
                    Logger3.debug(TAG, "开始执行数据库事务，包含 " + sqlStatements.length + " 条SQL语句");
                    int index = 0;
                    for (String statement : sqlStatements) {
                        int current = index;
                        // index is incremented before logging, so log positions are 1-based: the
                        // second of three statements logs as [2/3].
                        index++;
                        // Statement i uses bindArgsList[i] when present. With three statements and
                        // a two-entry list, the third runs without arguments.
                        Object[] bindArgs = (bindArgsList == null || current < 0 || current >= bindArgsList.length) ? null : bindArgsList[current];
                        Object stepResult;
                        try {
                            if (bindArgs == null) {
                                database.execSQL(statement);
                            } else {
                                database.execSQL(statement, bindArgs);
                            }
                            Logger3.debug(TAG, "事务中SQL执行成功[" + index + "/" + sqlStatements.length + "]: " + statement);
                            stepResult = Unit.INSTANCE;
                        } catch (Throwable e) {
                            stepResult = new Failure(e);
                        }
                        Throwable stepError = ResultUnwrapper.exceptionOrNull(stepResult);
                        if (stepError != null) {
                            Logger3.error(TAG, "事务中SQL执行失败[" + index + "/" + sqlStatements.length + "]: " + statement, stepError);
                            // Rethrowing skips setTransactionSuccessful, so endTransaction in the
                            // finally block rolls back every earlier statement.
                            throw stepError;
                        }
                    }
                    database.setTransactionSuccessful();
                    Logger3.debug(TAG, "数据库事务提交成功，共执行了 " + sqlStatements.length + " 条SQL语句");
                } finally {
                    Object endResult;
                    try {
                        // Commits only if the transaction was marked successful, otherwise rolls
                        // back. An error here is logged and not rethrown.
                        database.endTransaction();
                        endResult = Unit.INSTANCE;
                    } catch (Throwable e) {
                        endResult = new Failure(e);
                    }
                    Throwable endError = ResultUnwrapper.exceptionOrNull(endResult);
                    if (endError != null) {
                        Logger3.error(TAG, "结束事务时出错", endError);
                    }
                }
            } catch (Throwable e) {
                // Releases this call's reference without losing the original exception.
                CloseableKt.closeFinally(database, e);
                throw e;
            }
            // Releases the reference acquired before the transaction began.
            database.close();
            result = Boolean.TRUE;
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error != null) {
            // Any failure, from opening the database, from a statement or from releasing the
            // reference, makes the method return false.
            Logger3.error(TAG, "数据库事务执行失败，已回滚", error);
            result = Boolean.FALSE;
        }
        return (Boolean) result;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The first read skips the lock once the instance exists. The second read inside the lock
         * stops two threads that both saw null from building two helpers.
         */
        public final OfflineDb getInstance(Context context) {
            OfflineDb offlineDb = OfflineDb.instance;
            if (offlineDb == null) {
                synchronized (this) {
                    offlineDb = OfflineDb.instance;
                    if (offlineDb == null) {
                        offlineDb = new OfflineDb(Objects.requireNonNull(context.getApplicationContext()), null);
                        OfflineDb.instance = offlineDb;
                    }
                }
            }
            return offlineDb;
        }
    }
}
