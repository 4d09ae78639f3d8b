package com.garvolor.jyrj.bean;

public class IndexStatistics_bean extends All_bean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int day;
        public int smokeNumber;
        public String smokeMoneyday;
        public String smokeMoney;

        public int getDay() {
            return day;
        }

        public int getSmokeNumber() {
            return smokeNumber;
        }

        public String getSmokeMoneyday() {
            return smokeMoneyday;
        }

        public String getSmokeMoney() {
            return smokeMoney;
        }
    }
}
