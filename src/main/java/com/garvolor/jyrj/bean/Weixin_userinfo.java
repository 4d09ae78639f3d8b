package com.garvolor.jyrj.bean;

/**
 * WeChat's answer to /sns/userinfo.
 */
public class Weixin_userinfo {
    public String openid;
    public String nickname;
    public String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
