package com.garvolor.jyrj.bean;

import java.io.Serializable;

public class WxLogin_bean extends All_bean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The logged-in user; stored whole by SharedUtils.putBean.
     */
    public static class DataBean implements Serializable {
        public String token;
        public UserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean implements Serializable {
            public String nickName;
            public String headImgUrl;

            public String getNickName() {
                return nickName;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }
        }
    }
}
