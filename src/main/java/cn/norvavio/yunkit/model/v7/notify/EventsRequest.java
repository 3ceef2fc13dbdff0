/*
 * Packs a list of NotifyEvent items and a register string into a request body. The constructor
 * takes both, and Gson writes them under the events and register keys.
 */
package cn.norvavio.yunkit.model.v7.notify;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventsRequest extends YunData {
    @Expose
    @SerializedName("events")
    private List<NotifyEvent> events; // 事件列表
    @Expose
    @SerializedName("register")
    public String register;

    public EventsRequest(List<NotifyEvent> events, String register) {
        this.events = events;
        this.register = register;
    }


    public List<NotifyEvent> getEvents() {
        return events;
    }

    public void setEvents(List<NotifyEvent> events) {
        this.events = events;
    }



    /**
     * Labels the list as notifyEvents, even though its JSON key is events.
     */
    @Override
    public String toString() {
        return "{" +
                "notifyEvents=" + events +
                ", register='" + register + '\'' +
                '}';
    }
}
