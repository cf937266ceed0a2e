/*
 * Formats the gap between two second-based timestamps as hours, minutes and seconds.
 */
package com.selletec.greenhouse.utils;

import java.util.Locale;

/**
 * 时长计算
 */
public class TimeUtils {

    /**
     * 两个秒级时间戳之间的时长，格式 时:分:秒，如 5652 秒为 "01:34:12"
     */
    public static String duration(int startSec, int endSec) {
        // A negative gap is clamped to 0, which gives "00:00:00".
        int seconds = Math.max(0, endSec - startSec);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
