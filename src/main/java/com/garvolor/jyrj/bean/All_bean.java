package com.garvolor.jyrj.bean;

/**
 * The reply every server call gives: a code (2000 for success) and a message.
 */
public class All_bean {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
