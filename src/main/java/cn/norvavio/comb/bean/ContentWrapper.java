package cn.norvavio.comb.bean;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Wrapper for JSON whose payload sits under "content".
 */
public class ContentWrapper<T> {
    @Exported
    @SerializedKey("content")
    public T content;
}
