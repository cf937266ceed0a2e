package com.selletec.greenhouse.base;

/**
 * 不带 data 的应答：只有 status（0 为成功）和 msg
 */
public class NoDataModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "NoDataModel{status=" + status + ", msg='" + msg + "'}";
    }
}
