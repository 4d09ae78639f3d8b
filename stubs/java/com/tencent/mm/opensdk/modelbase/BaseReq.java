package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat stand-in: a request to the WeChat app.
 */
public abstract class BaseReq {
    public String transaction;
}
