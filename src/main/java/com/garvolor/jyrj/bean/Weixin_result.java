package com.garvolor.jyrj.bean;

/**
 * WeChat's answer to /sns/oauth2/access_token.
 */
public class Weixin_result {
    public String access_token;
    public String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
