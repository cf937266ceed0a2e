/*
 * Holds six string fields, all null until they are assigned.
 */
package com.selletec.greenhouse.module.model.bean;

public class WxPayBean {

    public String timestamp;
    public String prepayid;
    public String noncestr;
    public String appid;
    public String sign;
    public String partnerid;
}
