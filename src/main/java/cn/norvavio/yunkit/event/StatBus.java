package cn.norvavio.yunkit.event;

import cn.norvavio.yunkit.log.YunLog;

/**
 * Where the SDK's statistics events go: into the SDK log.
 */
public final class StatBus {
    private static final StatBus INSTANCE = new StatBus();

    private StatBus() {
    }

    public static StatBus getInstance() {
        return INSTANCE;
    }

    public void post(Event event) {
        if (event instanceof EventStat) {
            EventStat stat = (EventStat) event;
            Object values = stat.getValuesMap() != null ? stat.getValuesMap() : stat.getEventValue();
            YunLog.getInstance().d("stat %s %s", stat.getEventName(), values);
        } else {
            YunLog.getInstance().d("stat %s", event);
        }
    }
}
