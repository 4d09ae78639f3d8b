package com.garvolor.jyrj.bean;

public class smokeSetInfo_bean extends All_bean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * The plan: cigarettes a day, start date, cigarettes in a pack, price of a pack, tar.
         */
        public static class UserInfoBean {
            public String smokeNoDay;
            public String smokeNoYear;
            public String smokeTodayMach;
            public String smokeMoney;
            public String smokeJiaoyou;

            public String getSmokeNoDay() {
                return smokeNoDay;
            }

            public String getSmokeNoYear() {
                return smokeNoYear;
            }

            public String getSmokeTodayMach() {
                return smokeTodayMach;
            }

            public String getSmokeMoney() {
                return smokeMoney;
            }

            public String getSmokeJiaoyou() {
                return smokeJiaoyou;
            }
        }
    }
}
