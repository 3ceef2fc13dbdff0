package cn.norvavio.apm.common.data;

import unnamed.Exported;

/**
 * Generic response envelope holding a status code, a message and a payload of type T.
 */
public class ResponseBean<T> {
    @Exported
    public int code;

    @Exported
    public String msg;

    @Exported
    public T data;
}
