package com.always.library.Http;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for com.always.library's request callback: parseNetworkResponse runs on okhttp's
 * thread, onError and onResponse on the main thread.
 */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
