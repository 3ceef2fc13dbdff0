/*
 * Statistic event carrying a name plus either one value or a map of values; each constructor sets
 * only its own fields, so the other stays null.
 */
package cn.norvavio.yunkit.event;

import java.util.HashMap;

public class EventStat extends Event {
    private String eventName;
    private String eventValue;
    private HashMap<String, String> valuesMap;

    public EventStat(String eventName, String eventValue) {
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventValue() {
        return eventValue;
    }

    public HashMap<String, String> getValuesMap() {
        // Returns the same map object the constructor received, so changes the caller makes later
        // are visible here.
        return valuesMap;
    }

    public EventStat(String eventName) {
        this.eventName = eventName;
    }

    public EventStat(String eventName, HashMap<String, String> valuesMap) {
        this.eventName = eventName;
        this.valuesMap = valuesMap;
    }
}
