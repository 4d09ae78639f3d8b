package com.garvolor.jyrj.httputils;

import com.alibaba.fastjson.JSON;
import com.always.library.Http.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * Parses the reply into T, the type argument that the subclass gives, with fastjson.
 */
public abstract class MyGenericsCallback<T> extends Callback<T> {
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return JSON.parseObject(response.body().string(), type.getActualTypeArguments()[0]);
    }
}
