package cn.norvavio.yunkit.event;

/**
 * Something the SDK reports on StatBus.
 */
public abstract class Event {
}
