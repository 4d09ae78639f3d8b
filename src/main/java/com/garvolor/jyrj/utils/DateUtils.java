package com.garvolor.jyrj.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * The date that many days away from date (before it when days is negative).
     */
    public static Date getTimeDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The weekday of date: 0 for Sunday to 6 for Saturday.
     */
    public static int dateToWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
