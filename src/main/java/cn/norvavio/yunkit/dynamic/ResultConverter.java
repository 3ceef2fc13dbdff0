/*
 * Defines how response text is converted into a target Type, with Factory choosing a converter per
 * type.
 */
package cn.norvavio.yunkit.dynamic;

import cn.norvavio.yunkit.exception.YunJsonException;

import java.lang.reflect.Type;

import unnamed.ApiResponse;

public interface ResultConverter {

    Object convert(ApiResponse response, String content, Type type) throws YunJsonException;

    interface Factory {
        ResultConverter create(Type type);
    }
}
