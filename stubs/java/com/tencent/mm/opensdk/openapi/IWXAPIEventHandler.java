package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat stand-in: told the WeChat app's answer.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
