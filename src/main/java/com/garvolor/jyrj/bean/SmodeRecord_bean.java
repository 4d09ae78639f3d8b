package com.garvolor.jyrj.bean;

import java.util.List;

public class SmodeRecord_bean extends All_bean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<SmokeInfoBean> smokeInfo;

        public List<SmokeInfoBean> getSmokeInfo() {
            return smokeInfo;
        }

        /**
         * A day of the month that has a record.
         */
        public static class SmokeInfoBean {
            public String cdate;

            public String getCdate() {
                return cdate;
            }
        }
    }
}
