package com.garvolor.jyrj.bean;

public class smokeRecordDay_bean extends All_bean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String cdate;
        public int smokeNumberDay;
        public String smokeMoneyday;
        public String smoketarDay;

        public String getCdate() {
            return cdate;
        }

        public int getSmokeNumberDay() {
            return smokeNumberDay;
        }

        public String getSmokeMoneyday() {
            return smokeMoneyday;
        }

        public String getSmoketarDay() {
            return smoketarDay;
        }
    }
}
