package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat stand-in: the WeChat app's answer; getType is 1 for a login, 2 for a share.
 */
public abstract class BaseResp {
    public String transaction;

    public abstract int getType();
}
