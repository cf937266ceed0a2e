/*
 * Holds five public contact strings, all null until assigned.
 */
package com.selletec.greenhouse.module.model.bean;

public class AboutBean {

    public String phone;
    public String wechat;
    public String hotline;
    public String email;
    public String web;
}
