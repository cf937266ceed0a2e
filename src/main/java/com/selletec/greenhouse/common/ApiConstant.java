package com.selletec.greenhouse.common;

/**
 * 接口地址
 */
public class ApiConstant {
    /**
     * 后台地址
     */
    public static final String API_BASE_URL = "http://localhost:8080/";
}
