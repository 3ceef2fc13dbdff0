/*
 * Handles events for a DymicDataUpdater; the kind fixed at construction selects the handling. Kind
 * 0 treats the parcel as a clear event. It logs the sending and current process and scans a
 * snapshot of the updater's hudFlow. It then refreshes all server configs unless the event came
 * from this same process. Every other kind treats the parcel as a memory event. If the parcel
 * carries a map, a ServerDataUpdateTask is built from it and passed to the executor stored under
 * "kd_thread_config" in the shared ConfigRegistry.
 */
package unnamed;

import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class DataUpdateDispatcher {
    public final int kind;
    public final DymicDataUpdater updater;

    public DataUpdateDispatcher(DymicDataUpdater dymicDataUpdater, int kind) {
        this.kind = kind;
        this.updater = dymicDataUpdater;
    }

    public final void dispatchEvent(Parcelable parcel) {
        int kind = this.kind;
        DymicDataUpdater dymicDataUpdater = this.updater;
        switch (kind) {
            case 0: {
                // fromProcess stays "" for a parcel that is not a ClearEvent. It can then match
                // only an empty current name, and the isEmpty test below rules that out, so such
                // events always lead to a refresh.
                String fromProcess = "";
                if (parcel instanceof ClearEvent) {
                    fromProcess =
                            ((ClearEvent) parcel)
                                    .processName;
                }
                String processNameString = LogUtils.currentProcessName();
                // A null process name becomes "", so neither the log line nor the comparison below
                // ever sees null.
                String processName = processNameString != null ? processNameString : "";
                StringBuilder localStringBuilder =
                        new StringBuilder();
                localStringBuilder.append("DymicServerDataUpdateLogic receive clear event ");
                localStringBuilder.append(processName);
                localStringBuilder.append(" fromProcess ");
                localStringBuilder.append(fromProcess);
                String str = localStringBuilder.toString();
                LogUtils.info("DymicServerDataUpdateLogic", str);
                // The copy gives the loop a fixed list even if hudFlow changes meanwhile. The cast
                // requires hudFlow to be a CopyOnWriteArrayList. For example, a hudFlow of [null,
                // null] logs two errors and then goes on to the process comparison.
                List snapshot = new ArrayList((CopyOnWriteArrayList) dymicDataUpdater.hudFlow);
                int idx = 0;
                int size = snapshot.size();
                while (idx < size) {
                    Object listener = snapshot.get(idx++);
                    if (listener == null) {
                        // A null listener is reported and skipped.
                        try {
                            throw null;
                        } catch (Throwable err) {
                            LogUtils.error("DymicServerDataUpdateLogic",
                                    "postClearEvent error process = " + LogUtils.currentProcessName() + " " + err);
                            continue;
                        }
                    }
                    // The first non-null entry ends the whole event here, after
                    // CoroutineErrors.throwIfCancelled. The comparison and refresh below therefore
                    // run only when the snapshot is empty or every entry is null.
                    CoroutineErrors.throwIfCancelled();
                    return;
                }
                // Example: with the current process "p1", an event from "p1" is skipped, while an
                // event from "p2" calls updateAllServerConfigs.
                if (!TextUtils.isEmpty(processName) && fromProcess.equals(processName)) {
                    LogUtils.info("DymicServerDataUpdateLogic", "DymicServerDataUpdateLogic receive clear event from self skipped!!!!");
                    return;
                } else {
                    dymicDataUpdater.updateAllServerConfigs();
                    return;
                }
            }
            default: {
                String processName = LogUtils.currentProcessName();
                String message = "DymicServerDataUpdateLogic receive memory event run inValues = " + parcel + " process = " + processName;
                LogUtils.info("DymicServerDataUpdateLogic", message);
                // A parcel that is not a ParcelableMapHolder is only logged.
                if (parcel instanceof ParcelableMapHolder) {
                    HashMap mapValues = ((ParcelableMapHolder) parcel).map;
                    String sizeMessage = "DymicServerDataUpdateLogic run result size = " + mapValues.size() + " process = " + LogUtils.currentProcessName();
                    LogUtils.info("DymicServerDataUpdateLogic", sizeMessage);
                    ServerDataUpdateTask task = new ServerDataUpdateTask(dymicDataUpdater, mapValues, parcel);
                    // Creates the shared ConfigRegistry on first use. It checks again under the
                    // class lock, so a thread that waited for the lock keeps the instance another
                    // thread has just created.
                    if (ConfigRegistry.instance == null) {
                        Object lock = SyncUtils.classLock(ConfigRegistry.class);
                        synchronized (lock) {
                            if (ConfigRegistry.instance == null) {
                                ConfigRegistry.instance = new ConfigRegistry(0);
                            }
                        }
                    }
                    ConfigRegistry instance = ConfigRegistry.instance;
                    ThreadConfig threadConfig = null;
                    // If nothing under this key is a ThreadConfig, or its executor is null, the
                    // task is never run and nothing is logged.
                    Object configObj = instance.configs.get("kd_thread_config");
                    if (configObj instanceof ThreadConfig) {
                        threadConfig = (ThreadConfig) configObj;
                    }
                    if (threadConfig != null) {
                        Executor executor = threadConfig.executor;
                        if (executor != null) {
                            executor.execute(task);
                        }
                    }
                }
                return;
            }
        }
    }
}
