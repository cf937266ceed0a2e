/*
 * Parses text into a double, returning 0 for a null or malformed string instead of throwing.
 */
package com.selletec.greenhouse.utils;

/**
 * 数字转换
 */
public class DoubleUtils {

    /**
     * 字符串转 double，空或格式不对时为 0
     */
    public static double String2Double(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
