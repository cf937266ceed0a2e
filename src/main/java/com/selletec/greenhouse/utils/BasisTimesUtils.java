/*
 * Formats a millisecond timestamp as year-month-day in the device's default time zone, building a
 * new formatter on every call.
 */
package com.selletec.greenhouse.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class BasisTimesUtils {

    /**
     * 毫秒时间戳转 yyyy-MM-dd
     */
    public static String getStringTimeOfYMD(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
