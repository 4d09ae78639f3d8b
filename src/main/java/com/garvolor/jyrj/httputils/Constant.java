package com.garvolor.jyrj.httputils;

/**
 * Server calls and keys. The server's address and WeChat's web address are settings: the JVM
 * system properties jyrj.server and jyrj.weixin.
 */
public class Constant {
    public static final String HOST = System.getProperty("jyrj.server", "http://localhost:8080/");
    public static final String WEIXIN_API = System.getProperty("jyrj.weixin", "https://api.weixin.qq.com");

    public static final String tokenLogin = HOST + "tokenLogin";
    public static final String userLogin = HOST + "userLogin";
    public static final String smokeSet = HOST + "smokeSet";
    public static final String smokeSetInfo = HOST + "smokeSetInfo";
    public static final String smokeClick = HOST + "smokeClick";
    public static final String indexStatistics = HOST + "indexStatistics";
    public static final String smodeRecord = HOST + "smodeRecord";
    public static final String smokeRecordDay = HOST + "smokeRecordDay";
    public static final String feedback = HOST + "feedback";

    public static final String SHARE_URL = HOST + "share";
    public static final String SHARE_OBJECT_KEY = "user";
    public static final String SHARE_FILE_NAME = "jyrj_user";
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
}
