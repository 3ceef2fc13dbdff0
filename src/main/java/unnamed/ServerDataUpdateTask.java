/*
 * A Runnable with two modes, chosen by the order of constructor arguments, sharing a host, a map
 * of config strings and a parcelable payload. Mode 0 stores one config string into each registered
 * requester's memory entry slot and logs progress. It then builds a mode 1 task and runs it at
 * once on the main thread, or posts it through a lazily created main-looper handler. Mode 1 logs
 * the event and walks a snapshot of the host's listener list.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServerDataUpdateTask implements Runnable {
    /**
     * 0 when built with the host first, 1 when built with the map first; run() switches on it.
     */
    public final int kind;
    public final HashMap configMap;
    public final DymicDataUpdater host;
    public final Parcelable payload;

    public ServerDataUpdateTask(DymicDataUpdater host, HashMap configMap, Parcelable payload) {
        this.kind = 0;
        this.host = host;
        this.configMap = configMap;
        this.payload = payload;
    }

    public ServerDataUpdateTask(HashMap configMap, DymicDataUpdater host, Parcelable payload) {
        this.kind = 1;
        this.configMap = configMap;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DymicDataUpdater host = this.host;
                HashMap datasMap = this.configMap;
                Parcelable installNetWorkParcelable = this.payload;
                ConfigEntryStore entryStore = (ConfigEntryStore) host.stateFlow;
                entryStore.getClass();
                // An empty map only logs, but the mode 1 task below is still scheduled.
                if (datasMap.isEmpty()) {
                    ProcessLogger.info("IPCDymicServerManager", "updateCurrProcessMemoryEntryConfig datas is null process = " + ProcessLogger.processName());
                } else {
                    List installOnNetWorkChangeDatas = entryStore.requesters;
                    // i is the requester's list position and the entry index passed to setEntry,
                    // and it advances for every requester. With three requesters and a non-empty
                    // string, entries 0, 1 and 2 all receive that string.
                    int i = 0;
                    Iterator it = installOnNetWorkChangeDatas.iterator();
                    while (it.hasNext()) {
                        int i2 = i + 1;
                        ChinaConfigRequester installOnNetWorkChangeData = (ChinaConfigRequester) it.next();
                        installOnNetWorkChangeData.checkConfig();
                        // Only this one key is read; other entries count toward the logged total
                        // but are not stored.
                        if (datasMap.containsKey("AiNoteChinaDataConfig")) {
                            String str = (String) datasMap.get("AiNoteChinaDataConfig");
                            if (!TextUtils.isEmpty(str)) {
                                entryStore.configManager.setEntry(i, str);
                                ProcessLogger.info("IPCDymicServerManager", "updateCurrProcessMemoryEntryConfig finish index = " + i + " tag = AiNoteChinaDataConfig hasData = " + (true ^ TextUtils.isEmpty(str)) + " process = " + ProcessLogger.processName());
                            }
                        }
                        i = i2;
                    }
                    StringBuilder sb = new StringBuilder("updateCurrProcessMemoryEntryConfig finish total ");
                    sb.append(datasMap.size());
                    sb.append(" process = ");
                    sb.append(ProcessLogger.processName());
                    sb.append(" ");
                    ProcessLogger.info("IPCDymicServerManager", sb.toString());
                }
                ServerDataUpdateTask serverDataUpdateTask = new ServerDataUpdateTask(datasMap, host, installNetWorkParcelable);
                // On the main thread the follow-up runs synchronously, finishing before this run()
                // returns; elsewhere it is queued.
                if (StringUtils2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    serverDataUpdateTask.run();
                    return;
                }
                // Double-checked lazy creation of the shared main handler under the class lock.
                if (Base64Alphabet.mainHandler == null) {
                    synchronized (Base64Alphabet.class) {
                        if (Base64Alphabet.mainHandler == null) {
                            Base64Alphabet.mainHandler = new Handler(Looper.getMainLooper());
                        }
                    }
                }
                Handler handler = Base64Alphabet.mainHandler;
                if (handler != null) {
                    handler.post(serverDataUpdateTask);
                    return;
                }
                return;
            }
            default: {
                final HashMap datasMap2 = this.configMap;
                DymicDataUpdater dymicDataUpdater = this.host;
                final Parcelable installFlagsWrapper = this.payload;
                ProcessLogger.debug("DymicServerDataUpdateLogic", "DymicServerDataUpdateLogic run postUpdateEvent size = " + datasMap2.size() + " process = " + ProcessLogger.processName());
                new HashMap(datasMap2);
                final boolean z = ((ParcelableMapHolder) installFlagsWrapper).flag;
                // Iterates a copy, so listeners added or removed meanwhile don't affect this pass.
                Iterator it2 = new ArrayList((CopyOnWriteArrayList) dymicDataUpdater.hudFlow).iterator();
                while (it2.hasNext()) {
                    final Object registerEntry = it2.next();
                    if (registerEntry == null) {
                        try {
                            throw null;
                        } catch (Throwable th) {
                            StringBuilder sb2 = new StringBuilder("postUpdateEvent error process = ");
                            sb2.append(ProcessLogger.processName());
                            sb2.append(" ");
                            sb2.append(th);
                            ProcessLogger.error("DymicServerDataUpdateLogic", sb2.toString());
                        }
                    } else {
                        CoroutineErrors.fail();
                        break;
                    }
                }
                break;
            }
        }
    }
}
